/*
 * Runs one of five click actions chosen by kind, where each constructor fills shared generic slots
 * that invoke casts back for that kind. Kinds 0, 1 and 4 hand a task object with the scope and
 * DefaultSchedulers.BACKGROUND to fs.c0_2.C. Kind 1 does this only while its busy state is false,
 * and kind 4 then clears the selection, sets its visible state to false and moves focus. Kind 2
 * shows a thank-you toast, logs a site_issue_report event when there is something to report, and
 * always calls its callback. Kind 3 either disables the tunnel and re-applies the saved region, or
 * logs a connect event and enables the tunnel for the chosen country.
 */
package app.ui.content

import analytics.AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.common.components.vpn.TunnelServer
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import kotlinx.coroutines.CoroutineScope as TaskScope
import countries.CountryOption
import feed.FeedSection
import focus.FocusController
import focus.FocusControllerImpl
import jobs.BatchJob
import prefs.RawAppPrefs
import rss.NewsRepository
import runtime.ObservableState
import runtime.ReadableState
import runtime.SnapshotMutableValue
import scheduling.DefaultSchedulers
import siteissue.SiteIssueOption
import snapshot.SnapshotCollection
import snapshot.SnapshotList
import source.SourceStore
import target.TargetStore
import tasks.StateTask
import tracking.Trackers
import util.Logs
import util.RegionParser
import vpn.VpnOptions

/**
 * Click actions. The kind selects the variant: 0 launches a feed section task, 1 launches a
 * state task unless busy, 2 sends a site issue report, 3 toggles the VPN tunnel, 4 launches a
 * batch job and resets the selection.
 */
class FeedbackSubmitAction : () -> Unit {
    /**
     * Each constructor sets a value from 0 to 4, and invoke treats every value other than 0 to 3
     * as kind 4.
     */
    val kind: Int
    /**
     * Generic slots whose meaning depends on kind. A cast in invoke that does not match the
     * constructor that filled the slot throws ClassCastException.
     */
    val sixth: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val state: ObservableState

    /** Sends the site issue report. */
    constructor(
        context: Context,
        issues: SnapshotList<*>,
        tracker: AnalyticsTracker,
        rawAppPrefs: RawAppPrefs,
        uri: Uri,
        onDone: Function0<*>,
        feedbackState: ObservableState
    ) {
        this.kind = 2
        sixth = context
        first = issues
        second = tracker
        third = rawAppPrefs
        fourth = uri
        fifth = onDone
        state = feedbackState
    }

    /** Launches a feed section task. */
    constructor(
        scope: TaskScope,
        repository: NewsRepository,
        selectionState: ObservableState,
        feed: NewsFeed,
        section: FeedSection,
        flagState: ObservableState,
        context: Context
    ) {
        // Kind 0 keeps the selection state in state and the flag in third, which matches the casts
        // in invoke.
        this.kind = 0
        first = scope
        second = repository
        state = selectionState
        fourth = feed
        fifth = section
        third = flagState
        sixth = context
    }

    /** Launches a batch job and resets the selection. */
    constructor(
        scope: TaskScope,
        selection: SnapshotCollection,
        visibleState: ObservableState,
        focusController: FocusController,
        sourceStore: SourceStore,
        items: List<*>,
        targetStore: TargetStore
    ) {
        this.kind = 4
        first = scope
        second = selection
        state = visibleState
        third = focusController
        fourth = sourceStore
        fifth = items
        sixth = targetStore
    }

    /** Starts or stops the VPN tunnel. */
    constructor(
        enabledState: ObservableState,
        tunnel: TunnelServer,
        source: String,
        proState: ReadableState,
        rawAppPrefs: RawAppPrefs,
        countryState: ObservableState,
        vpnOptions: VpnOptions
    ) {
        this.kind = 3
        state = enabledState
        first = tunnel
        second = source
        fourth = proState
        fifth = rawAppPrefs
        third = countryState
        sixth = vpnOptions
    }

    /** Launches a state task unless busy. */
    constructor(
        busyState: ObservableState,
        scope: TaskScope,
        formState: ObservableState,
        detailState: ObservableState,
        statusState: ObservableState,
        repository: NewsRepository,
        onDone: Function0<*>
    ) {
        this.kind = 1
        state = busyState
        first = scope
        third = formState
        fourth = detailState
        fifth = statusState
        second = repository
        sixth = onDone
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val scope = first as TaskScope
                val repository = second as NewsRepository
                val selectionState = state
                val feed = fourth as NewsFeed
                val section = fifth as FeedSection
                val flagState = third as ObservableState
                val context = sixth as Context
                fs.c0_2.C(
                    scope, DefaultSchedulers.BACKGROUND, null,
                    FeedSectionTask(repository, selectionState, feed, section, flagState, context, null), 2
                )
            }

            1 -> {
                val busyState = state
                val scope = first as TaskScope
                val formState = third as ObservableState
                val detailState = fourth as ObservableState
                val statusState = fifth as ObservableState
                val repository = second as NewsRepository
                val onDone = sixth as Function0<*>
                // A true busy state drops the click without handing anything on. A non-Boolean
                // value throws on the cast.
                if (!(busyState.value as Boolean)) {
                    fs.c0_2.C(
                        scope, DefaultSchedulers.BACKGROUND, null,
                        StateTask(formState, detailState, statusState, repository, onDone, null, 3), 2
                    )
                }
            }

            2 -> {
                val context = sixth as Context
                val issues = first as SnapshotList<*>
                val tracker = second as AnalyticsTracker
                val uri = fourth as Uri
                val onDone = fifth as Function0<*>
                val feedbackState = state
                // The toast runs before any check, so it appears even when no event is logged; 0
                // is the short toast duration.
                Toast.makeText(context, R.string.thank_you_for_your_feedback, 0).show()
                // Only options marked selected contribute ids: three options with the second and
                // third selected give a two-element list.
                val selectedIssues = issues.filter { (it as SiteIssueOption).selected }
                val issueIds = selectedIssues.map { (it as SiteIssueOption).id }
                val feedbackText = feedbackState.value as String?
                if (issueIds.isEmpty() && (feedbackText == null || feedbackText.length == 0)) {
                    Logs.log("AppTracking", "sendSiteIssueReport: no issues or feedback text provided", null)
                } else {
                    val host = uri.host
                    // A uri without a host, such as a relative one, skips the event silently.
                    if (host != null) {
                        val url = uri.toString()
                        // Missing device info is reported as -1 for width and height and -1.0f for
                        // density.
                        AnalyticsTracker.logEvent(
                            tracker,
                            "site_issue_report",
                            mapOf(
                                "host" to host,
                                "url" to url,
                                "issues" to issueIds,
                                "feedback_text" to (feedbackText ?: ""),
                                "screen_width" to (tracker.deviceInfo?.screenWidth ?: -1),
                                "screen_height" to (tracker.deviceInfo?.screenHeight ?: -1),
                                "screen_density" to (tracker.deviceInfo?.screenDensity ?: -1.0f)
                            ),
                            null,
                            28
                        )
                    }
                }
                // Called on every path: after logging, after the empty-input skip and after the
                // missing-host skip.
                onDone.invoke()
            }

            3 -> {
                val enabledState = state
                val tunnel = first as TunnelServer
                val source = second as String
                val proState = fourth as ReadableState
                val rawAppPrefs = fifth as RawAppPrefs
                val countryState = third as ObservableState
                val vpnOptions = sixth as VpnOptions
                // A true enabled state takes the disable path; false takes the enable path.
                if (enabledState.value as Boolean) {
                    tunnel.setTorEnabled(false)
                    // Creates the AnalyticsTracker singleton on first use with double-checked
                    // locking on the class object. The inner check stops two threads that both saw
                    // null from each creating one.
                    if (AnalyticsTracker.instance == null) {
                        synchronized(AnalyticsTracker::class.java) {
                            if (AnalyticsTracker.instance == null) {
                                AnalyticsTracker.instance = AnalyticsTracker()
                            }
                        }
                    }
                    val tracker = AnalyticsTracker.instance!!
                    AnalyticsTracker.logEvent(
                        tracker, "vpn_stop_clicked", mapOf("source" to source, "is_pro" to proState.value), null, 28
                    )
                    // The saved region string is read back from the prefs store, with "Default"
                    // used when it is absent. It is then parsed and written into the preference's
                    // snapshot state.
                    val regionPref = rawAppPrefs.vpnRegion
                    val savedRegion = regionPref.store.getString(regionPref.key)
                    val regionName = savedRegion ?: "Default"
                    val region = RegionParser.parse(regionName)
                    (regionPref.state as SnapshotMutableValue).value = region
                } else {
                    // The enable path takes its tracker from Trackers.instance() rather than from
                    // the singleton above.
                    val tracker = Trackers.instance()
                    val sourcePair = "source" to source
                    val proPair = "is_pro" to proState.value
                    val countryCode = (countryState.value as CountryOption).countryCode
                    AnalyticsTracker.logEvent(
                        tracker, "vpn_connect_clicked", mapOf(sourcePair, proPair, "country_code" to countryCode), null, 28
                    )
                    // The third argument is the negation of the option value, so an option of true
                    // passes false.
                    val selectedCode = (countryState.value as CountryOption).countryCode
                    // An empty country code is passed on as no country
                    tunnel.setTorEnabled(
                        true,
                        if (selectedCode.length != 0) selectedCode else null,
                        !(vpnOptions.optionState().value as Boolean)
                    )
                }
            }

            else -> {
                val scope = first as TaskScope
                val selection = second as SnapshotCollection
                val visibleState = state
                val focusController = third as FocusController
                val sourceStore = fourth as SourceStore
                val items = fifth as List<*>
                val targetStore = sixth as TargetStore
                // The job is handed on first. After that the selection is cleared, visibleState is
                // set to false and focus is moved with 5.
                fs.c0_2.C(
                    scope, DefaultSchedulers.BACKGROUND, null, BatchJob(sourceStore, items, targetStore, null, 7), 2
                )
                selection.clear()
                visibleState.value = false
                (focusController as FocusControllerImpl).moveFocus(5)
            }
        }
    }
}
