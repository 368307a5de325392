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
 * build, so this is the smallest list the screen can show from the settings pieces the build has: the cancel
 * subscription row (LinkOpenerAction kind 0: records the click, then opens the store's
 * subscription help page through [actions], the screen's open-URL action).
 */
fun LazyListScope.settingsItems(
    settings: SettingsSection,
    viewModel: ZeusAppViewModel,
    actions: (Any?) -> Any?,
    context: Context,
) {
    item {
        OptionItem(title = context.getString(R.string.cancel_subscription), icon = null, onClick = {
            LinkOpenerAction(viewModel, kp.k_2 { actions(it) }, 0).invoke()
        })
    }
}
