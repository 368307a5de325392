package app.urlfield

/**
 * The downloads badge's count effect (BrowserToolbarKt.NotificationBadge, kind 5), run as a
 * LaunchedEffect block with (scope, continuation) each time the active downloads or the download
 * revision change: the badge count takes the number of active downloads. Written from that caller;
 * its work does not suspend.
 */
class CountUpdateEffect(
    @JvmField val count: Any?,
    @JvmField val downloads: Any?,
    @JvmField val seen: Any?,
    @JvmField val completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Int,
) : kp.n_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val active = (downloads as androidx.compose.runtime.State<*>).value as Int
        (count as i1.f1_2).h(active)
        return Unit
    }
}
