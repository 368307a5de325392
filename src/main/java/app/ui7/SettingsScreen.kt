package app.ui7

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import app.main.ZeusAppViewModel
import app.settings.SettingsSection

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
