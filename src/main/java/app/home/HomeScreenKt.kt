@file:JvmMultifileClass
@file:JvmName("HomeScreenKt")

package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.main.ZeusAppViewModel
import app.ui.layout.WeightedArrangement
import app.config.Feature
import app.ui9.ComposeUtilsKt

@Composable
fun HomeContent(
    viewModel: ZeusAppViewModel,
    openNewTab: (String) -> Unit,
    openTab: (String) -> Unit,
    openVideoPlayer: (String) -> Unit,
    openSettings: (String) -> Unit,
    openHistory: () -> Unit,
    openVideos: () -> Unit,
    openGames: () -> Unit,
    openVideo: (String) -> Unit,
    openMusicPlayer: (String) -> Unit,
    openSearch: () -> Unit
){
    val text = "Home"
    m2.c_2.b(text, currentComposer, 6)
    val padding = 14.0f
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // Keyed on Unit, so this runs once each time HomeContent enters composition, and again after
    // it leaves and comes back: the view model's readyFlow reports the home ready
    // (ReadyStateWatcher mode 2).
    LaunchedEffect(Unit) { app.main.ReadyStateWatcher(viewModel, 2).run() }

    // Content Layout
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 100.dp),
        verticalArrangement = WeightedArrangement(2, 0.5f)
    ) {
        homeItems(
            context,
            padding,
            viewModel,
            openSearch,
            openNewTab,
            openSettings,
            scope,
            listState,
            openTab,
            openHistory,
            openVideo,
            openVideos,
            openGames,
            openVideoPlayer,
            openMusicPlayer
        )
    }
}


@Composable
fun HomeBanner(
    modifier: Modifier,
    padding: Float,
    height: Float,
    viewModel: ZeusAppViewModel) {
    kotlin.run {
                // The banner flow is only collected while the feature is enabled. Nothing is drawn
                // unless the banner state is also non-null.
                if (viewModel.firebaseConfig.getBoolean(Feature.HOME_VIDEO_ON)) {
                    kotlin.run {
                        val bannerState by viewModel.homeBanner.collectAsState()
                        kotlin.run {
                            if (bannerState != null) {
                                ComposeUtilsKt.clickableSurface(
                                    onClick = { viewModel.onBannerClick() },
                                    modifier = modifier,
                                    shape = RoundedCornerShape(8.dp)
                                ) {
                                    HomeBannerContent(padding, height, viewModel)
                                }
                            }
                        }
                    }
                }
            }

}

@Composable
fun IncognitoBadge(modifier: Modifier, isIncognito: () -> Boolean, padding: Float) {
    // isIncognito is read during composition, so state it reads recomposes this badge. When false,
    // the content is empty and the animation runs toward nothing.
    AnimatedContent(
                targetState = isIncognito(),
                modifier = modifier,
                label = ""
            ) { incognitoState ->
                if (incognitoState) {
                    IncognitoIcon(padding)
                }
            }

}


@Composable
fun MenuItem(label: String, modifier: Modifier = Modifier, text: String, onOpen: (String) -> Unit) {
    // The click lambda is rebuilt only when label changes. It keeps the onOpen from the
    // composition where label last changed, even if a different onOpen is passed later with the
    // same label.
    val onClick1 = remember(label) { { onOpen(label) } }
    m2.c_2.f(
        modifier,
        onClick1,
        null, true, false, Color.Black,
        {
            androidx.compose.foundation.layout.Column {
                androidx.compose.material.Text(text)
                androidx.compose.material.Text(label)
            }
        }, currentComposer, 0, 0
    )

}
