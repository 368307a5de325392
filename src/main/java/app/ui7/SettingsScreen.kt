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
import androidx.compose.runtime.collectAsState
import androidx.tv.material3.ListItem
import app.premium2.PaywallDialogVariant1
import app.premium2.PaywallDialogVariant2
import app.settings.AppLockClickAction
import app.settings.AppLockBuyAction
import androidx.compose.material3.Text
import androidx.compose.ui.window.Dialog
import pin.PinEntryScreen
import app.feedback.FeedbackDialog
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import app.adblock.AdBlockConfig
import app.exoplayer.SeekSettings
import app.settings.UrlSelectorAction
import prefs.Pref
import search.SearchEngine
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
 * SettingsComposables.drawerItems) and its rows (the app.settings item classes, whose pieces stand
 * under restorer names the tree lacks) are not in the build, so the list is built from the
 * settings pieces the build has: the rows' titles and icons (SettingsContent kinds), the
 * preferences they set (AppPrefs), the homepage and app lock rows, the legal links
 * (UrlSelectorAction kinds 0 and 1), the cancel subscription row (a premium user's; LinkOpenerAction kind 0: records
 * the click, then opens the store's subscription help page) and the version
 * (SettingsContent kind 25). Links open through [actions], the screen's open-URL action.
 */
fun LazyListScope.settingsItems(
    settings: SettingsSection,
    viewModel: ZeusAppViewModel,
    actions: (Any?) -> Any?,
    context: Context,
) {
    val prefs = viewModel.rawAppPrefs
    item { HomepageSettingItem(viewModel) }
    item { ChoiceSettingItem(content(12), content(13), prefs.searchEngine.value, SearchEngine.entries) { prefs.searchEngine.set(it) } }
    item { SwitchSettingItem(content(23), content(24), prefs.saveSearchHistory) }
    item { SwitchSettingItem(content(8), content(9), prefs.historyEnabled) }
    item { app.cleanup.ClearBrowsingDataItem(viewModel) }
    item { SwitchSettingItem(text(R.string.settings_close_incognito_tabs_when_minimized), null, prefs.clearIncognitoOnExit) }
    item { SwitchSettingItem(text(R.string.dark_mode), null, prefs.appearance.darkModePref) }
    item { SwitchSettingItem(content(10), content(11), prefs.adblocker) }
    item { SwitchSettingItem(content(0), content(1), prefs.cookieBannerBlocker) }
    item { ChoiceSettingItem(content(4), content(5), prefs.adBlockSettings.getConfig(), AdBlockConfig.entries) { prefs.adBlockSettings.speed.set(it.code) } }
    item { ChoiceSettingItem(text(R.string.video_player_default_seek_step), null, prefs.seekSettings.value, SeekSettings.entries) { prefs.seekSettings.set(it) } }
    item { AppLockSettingItem(viewModel) }
    item { ContactUsSettingItem(viewModel) }
    for ((kind, title) in listOf(0 to R.string.privacy_policy, 1 to R.string.terms_and_conditions)) {
        item {
            OptionItem(title = context.getString(title), icon = null, onClick = { UrlSelectorAction(kind, kp.k_2 { actions(it) }).invoke() })
        }
    }
    item {
        // As SubscriptionItems kind 0: offered only to a premium user, where billing does not connect on its own (a TV).
        if (viewModel.billing.observeConnected().collectAsState().value && !viewModel.billing.autoConnectFlag) {
            OptionItem(title = context.getString(R.string.cancel_subscription), icon = null, onClick = {
                LinkOpenerAction(viewModel, kp.k_2 { actions(it) }, 0).invoke()
            })
        }
    }
    item { content(25)() }
    item { HomeBannerAdItem(viewModel) }
}

/** A title or icon of the settings list: the lowered SettingsContent [kind], composed where it is called. */
private fun content(kind: Int): @Composable () -> Unit = { SettingsContent(kind, 0.toByte()).invoke(currentComposer, 0) }

/** A title from a string resource, for the rows whose lowered titles are not in the build. */
private fun text(id: Int): @Composable () -> Unit = { Text(stringResource(id)) }

/** A settings row whose click switches [pref] on or off; its switch shows the value. */
@Composable
fun SwitchSettingItem(title: @Composable () -> Unit, icon: (@Composable () -> Unit)?, pref: Pref<Boolean>) {
    ListItem(
        selected = false,
        onClick = { pref.set(!pref.value) },
        headlineContent = title,
        leadingContent = icon?.let { { it() } },
        trailingContent = { Switch(checked = pref.value, onCheckedChange = { pref.set(it) }) },
    )
}

/** A settings row whose click opens the choice of [choices] ([choose] takes the one picked); the row shows the [current] one. */
@Composable
fun <T : Enum<T>> ChoiceSettingItem(title: @Composable () -> Unit, icon: (@Composable () -> Unit)?, current: T, choices: List<T>, choose: (T) -> Unit) {
    val choosing = remember { mutableStateOf(false) }
    ListItem(
        selected = false,
        onClick = { choosing.value = true },
        headlineContent = title,
        leadingContent = icon?.let { { it() } },
        supportingContent = { Text(current.name) },
    )
    if (choosing.value) {
        ui.BaseDialog({ choosing.value = false }, 360.dp) {
            title()
            for (choice in choices) {
                ListItem(
                    selected = choice == current,
                    onClick = { choose(choice); choosing.value = false },
                    headlineContent = { Text(choice.name) },
                    leadingContent = { RadioButton(selected = choice == current, onClick = null) },
                )
            }
        }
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
 * The app lock row, titled by the lock's state (set up, or turn off). Its click is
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

/**
 * The contact-us row (SettingsContent kinds 14 and 15): it opens the feedback form (FeedbackDialog,
 * with the source "settings"), whose message goes to the app's tracking server.
 */
@Composable
fun ContactUsSettingItem(viewModel: ZeusAppViewModel) {
    val open = remember { mutableStateOf(false) }
    ListItem(selected = false, onClick = { open.value = true }, headlineContent = content(14), leadingContent = { content(15)() })
    if (open.value) {
        FeedbackDialog(viewModel.rawAppPrefs, viewModel.serverApi, viewModel.appTracking, viewModel.historyRepository, viewModel.billing,
            "settings", onDismissRequest = { open.value = false })
    }
}

/**
 * The house ad's row, the settings row that the first commit's SettingsItemRenderer kind 18 shows
 * (AdComposables.AdBanner, the home banner slot, whose lowered slot stays out): while the remote config's home_banner_custom_ad is on
 * (CommonUtils.showHomeBannerCustomAd), the ads loader's current ad, its title, description and
 * badge; Close dismisses it (AdNavigationAction kinds 0 and 1). The ad's own click (the slot's
 * ContextLambda kind 2) stands in no file, so the row opens nothing.
 */
@Composable
fun HomeBannerAdItem(viewModel: ZeusAppViewModel) {
    if (!viewModel.firebaseConfig.getBoolean(app.config.Feature.HOME_BANNER_CUSTOM_AD)) return
    val ad = viewModel.customAdsLoader.currentAd.collectAsState().value ?: return
    ListItem(
        selected = false,
        onClick = {},
        headlineContent = { Text(ad.title) },
        supportingContent = ad.description?.let { { Text(it) } },
        leadingContent = ad.badgeText?.let { { Text(it) } },
        trailingContent = { androidx.tv.material3.Button({ viewModel.customAdsLoader.closeCurrentAd() }) { Text(stringResource(R.string.close)) } },
    )
}
