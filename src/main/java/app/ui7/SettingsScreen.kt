package app.ui7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.main.ZeusAppViewModel
import app.settings.SettingsSection
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import app.settings.LinkOpenerAction
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.tv.material3.ListItem
import app.premium2.PaywallDialogVariant1
import app.premium2.PaywallDialogVariant2
import app.settings.AppLockClickAction
import app.settings.AppLockBuyAction
import androidx.compose.material3.Text
import androidx.compose.ui.window.Dialog
import pin.PinEntryScreen
import app.ui.content2.SetHomepageBuyAction
import app.ui.content2.SettingsContent

// The Settings screen, moved out of app/ui7/AppScreens.kt (MainScreenKt and the settings route show it).

@Composable
fun SettingsScreen(
    settings: SettingsSection,
    goBack: () -> Unit,
    viewModel: ZeusAppViewModel,
    actions: (Any?) -> Any?
) {
    val context = LocalContext.current
    TitledSection(
        title = stringResource(R.string.settings),
        onClick = goBack,
        contentPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
    ) {
        settingsItems(settings, viewModel, actions, context)
    }
}

/**
 * The settings list. Its lowered form (app.compose.lambdas.ActionHandler kind 11, the missing
 * SettingsComposables.drawerItems) and its rows (the app.settings item classes) are not in the
 * build, so this is the smallest list the screen can show from the settings pieces the build has:
 * the set-homepage row ([HomepageSettingItem]) and the cancel subscription row (LinkOpenerAction
 * kind 0: records the click, then opens the store's subscription help page through [actions], the
 * screen's open-URL action).
 */
fun LazyListScope.settingsItems(
    settings: SettingsSection,
    viewModel: ZeusAppViewModel,
    actions: (Any?) -> Any?,
    context: Context,
) {
    item { HomepageSettingItem(viewModel) }
    item { AppLockSettingItem(viewModel) }
    item {
        OptionItem(title = context.getString(R.string.cancel_subscription), icon = null, onClick = {
            LinkOpenerAction(viewModel, kp.k_2 { actions(it) }, 0).invoke()
        })
    }
}

/**
 * The set-homepage row, a premium setting: its title and icon are SettingsContent kinds 16 and 17.
 * A click from a user who is not premium opens the homepage premium dialog (PaywallDialogVariant2:
 * it records its view, DialogAnalyticsEffect kind 2); its upgrade button records the click
 * (SelectTabAction kind 2) and runs SetHomepageBuyAction (FlagAction kind 1), which opens the premium screen with the
 * source "set_homepage" and closes the dialog. (Written from those pieces; the row's own lowered
 * code is not in the tree, nor is what a premium user's click opens, so that click does nothing.)
 */
@Composable
fun HomepageSettingItem(viewModel: ZeusAppViewModel) {
    val showDialog = remember { mutableStateOf(false) }
    ListItem(
        selected = false,
        onClick = {
            if (!(viewModel.billing.observeConnected().value as Boolean)) {
                showDialog.value = true
            }
        },
        headlineContent = { SettingsContent(16, 0.toByte()).invoke(currentComposer, 0) },
        leadingContent = { SettingsContent(17, 0.toByte()).invoke(currentComposer, 0) },
    )
    if (showDialog.value) {
        val onBuy = remember(viewModel) { SetHomepageBuyAction(showDialog as i1.a1<Any?>, viewModel) }
        PaywallDialogVariant2(viewModel.appTracking, { showDialog.value = false }, { onBuy.invoke() })
    }
}

/**
 * The app lock row (J56), titled by the lock's state (set up, or turn off). Its click is
 * AppLockClickAction: with the lock on it is turned off; a premium user sets a PIN on the PIN pad
 * (entered twice), which turns the lock on; any other user gets the app lock's premium offer
 * (PaywallDialogVariant1, whose upgrade button is AppLockBuyAction: openBuyPremium("pin_lock")).
 * (Written from those pieces; the row's lowered code is not in the tree.)
 */
@Composable
fun AppLockSettingItem(viewModel: ZeusAppViewModel) {
    val lock = viewModel.appLockHelper
    val turnOff = remember { mutableStateOf(false) }
    val setPin = remember { mutableStateOf(false) }
    val offer = remember { mutableStateOf(false) }
    val premium = i1.b_2.n(viewModel.billing.observeConnected(), currentComposer as i1.r_2)
    @Suppress("UNCHECKED_CAST")
    val onClick = remember(viewModel) {
        AppLockClickAction(lock, turnOff as i1.a1<Boolean>, premium, setPin as i1.a1<Boolean>, offer as i1.a1<Boolean>)
    }
    ListItem(
        selected = false,
        onClick = onClick,
        headlineContent = { Text(stringResource(if (lock.prefs.appLock.value) R.string.disable_app_lock else R.string.setup_app_lock)) },
    )
    if (turnOff.value) {
        lock.prefs.appLock.set(false)
        turnOff.value = false
    }
    if (setPin.value) {
        Dialog({ setPin.value = false }) {
            PinEntryScreen(true, { pin ->
                lock.prefs.appPin.set(pin)
                lock.prefs.appLock.set(true)
                setPin.value = false
            }) {}
        }
    }
    if (offer.value) {
        @Suppress("UNCHECKED_CAST")
        val onBuy = remember(viewModel) { AppLockBuyAction(offer as i1.a1<Any?>, viewModel) }
        PaywallDialogVariant1(viewModel.appTracking, { offer.value = false }, { onBuy.invoke() })
    }
}
