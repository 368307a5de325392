package app.core2

import web.tabs.FeedDiscoveryTab

/**
 * Appends the feeds newly found on a page to the tab's feed list (was case 9 of
 * SuspendTaskContinuation, which hands it on; CallbackDispatcher launches it on the tab's scope).
 * Run with (scope, continuation) as a coroutine block.
 */
class FeedsAppendTask(@JvmField val input: FeedDiscoveryTab, @JvmField val extra: ArrayList<*>) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val list: ArrayList<Any?> = extra as ArrayList<Any?>
        val feeds = input.feeds
        val current: Any? = feeds.value
        @Suppress("UNCHECKED_CAST")
        val list3: List<Any?>? = current as List<Any?>?
        feeds.value = if (list3 != null) list3 + list else list
        return Unit
    }
}
