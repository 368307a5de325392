package app.browser2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsTracker
import app.browser.BrowserState
import app.main.ZeusAppViewModel
import prefs.AppPrefs
import app.settings.SettingsItemRenderer
import com.mivodex.zeus.R

/**
 * Privacy protection settings for the host of the current tab.
 */
@Composable
fun PrivacyProtectionSection(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onReloaded: () -> Unit,
    browserState: BrowserState,
    viewModel: ZeusAppViewModel,
    isCurrentBrowserTabPrivate: Boolean = true
) {
    // Without a current tab nothing is rendered.
    val tab = browserState.currentTab.value ?: return

    val host = tab.state.host.collectAsState()
    // Both flags are remembered with the host State object as key, not its current value.
    val protectionChanged = remember(host) { mutableStateOf(false) }
    // Computed once per key from the host value at that moment.
    val protectionEnabled = remember(host) {
        val exceptions = viewModel.privacyExceptions
        val hostName = host.value
        // Google consent pages and excepted hosts start without protection.
        mutableStateOf(!(hostName.contains("consent.google") || exceptions.hosts.contains(hostName)))
    }
    val context = LocalContext.current
    // Passes the state holders so togglePrivacyProtection can update them.
    val onToggle: () -> Unit = {
        togglePrivacyProtection(protectionChanged, protectionEnabled, viewModel, host, context)
    }
    // Kept as state so the items follow later changes to the preference.
    val protectionSetting = viewModel.rawAppPrefs.privacyProtection.state
    // Captured at first composition only; later preference changes do not update it.
    val initiallyDisabled = remember { !protectionSetting.value }
    val title = stringResource(R.string.privacy_protection)

    SettingsItemRenderer(modifier, title, onBack = onDismiss) {
        privacyProtectionItems(
                initiallyDisabled, viewModel, protectionSetting, protectionEnabled, onToggle, host,
                isCurrentBrowserTabPrivate, browserState, onDismiss, tab, protectionChanged, onReloaded
        )
    }
}

@Composable
fun SiteIssueDialog(
        currentUrl: Uri,
        appTracking: AnalyticsTracker,
        rawAppPrefs: AppPrefs,
        onDismissRequest: () -> Unit
) {
    val context = LocalContext.current
    // Five issues, all unselected at first. A state list, so replacing an element recomposes
    // readers.
    val issues = remember {
        mutableStateListOf(
                SiteIssue("too_many_ads", R.string.site_issue_too_many_ads, false),
                SiteIssue(
                        "page_does_not_display_correctly",
                        R.string.site_issue_page_does_not_display_correctly,
                        false
                ),
                SiteIssue("videos_do_not_play", R.string.site_issue_videos, false),
                SiteIssue("keyboard_issue", R.string.site_issue_keyboard_issue, false),
                SiteIssue("other", R.string.site_issue_other, false)
        )
    }
    // Free-text input, empty until the user types.
    val addtionalText = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current

    ZModalSheetContent(
            onDismissRequest,
            maxWidth = 700,
    ) {
        SiteIssueDialogContent(
                currentUrl, issues, focusManager, context, appTracking, rawAppPrefs, onDismissRequest,
                addtionalText
        )
    }
}
