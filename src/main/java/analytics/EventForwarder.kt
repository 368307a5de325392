/*
 * Adapts a one-argument callback to the tracker. Kind 0 casts the value to ScreenViewEvent, and
 * any other kind tracks ActivateFreeTrialSwitchEvent.INSTANCE only for true.
 */
package analytics

class EventForwarder(private val kind: Int, private val tracker: AnalyticsTracker) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> tracker.trackEvent(p1 as ScreenViewEvent)
            else -> if (p1 as Boolean) tracker.trackEvent(ActivateFreeTrialSwitchEvent.INSTANCE)
        }
    }
}
