package app.browser.ui

/**
 * Tells whether a status message was created before the threshold (in ms), so the queue drops it.
 * (Mode 0 of the R8-merged app.browser.ui.TimestampLambda, moved into its own class; the merged
 * class hands it on.)
 */
class MessageExpiry(
    val threshold: Long,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as TabRequest
        // True for requests created before threshold. MessageQueue uses this to drop
        // expired messages.
        return (p1.requestedAt < threshold)
    }
}
