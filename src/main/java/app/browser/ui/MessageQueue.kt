package app.browser.ui

import i1.i1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Manages the state and logic for displaying ephemeral status messages.
 */
class MessageQueue(
    val scope: CoroutineScope,
) {
    /**
     * Ids start at 1 and keep increasing for the queue's lifetime.
     */
    var messageIdCounter = 0
    val messages: i1_2 = i1.b_2.x(emptyList<TabRequest>())

    fun addMessage(message: String) {
        val id = messageIdCounter + 1
        messageIdCounter = id
        val current = (messages.value as Collection<TabRequest>).toMutableList()

        // Clean up old messages to prevent list from growing indefinitely.
        val expireTimestamp = (System.currentTimeMillis() - 4000L - 1000)
        val expired = MessageExpiry(expireTimestamp)
        current.removeIf { expired(it) as Boolean }

        // Add and display the new message
        current.add(TabRequest(id, message, System.currentTimeMillis(), i1.b_2.x(false)))
        // A new list is assigned rather than the old one mutated, so observers of messages see the
        // change.
        messages.value = current

        scope.launch(Dispatchers.Main) {
            // The cast holds because toMutableList returns an ArrayList.
            MessageHideTask(current as ArrayList<TabRequest>, id).run()
        }
    }
}
