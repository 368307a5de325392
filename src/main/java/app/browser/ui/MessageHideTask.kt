package app.browser.ui

import kotlinx.coroutines.delay

/**
 * Hides the status message with the given id after it has been shown for four seconds.
 * (Mode 0 of the R8-merged app.browser.ui.SuspendTask, moved into its own class; the merged class
 * hands it on.)
 */
class MessageHideTask(
    val messages: ArrayList<*>,
    val sessionId: Int,
) {
    suspend fun run() {
        // Hide the message after it has been shown for four seconds
        delay(4000L)
        // Matches by id within the list passed in. If no request has that id, nothing
        // changes.
        val request = messages.firstOrNull {
            (it as TabRequest).tabId == sessionId
        } as TabRequest?
        if (request != null) {
            request.visible.value = false
        }
    }
}
