package app.browser2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.browser.BrowserState
import app.main.ZeusAppViewModel
import app.ui7.TitledSection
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

    val host = tab.state.hostText.collectAsState()
    // Both flags are remembered with the current host value as key.
    val protectionChanged = remember(host.value) { mutableStateOf(false) }
    // Computed once per key from the host value at that moment.
    val protectionEnabled = remember(host.value) {
        // The ad blocker's whitelist of hosts (the view model's WhitelistManager).
        val exceptions = viewModel.tabs()
        val hostName = host.value.orEmpty()
        // Google consent pages and excepted hosts start without protection.
        mutableStateOf(!(hostName.contains("consent.google") || exceptions.whitelist.contains(hostName)))
    }
    val context = LocalContext.current
    // Passes the state holders so togglePrivacyProtection can update them.
    val onToggle: () -> Unit = {
        togglePrivacyProtection(protectionChanged, protectionEnabled, viewModel, host, context)
    }
    // Kept as state so the items follow later changes to the preference (the ad blocker's switch).
    val protectionSetting = viewModel.rawAppPrefs.adblocker.state
    // Captured at first composition only; later preference changes do not update it.
    val initiallyDisabled = remember { !protectionSetting.value }
    val title = stringResource(R.string.privacy_protection)

    // The settings pages' titled list.
    TitledSection(modifier, title, onClick = onDismiss) {
        privacyProtectionItems(
                initiallyDisabled, viewModel, protectionSetting, protectionEnabled, onToggle, host,
                isCurrentBrowserTabPrivate, browserState, onDismiss, tab, protectionChanged, onReloaded
        )
    }
}
