@file:JvmMultifileClass
@file:JvmName("HomeScreenKt")

package app.home

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.feedback.RateAppDialog
import app.main.ZeusAppViewModel
import app.tv.home.RatingPromptContent
import com.mivodex.zeus.R
import kotlinx.coroutines.CoroutineScope
import tv.pivot.TvPivotOffsets as PivotFlingBehavior
import app.config.Feature
import androidx.tv.material3.ClickableSurfaceDefaults
import androidx.tv.material3.Surface

@Composable
fun HomeContent(
    viewModel: ZeusAppViewModel,
    openNewTab: (String?) -> Unit,
    openTab: (Int) -> Unit,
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
        // The TV list pivot (parent fraction 0.5), as the other tab screens' lists take it.
        flingBehavior = PivotFlingBehavior(2, 0.5f)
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
                // The home video is only read while the feature is enabled. Nothing is drawn unless
                // the outstream helper has fetched one.
                if (viewModel.firebaseConfig.getBoolean(Feature.HOME_VIDEO_ON)) {
                    kotlin.run {
                        val bannerState = viewModel.outstreamVideoAdHelper.homeVideo
                        kotlin.run {
                            if (bannerState != null) {
                                Surface(
                                    // Opens the home video.
                                    onClick = { HomeVideoAction(viewModel).invoke() },
                                    modifier = modifier,
                                    shape = ClickableSurfaceDefaults.shape(RoundedCornerShape(8.dp))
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

/**
 * The incognito mark of the home screen, shown by IncognitoBadge while incognito mode is on: the
 * app's incognito icon, [size] units square. (Written from its caller.)
 */
@Composable
fun IncognitoIcon(size: Float) {
    androidx.tv.material3.Icon(painterResource(R.drawable.ic_incognito), contentDescription = null, modifier = Modifier.size(size.dp))
}

/**
 * The home banner's content: the fetched home video's thumbnail, [height] units high inside
 * [padding] units of padding; HomeBanner draws it only once a video is fetched. (Written from its
 * caller.)
 */
@Composable
fun HomeBannerContent(padding: Float, height: Float, viewModel: ZeusAppViewModel) {
    val video = viewModel.outstreamVideoAdHelper.homeVideo ?: return
    coil3.compose.AsyncImage(model = video.thumbnailUrl, contentDescription = null, modifier = Modifier.padding(padding.dp).height(height.dp))
}

/**
 * The Home tab's list, as HomeContent's LazyColumn builds it. Written from its caller and the
 * first commit's lowered item contents of this list: the search row (ListItem: on a TV the search
 * screen, elsewhere a new tab with no URL (null); a typed text opens in a new tab), the rating
 * prompt (RatingPromptContent), then
 * ItemBuilder's sections in the order of its kinds: favorites and sites (their URLs open in a new
 * tab), the open tabs (a tab id selects the tab) and the history (a visited URL opens in a new
 * tab). Every click is tracked by ClickHandler before it is handed on.
 */
fun LazyListScope.homeItems(
    context: Context,
    padding: Float,
    viewModel: ZeusAppViewModel,
    openSearch: () -> Unit,
    openNewTab: (String?) -> Unit,
    openSettings: (String) -> Unit,
    scope: CoroutineScope,
    listState: LazyListState,
    openTab: (Int) -> Unit,
    openHistory: () -> Unit,
    openVideo: (String) -> Unit,
    openVideos: () -> Unit,
    openGames: () -> Unit,
    openVideoPlayer: (String) -> Unit,
    openMusicPlayer: (String) -> Unit,
) {
    val openUrl: (Any?) -> Unit = { openNewTab(it as String?) }
    item { ListItem(padding, viewModel, context, openSearch, openUrl, openUrl)(this as i0.b_2, currentComposer as i1.r_2, 0) }
    // The rating prompt, while the view model's condition holds (HomePromptCondition): Yes opens
    // the rating dialog, whose Submit opens the app's store listing in a tab; its x ends it.
    item {
        if (viewModel.stateHolder.value == true) {
            val focused = remember { mutableStateOf(false) }
            val rating = remember { mutableStateOf(false) }
            RatingPromptContent(focused, viewModel, rating, 0)(this)
            if (rating.value) {
                RateAppDialog({ rating.value = false }) {
                    viewModel.openUrl("https://play.google.com/store/apps/details?id=${context.packageName}", false)
                    rating.value = false
                }
            }
        }
    }
    item { ItemBuilder(padding, viewModel, openUrl, 0)(this as i0.b_2, currentComposer as i1.r_2, 0) }
    item { ItemBuilder(padding, viewModel, openUrl, 1)(this as i0.b_2, currentComposer as i1.r_2, 0) }
    item { ItemBuilder(padding, viewModel, { openTab(it as Int) }, 2)(this as i0.b_2, currentComposer as i1.r_2, 0) }
    item { ItemBuilder(padding, viewModel, openUrl, 3)(this as i0.b_2, currentComposer as i1.r_2, 0) }
}
