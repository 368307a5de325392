/*
 * Shows the home-shortcuts native ad in Compose. HomeShortcutsNativeAd starts from an ad already
 * finished in the shared loader's cache, awaits the load once, and switches between placeholder,
 * ad and empty content. NativeAdView hosts a classic ad view built by createNativeAdView and
 * filled by bindNativeAdView.
 */
package app.nativeads

import android.content.Context
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.ExperimentalCoroutinesApi
import com.google.android.gms.ads.nativead.NativeAdView as GmsNativeAdView

@OptIn(ExperimentalCoroutinesApi::class)
@Composable
fun HomeShortcutsNativeAd(
    adUnitId: String,
    placeholder: @Composable () -> Unit,
    emptyContent: @Composable () -> Unit,
    adContent: @Composable (NativeAd) -> Unit,
) {
    // Start with an ad that has already finished loading, if any
    val adState = remember {
        val deferred = NativeAdsLoader.instance().cache[HOME_SHORTCUTS_AD_KEY]
        // getCompleted throws when the shared load ended in failure, which leaves the start state
        // null.
        val ad = if (deferred != null && deferred.isCompleted) {
            try {
                deferred.getCompleted()
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        mutableStateOf<NativeAd?>(ad)
    }
    val loading = remember {
        val deferred = NativeAdsLoader.instance().cache[HOME_SHORTCUTS_AD_KEY]
        // Loading starts true unless the cached load is already done, by success or failure, so a
        // finished ad shows with no placeholder.
        mutableStateOf(!(deferred != null && deferred.isCompleted))
    }
    val error = remember { mutableStateOf<Throwable?>(null) }
    val context = LocalContext.current

    // Runs once on entering composition; with a completed cached load it returns at once. Example:
    // after a cached failure the first frame shows emptyContent, and this await rethrows, setting
    // error.
    LaunchedEffect(Unit) {
        try {
            adState.value = NativeAdsLoader.instance().loadAdCached(context, adUnitId)
        } catch (e: Exception) {
            error.value = e
        }
        loading.value = false
    }

    // Animates only when loading flips; adContent needs a non-null ad and no error, any other
    // finished state shows emptyContent.
    AnimatedContent(targetState = loading.value, label = "") { isLoading ->
        val ad = adState.value
        if (isLoading) {
            placeholder()
        } else if (ad != null && error.value == null) {
            adContent(ad)
        } else {
            emptyContent()
        }
    }
}

@Composable
fun HomeShortcutsNativeAdWithDefault(
    modifier: Modifier,
    adUnitId: String,
    placeholder: (@Composable () -> Unit)?,
) {
    // Without a placeholder an empty Box with the same modifier holds the space while loading; a
    // missing or failed ad draws nothing.
    HomeShortcutsNativeAd(
        adUnitId = adUnitId,
        placeholder = placeholder ?: { Box(modifier) },
        emptyContent = {},
        adContent = { ad -> NativeAdView(ad, modifier) },
    )
}

@Composable
fun NativeAdView(nativeAd: NativeAd, modifier: Modifier, onVideoFinish: () -> Unit = {}) {
    // factory builds the view once per AndroidView; update binds the ad into that view.
    AndroidView(
        factory = { context -> createNativeAdView(context) },
        modifier = modifier,
        update = { view -> view.bindNativeAdView(nativeAd, onVideoFinish) },
    )
}

// Builds the ad view with the asset views that bindNativeAdView fills in
private fun createNativeAdView(context: Context): GmsNativeAdView {
    val adView = GmsNativeAdView(context)
    val container = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    val icon = ImageView(context)
    val headline = TextView(context)
    val media = MediaView(context)
    val body = TextView(context)
    val callToAction = Button(context)
    container.addView(icon)
    container.addView(headline)
    container.addView(media)
    container.addView(body)
    container.addView(callToAction)
    adView.addView(container)
    // These registrations are what bindNativeAdView reads; the children stack vertically as icon,
    // headline, media, body, button.
    adView.iconView = icon
    adView.headlineView = headline
    adView.mediaView = media
    adView.bodyView = body
    adView.callToActionView = callToAction
    return adView
}
