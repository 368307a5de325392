@file:JvmName("FaviconImageKt")

package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.ui.LocalThemeColors
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.mivodex.zeus.R
import source.DefaultUrlSource
import source.DrawableResPainter
import source.Favicon

/**
 * A site's favicon: bundled art for a few hosts, else the favicon service's icon, tinted with
 * [tint] until it has loaded.
 * (Body of AdUiHelpers.FaviconImage, moved into its own file; AdUiHelpers hands on to it.)
 */
@Composable
fun FaviconImage(host: String, modifier: Modifier, tint: Color = LocalThemeColors.current.k()) {
    // The when is checked top to bottom, so "play.google.com" must stay before
    // "google.com", which it also ends with. endsWith also matches subdomains such as
    // "m.youtube.com".
    val favicon: Favicon = remember(host) {
        when {
            host.endsWith(
                "play.google.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_playstore
                )
            }

            host.endsWith(
                "google.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_google
                )
            }

            host.endsWith(
                "youtube.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_youtube
                )
            }

            host.endsWith(
                "facebook.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_facebook
                )
            }

            host.endsWith(
                "duckduckgo.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_duckduckgo
                )
            }

            host.endsWith(
                "tiktok.com"
            ) -> {
                DrawableResPainter(
                    R.drawable.favicon_tiktok
                )
            }

            else -> {
                // web.whatsapp.com is looked up as whatsapp.com; every other host is
                // passed to the favicon service unchanged, asking for a 128 px icon.
                val hostName = if (host == "web.whatsapp.com") "whatsapp.com" else host
                DefaultUrlSource("https://www.google.com/s2/favicons?domain=$hostName&sz=128")
            }
        }
    }
    // Reset to true for each new host, so the placeholder is tinted again until that
    // host's icon arrives.
    val loading = remember(host) { mutableStateOf(true) }
    // Keying on host discards the previous host's image state instead of reusing it for
    // the new request.
    key(host) {
        when (favicon) {
            is DefaultUrlSource -> {
                val request = ImageRequest.Builder(LocalContext.current).apply {
                    extras[lb.i_2.f] = true
                    k = CachePolicy.ENABLED
                    g = host
                    n = { null }
                    data(favicon.url)
                    lb.h_2.a(this)
                }.build()
                // Placeholder and error share ic_earth, and loading is cleared only on
                // success, so after a failed load the earth icon stays tinted.
                AsyncImage(
                    model = request,
                    contentDescription = "favicon",
                    modifier = modifier,
                    placeholder = painterResource(R.drawable.ic_earth),
                    error = painterResource(R.drawable.ic_earth),
                    onSuccess = { loading.value = false },
                    contentScale = s2.k_2.f,
                    // The placeholder is tinted until the remote icon has loaded
                    colorFilter = if (loading.value) ColorFilter.tint(tint) else null
                )
            }

            is DrawableResPainter -> {
                // Bundled favicons are drawn untinted.
                Image(
                    painter = painterResource(favicon.drawRes),
                    contentDescription = "favicon",
                    modifier = modifier,
                    contentScale = s2.k_2.f
                )
            }
        }
    }
}

/**
 * The lowered form Java callers use: the tint as a packed colour, and FaviconImage's own default
 * tint when bit 2 of defaultFlags marks it as left out.
 */
@Composable
fun FaviconImage(host: String, modifier: Modifier, tint: Long, composer: androidx.compose.runtime.Composer, changedFlags: Int, defaultFlags: Int) {
    if ((defaultFlags and 4) != 0) FaviconImage(host, modifier) else FaviconImage(host, modifier, Color(tint))
}
