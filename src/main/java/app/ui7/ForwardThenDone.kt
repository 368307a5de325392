package app.ui7

import com.mivodex.zeus.screens.rssreader.helper.NewsFeed

/** Forwards the picked value or feed to the result callback, then invokes the done callback. */
class ForwardThenDone(
    @JvmField val onResult: (Any?) -> Unit,
    @JvmField val onDone: () -> Unit,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a Boolean and every other kind a NewsFeed. onResult always runs before
        // onDone, and a null value throws before either runs.
        when (kind) {
            0 -> {
                val checked = value as Boolean
                onResult.invoke(checked)
                onDone()
            }
            else -> {
                val feed = value as NewsFeed
                onResult.invoke(feed)
                onDone()
            }
        }
        return Unit
    }
}
