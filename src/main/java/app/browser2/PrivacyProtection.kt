package app.browser2

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import app.adblock.WhitelistCoroutine
import app.browser.BrowserState
import app.core.Logger2
import app.main.ZeusAppViewModel
import app.ui7.OptionItem
import app.webview2.WebTab
import com.mivodex.zeus.R
import kotlinx.coroutines.launch

/**
 * The privacy sheet's switch for the page's domain (moved out of the merged
 * app.browser.WhaleLoadAction, variant 4, which hands it on): protection off puts [pageDomain] on
 * the ad blocker's whitelist, on takes it off, each saved in the site settings and told in a toast.
 * [isWhitelisted] records that the switch was used.
 */
fun togglePrivacyProtection(
    isWhitelisted: MutableState<Boolean>,
    isTempEnabled: MutableState<Boolean>,
    vm: ZeusAppViewModel,
    pageDomain: State<String?>,
    c: Context,
) {
    // isWhitelisted is set on every toggle. Only isTempEnabled flips, and the branch follows its
    // new value.
    isWhitelisted.value = true
    isTempEnabled.value = !isTempEnabled.value

    if (isTempEnabled.value) {
        val config = vm.tabs()
        // The cast needs a non-null domain.
        val host = pageDomain.value as String
        // The in-memory list changes before the coroutine is launched, so readers see the new
        // state at once.
        config.whitelist.remove(host)
        Logger2.d("AdblockerConfig", "removeFromWhitelist: $host", null)
        config.scope.launch(block = WhitelistCoroutine(config, host, null, 1))
        Toast.makeText(c, c.getString(R.string.enabled_for_x_domain, pageDomain.value), Toast.LENGTH_SHORT).show()
    } else {
        val config = vm.tabs()
        val host = pageDomain.value as String
        Logger2.d("AdblockerConfig", "addToAddBlockWhitelist: $host", null)
        config.whitelist.add(host)
        config.scope.launch(block = WhitelistCoroutine(config, host, null, 0))
        Toast.makeText(c, c.getString(R.string.disabled_for_x_domain, pageDomain.value), Toast.LENGTH_SHORT).show()
    }
}

/**
 * The privacy sheet's rows (written from its caller, PrivacyProtectionSection): the switch for the
 * page's domain ("Enabled/Disabled for this domain", [onToggle]), and once it was used, Reload,
 * which reloads the page with the new setting and closes the sheet ([onReloaded]).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.privacyProtectionItems(
    initiallyDisabled: Boolean,
    viewModel: ZeusAppViewModel,
    protectionSetting: State<Boolean>,
    protectionEnabled: State<Boolean>,
    onToggle: () -> Unit,
    host: State<String?>,
    isCurrentBrowserTabPrivate: Boolean,
    browserState: BrowserState,
    onDismiss: () -> Unit,
    tab: WebTab,
    protectionChanged: State<Boolean>,
    onReloaded: () -> Unit,
) {
    item {
        val text = if (protectionEnabled.value) R.string.enabled_for_this_domain else R.string.disabled_for_this_domain
        OptionItem(enabled = protectionEnabled.value, title = stringResource(text), icon = null, trailing = null, onClick = onToggle)
    }
    if (protectionChanged.value) {
        item {
            OptionItem(title = stringResource(R.string.reload), icon = null, onClick = {
                tab.reload()
                onReloaded()
            })
        }
    }
}
