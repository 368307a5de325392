/*
 * Static helpers shared by UI and ad code: Compose wrappers for a favicon, a custom layout and two
 * dialog variants, conversion of a search request into an input-method ExtractedText, and small
 * translators that turn ad request data into integer or string codes. Nothing here keeps state
 * between calls. The composables hold only per-composition flags that a LaunchedEffect flips to
 * true after the first composition to start an entry animation. Subclasses supply a host name,
 * which the companion never reads. Every helper is JvmStatic, so Java callers can invoke it
 * directly on the class.
 */
package app.ui10

import android.os.Bundle
import android.os.SystemClock
import android.util.Pair
import android.view.inputmethod.ExtractedText
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.window.Dialog
import app.dispatch3.InvalidRange
import app.popup.PopupContent
import app.ui5.LocalThemeSpec
import coil3.compose.AsyncImage
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.ek0
import com.google.android.gms.internal.ads.lg_2
import com.google.android.gms.internal.ads.p80
import com.google.android.gms.internal.ads.us_2
import ph.w2
import source.DefaultUrlSource
import source.DrawableResPainter
import source.Favicon
import textinput.SearchRequest
import tv.pivot.WindowBorderContent

abstract class AdUiHelpers {

    abstract val hostName: String

    companion object {

        @JvmStatic
        @Composable
        fun FaviconImage(host: String, modifier: Modifier, tint: Color = LocalThemeSpec.current.iconTint) {
            // The fully qualified name makes this call resolve to the top-level FaviconImage in
            // this package; a bare name would resolve to this same-named companion function and
            // recurse forever.
            app.ui10.FaviconImage(host, modifier, tint)
        }

        @JvmStatic
        @Composable
        fun ContentLayout(modifier: Modifier, content: @Composable () -> Unit) {
            // The measure policy is remembered, so Layout gets the same instance on every
            // recomposition.
            Layout(content, modifier, remember { z0.g0_2.a })
        }

        @JvmStatic
        @Composable
        fun ModalDialog(
            onDismissRequest: () -> Unit,
            cornerRadius: Float,
            scrollMaxHeight: Float,
            state: Float,
            backgroundColor: Color,
            content: @Composable () -> Unit
        ) {
            // Starts false and becomes true once the effect runs after the first composition.
            // PopupContent receives the state holder itself, not its value, so it observes that
            // change.
            val stateVisible = remember { mutableStateOf(false) }

            LaunchedEffect(Unit) {
                stateVisible.value = true
            }

            val visible = remember { mutableStateOf(false) }

            // Alpha starts at 0 and animates over 600 ms toward the caller's state value once
            // visible turns true. For example, state 1.0 fades the dialog fully in, while 0.5
            // stops at half opacity.
            val alpha = animateFloatAsState(
                targetValue = if (visible.value) {
                    state
                } else {
                    0.0f
                },
                animationSpec = tween(
                    600,
                    easing = y.x_2.a
                ),
                label = ""
            )

            // LaunchedEffect keyed on Unit runs once each time the dialog enters composition, so
            // the fade replays whenever it is shown again.
            LaunchedEffect(Unit) {
                visible.value = true
            }

            Dialog(
                onDismissRequest = onDismissRequest,
                properties = v3.t_2(3)
            ) {
                PopupContent(
                    alpha = alpha.value,
                    onDismissRequest = onDismissRequest,
                    state = stateVisible,
                    scrollMaxHeight = scrollMaxHeight,
                    backgroundColor = backgroundColor,
                    elevation = cornerRadius,
                    content = content
                )
            }
        }

        @JvmStatic
        @Composable
        fun ModalDialogWithPadding(
            onDismissRequest: () -> Unit,
            properties: v3.t_2 = v3.t_2(7),
            elevation: Float = 16f,
            content: @Composable () -> Unit
        ) {
            Dialog(
                onDismissRequest = onDismissRequest,
                properties = properties
            ) {
                WindowBorderContent(
                    elevation = elevation,
                    content = content
                )
            }
        }

        @JvmStatic
        fun toExtractedText(
            request: SearchRequest
        ): ExtractedText {
            // The whole request text is reported with startOffset 0. partialStartOffset -1 marks
            // it as the full text rather than a changed range, and partialEndOffset is set to the
            // text length.
            return ExtractedText().apply {
                val s = request.annotatedText.text
                text = s
                startOffset = 0
                partialEndOffset = s.length
                partialStartOffset = -1
                val t = request.selection
                // Both selection bounds come from the same selection value through
                // InvalidRange.start and InvalidRange.end.
                selectionStart = InvalidRange.start(t)
                selectionEnd = InvalidRange.end(t)
                // Text without a newline gets FLAG_SINGLE_LINE, so "abc" yields that flag and
                // "a\nb" yields 0.
                flags = if (!request.annotatedText.text.contains('\n')) {
                    ExtractedText.FLAG_SINGLE_LINE
                } else {
                    0
                }
            }
        }

        @JvmStatic
        fun checkNotNull(t: Any?, message: String?) {
            // The exception carries the caller's message, which may itself be null. A non-null
            // value returns without any effect.
            if (t == null) {
                throw NullPointerException(message)
            }
        }

        @JvmStatic
        fun countActiveTracks(tracks: y6.r_2): rh.l {
            // The clock is read once, so every index is tested against the same timestamp. The
            // result passes 1, 0, the track count and the number of indices for which
            // tracks.a(index, now) is true. For example, 3 tracks with 2 matches give rh.l(1, 0,
            // 3, 2), and 0 tracks give rh.l(1, 0, 0, 0).
            val ct = SystemClock.elapsedRealtime()
            val length = tracks.length()
            return rh.l(
                1,
                0,
                length,
                0.until(length).count {
                    tracks.a(
                        it,
                        ct
                    )
                }
            )
        }

        @JvmStatic
        fun getRequesterType(signalsBundle: Bundle): Int {
            // Uses the nested bundle stored under the mediation adapter key when present,
            // otherwise the signals bundle itself. A missing query_info_type becomes an empty
            // string.
            val adMobBundle = signalsBundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter") ?: signalsBundle
            val queryInfoType = adMobBundle.getString("query_info_type").orEmpty()
            // requester_type_0 maps to 1 and requester_type_1 through requester_type_8 map to 3
            // through 10, leaving 2 for empty or unknown values. For example, "requester_type_4"
            // gives 6 and "foo" gives 2.
            return if (queryInfoType.isNotEmpty()) {
                when (queryInfoType) {
                    "requester_type_0" -> 1
                    "requester_type_1" -> 3
                    "requester_type_2" -> 4
                    "requester_type_3" -> 5
                    "requester_type_4" -> 6
                    "requester_type_5" -> 7
                    "requester_type_6" -> 8
                    "requester_type_7" -> 9
                    "requester_type_8" -> 10
                    else -> 2
                }
            } else {
                2
            }
        }

        @JvmStatic
        fun normalizeRequesterType(requesterType: String?): String? {
            // Null or empty input becomes "unspecified", each known key is reduced to its trailing
            // digit, and any other string comes back unchanged. No branch yields null despite the
            // nullable return type.
            return if (requesterType.isNullOrEmpty()) {
                "unspecified"
            } else {
                when (requesterType) {
                    "requester_type_0" -> "0"
                    "requester_type_1" -> "1"
                    "requester_type_2" -> "2"
                    "requester_type_3" -> "3"
                    "requester_type_4" -> "4"
                    "requester_type_5" -> "5"
                    "requester_type_6" -> "6"
                    "requester_type_7" -> "7"
                    "requester_type_8" -> "8"
                    else -> requesterType
                }
            }
        }

        @JvmStatic
        fun getQueryInfoType(adRequest: w2?): String? {
            // A null request or null extras gives "unspecified". Otherwise the result is whatever
            // string is stored under query_info_type, which is null when the key is absent.
            val extras = adRequest?.z ?: return "unspecified"
            return extras.getString(
                "query_info_type"
            )
        }

        @JvmStatic
        fun sendAdEvent(p80: p80?, str: String?, vararg pairs: Pair<*, *>) {
            // The event is sent only when the value read for lg_2.F6 is true.
            if (!(ph.r_2.d.c.a(lg_2.F6) as Boolean)) {
                return
            }
            val executor = us_2.a
            aj.u1_2(p80, str, pairs, 24)
        }

        @JvmStatic
        fun getAdRequestType(ek: ek0): Int {
            // A set r flag returns 2 before the extras are checked. Otherwise the type depends on
            // which of d.b0 and d.g0 are non-null: neither gives 1, only b0 gives 3, only g0 gives
            // 4, and both give 5.
            if (ek.r) {
                return 2
            }
            val d = ek.d
            val containsKey = (d.b0 != null)
            val containsKey2 = (d.g0 != null)
            return if (!(containsKey || containsKey2)) {
                1
            } else if (!containsKey || !containsKey2) {
                if (containsKey) 3 else 4
            } else {
                5
            }
        }
    }
}
