/*
 * A no-argument click action whose kind picks one of two jobs against ZeusAppViewModel: kind 0
 * works on customAdsLoader and its preferences, any other kind on tabsManager, a coroutine and
 * analytics.
 */
package app.home

import android.content.Context
import android.widget.Toast
import app.main.ZeusAppViewModel
import analytics.AnalyticsTracker
import app.feedback.NotificationSoundJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * kind 0 resets ad state. Any other kind turns on incognito mode, starts the incognito sound and
 * tracks the incognito-on click.
 */
class ClearAdsAction(
    val viewModel: ZeusAppViewModel,
    val context: Context,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val ads = viewModel.customAdsLoader
                ads.currentPlacementId = ""
                val prefs = ads.preferences
                val editor = prefs.edit()
                editor.remove("closed_ads")
                editor.remove("ad_impressions")
                // apply writes both removals in the background without blocking the click; a Toast
                // duration of 0 is Toast.LENGTH_SHORT.
                editor.apply()
                Toast.makeText(context, "done", 0).show()
            }

            else -> {
                val viewModel = this.viewModel
                viewModel.tabsManager.setIncognitoMode(true)
                // Kind 2 falls into NotificationSoundJob's else branch, the incognito sound;
                // launching in viewModelScope ties the job to the view model's lifetime.
                viewModel.viewModelScope.launch { NotificationSoundJob(context, 2).run() }
                AnalyticsTracker.trackEvent(viewModel.appTracking, ClickIncognitoOnEvent.event)
            }
        }
    }
}
