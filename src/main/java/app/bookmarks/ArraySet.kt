package app.bookmarks

import web.tabs.FeedDiscoveryTab

/**
 * A coroutine block whose body is chosen by kind (R8 merged several into this class), run with
 * (scope, continuation). Kind 14: FeedDiscoveryTab launches it when its tab's host changes; it
 * clears the feeds found on the previous host.
 */
class ArraySet(val owner: Any?, val completion: Any?, val kind: Int) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        when (kind) {
            14 -> (owner as FeedDiscoveryTab).feeds.value = vo.v_2.f
            else -> throw IllegalArgumentException("ArraySet kind $kind")
        }
        return Unit
    }
}
