/*
 * Collects flow values and reacts according to the kind fixed at construction. Kind 0 passes each
 * emitted Uri's string to the video sniffer, and any kind other than 0 or 1 navigates to Downloads
 * whatever the value. Kind 1 handles a VideoFound event only when its tab is the current one,
 * checked against both tabsManager.currentTab and browserState.currentTab. It then decides whether
 * a dialog may open on its own, using the finder settings, a host blacklist and a set of blocked
 * hosts, and also needs a remote popup flag. Finally the screen listener's policy chooses between
 * playing the video, showing Videos Found or doing nothing.
 */
package app.browser

import android.net.Uri
import app.analytics.AnalyticsEvent
import app.config.Feature
import app.core.Logger2
import app.events.VideoFoundEvent
import app.main.VideoFound
import app.navigation.Destination
import kotlinx.coroutines.flow.FlowCollector

class VideoFoundCollector(
    private val kind: Int,
    private val browserState: BrowserState,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val uri = value as Uri
                browserState.videoSniffer.addMessage(uri.toString())
            }
            1 -> {
                val event = value as VideoFound
                val tabId = event.tabId
                val videoSource = event.videoUrl
                val current = browserState.tabsManager.currentTab.value
                // Events for a tab that is not current are dropped before any tracking.
                if (current == null || !tabId.equals(current.tabId)) {
                    return
                }
                val model = browserState.controller
                // Found is recorded for the current tab even when no dialog or playback follows.
                model.tabEventTracking.onCustomTabEvent(tabId, VideoFoundEvent.Found)
                val currentTab = browserState.currentTab.value
                if (currentTab == null) {
                    return
                }
                val tabState = currentTab.state
                Logger2.d("BrowserState", "onVideoFound: $videoSource", null)
                if (!tabId.equals(currentTab.tabId)) {
                    return
                }
                // The cast makes a null or non-String host throw here.
                val host = tabState.hostText.value as String
                val finderConfig = model.videoFinderConfig
                val settings = finderConfig.appPrefs
                val videoFinderOn = settings.videoFinder.value
                // canOpen becomes true only when the finder is on, the popup setting is on, and
                // the host is neither blacklisted nor in dialogBlocked.
                var canOpen = false
                if (!videoFinderOn) {
                    Logger2.d("VideoFinderConfig", "canOpenDialogAutomatically: videoFinder is disabled", null)
                } else if (settings.videoFoundPopup.value) {
                    // A blacklisted host never opens the dialog on its own
                    var blacklisted = false
                    for (item in finderConfig.serverApi.videoPlayerBlacklist) {
                        // Exact entries must equal the host; other entries match as a
                        // case-sensitive substring, so an entry example.com matches the host
                        // m.example.com.
                        val matches = if (item.exactMatch) {
                            item.host == host
                        } else {
                            host.contains(item.host, false)
                        }
                        if (matches) {
                            blacklisted = true
                            break
                        }
                    }
                    if (!blacklisted) {
                        canOpen = !(finderConfig.dialogBlocked.value as Set<*>).contains(host)
                    }
                } else {
                    Logger2.d("VideoFinderConfig", "canOpenDialogAutomatically: videoFoundPopup is disabled", null)
                }
                val popupsOn = model.firebaseConfig.getBoolean(Feature.VIDEO_FOUND_POPUPS_ENABLED)
                // A missing URI becomes Uri.EMPTY, so the policy lookup receives an empty string.
                val displayUri: Uri = tabState.currentUri.value ?: Uri.EMPTY
                Logger2.d("BrowserState", "onVideoFound: $displayUri, $canOpen, $popupsOn", null)
                if (canOpen && popupsOn) {
                    val screen = browserState.webViewListener
                    // Without a listener the policy falls back to None, so nothing happens.
                    val action = if (screen != null) {
                        screen.getPolicy(displayUri.toString())
                    } else {
                        UrlPolicy.None
                    }
                    when (action) {
                        UrlPolicy.None -> {}
                        UrlPolicy.Play -> browserState.openVideo(videoSource.videoInfo)
                        UrlPolicy.ShowDialog -> {
                            // While the fullscreen dialog is visible, Videos Found is neither
                            // opened nor counted.
                            if (!browserState.fullscreenDialogHelper.visible.value) {
                                browserState.history.navigate(Destination.VideosFound)
                                model.eventsCounter.inc(AnalyticsEvent.VIDEO_FOUND_MODAL)
                            }
                        }
                    }
                }
            }
            else -> {
                browserState.history.navigate(Destination.Downloads)
            }
        }
    }
}
