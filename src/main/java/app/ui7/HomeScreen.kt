package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import app.browser.BrowserState
import app.main.ZeusAppViewModel
import app.ui.window.FullScreenDialog

// The browser's home screen (the home menu dialog), moved out of app/ui7/AppScreens.kt so the
// browser screen reaches only what it shows.

@Composable
fun HomeScreen(
    viewModel: BrowserState,
    repository: ZeusAppViewModel,
    onSetIncognitoMode: (Boolean) -> Unit,
    // The menu's routes hand a found video (its VideoInfo) and a feed (its NewsFeed).
    openVideo: (Any?) -> Unit,
    openRssFeed: (Any?) -> Unit
) {
    val scope = rememberCoroutineScope()
    val homeMenu = viewModel.homeMenu
    // With no current tab, nothing is drawn, and the home menu stays hidden even when it is marked
    // visible.
    val currentTab = viewModel.currentTab.value ?: return
    if (homeMenu.isVisible.value) {
        // This is remembered inside the visibility check, so each opening of the menu starts with
        // a fresh back stack, and the closing flag starts false again.
        val navController = rememberNavController() as o8.b0_2
        val isClosing = remember { mutableStateOf(false) }
        // The flag is raised before hide() is launched, so the content sees it while the menu is
        // still on screen. Only hide() removes the dialog, by clearing isVisible.
        val close: () -> Unit = {
            isClosing.value = true
            scope.launch { homeMenu.hide() }
        }
        // Goes back inside the menu first, closes it when there is nothing left to pop.
        val navigateBack: () -> Unit = {
            if (!navController.popBackStack()) close()
        }
        // Back press dismisses through close(). Clicks outside the dialog are ignored.
        FullScreenDialog(
            { close() },
            DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false),
            false,
        ) {
            HomeMenuContent(
                isClosing,
                close,
                homeMenu,
                navController,
                currentTab,
                navigateBack,
                repository,
                openVideo,
                viewModel,
                onSetIncognitoMode,
                openRssFeed,
            )
        }
    }
}
