package app.home

import android.content.Context
import app.main.ZeusAppViewModel
import analytics.AnalyticsTracker
import app.core2.WebUtils

/**
 * The home list's search click (app.home.ListItem): tracks the click, then a TV runs [tvAction] and
 * any other device [defaultAction] with a null argument. (Kind 11 of the R8-merged
 * app.ui2.ActionRunner, moved into its own class; the hub hands that kind on to it.)
 */
class SearchClickAction(
    private val viewModel: ZeusAppViewModel,
    private val context: Context,
    private val tvAction: () -> Any?,
    private val defaultAction: (Any?) -> Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        AnalyticsTracker.trackEvent(viewModel.appTracking, ClickSearchEvent.event)
        // Television devices take the separate action; every other device gets the default
        // one with a null argument.
        if (WebUtils.isTelevision(context)) {
            tvAction.invoke()
        } else {
            defaultAction(null)
        }
        return Unit
    }
}
