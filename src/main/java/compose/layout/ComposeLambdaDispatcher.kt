/*
 * Packs many two-argument lambdas into one function object: the constructor fixes switchId, and
 * each invoke runs only the branch that matches it. Most branches cast one and two to non-null
 * types, so a wrong or null argument throws before any work is done. The composer branches check
 * change bits through S and otherwise call V. Other branches forward to a single function and
 * return its result.
 */
package compose.layout

import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import androidx.compose.ui.unit.LayoutDirection
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import io.ktor.client.plugins.HttpRequestRetryConfig
import io.ktor.client.plugins.HttpRetryModifyRequestContext
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.cio.ConnectionOptions
import io.ktor.http.cio.HttpParserKt
import io.ktor.http.cio.internals.AsciiCharTree
import io.ktor.http.cio.internals.CharsKt
import io.ktor.server.http.content.PreCompressedResponse
import io.ktor.server.netty.CIOKt
import items.ListItem
import outlines.ComposeOutlines
import stubs.ScreenStub
import up.d2_2

/** Two-argument lambda bodies, selected by [switchId]. */
class ComposeLambdaDispatcher(val switchId: Int) : (Any?, Any?) -> Any? {
    override fun invoke(one: Any?, two: Any?): Any? {
        // Any switchId outside 0 through 28, negative ones included, falls to the else branch.
        return when (switchId) {
            0 -> {
                val size = one as Int
                // For a non-Ltr direction the factor is 1 + (-1.0f * -1) = 2, so a size of 10
                // gives round(2 * 5.0) = 10. For Ltr the factor is 0, so the result is 0.
                Math.round((1 + (if ((two as LayoutDirection) != LayoutDirection.Ltr) -1.0f * -1 else -1.0f)) * (size / 2.0f))
            }
            // Kinds 1 and 2 are now app.browser.ui2.IgnoredTextChange and KeyboardNotWorkingText.
            1 -> app.browser.ui2.IgnoredTextChange().invoke(one, two)
            2 -> app.browser.ui2.KeyboardNotWorkingText().invoke(one, two)
            3 -> {
                // The first argument is cast only to check its type; the result is the item's key.
                one as Int
                val item = two as ListItem
                item.key
            }
            4 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                // S receives the low bit of changed and whether the low two bits differ from 2.
                // For example, changed = 2 gives (0, false) and changed = 3 gives (1, true). The
                // same test guards every composer branch below.
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    n0_2.b(ia.z_2.n(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                Unit
            }
            5 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // The text comes from the favorites string resource. The second-to-last
                    // argument is the h field of composer.j(g3_2.a), cast to f3_2, and branch 7
                    // reads it the same way.
                    e3_2.b(u3_2.S(R.string.favorites, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534)
                } else {
                    composer.V()
                }
                Unit
            }
            6 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    n0_2.b(ja.r_2.w(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                Unit
            }
            7 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    e3_2.b(u3_2.S(R.string.downloads, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (composer.j(g3_2.a) as f3_2).h, composer, 0, 0, 65534)
                } else {
                    composer.V()
                }
                Unit
            }
            8 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    n0_2.b(f9.x_2.I(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.V()
                }
                Unit
            }
            9 -> {
                one as s1.a_2
                val state = two as i0.v_2
                // Builds a two-element Int array from the g() values of state.e.b and state.e.c,
                // in that order, and returns what d2_2.n gives for it.
                d2_2.n(arrayOf<Int>(state.e.b.g(), state.e.c.g()))
            }
            // Branches 10 through 22 cast both arguments and return the forwarded call's result
            // unchanged.
            10 -> HttpRequestRetryConfig.g(one as HttpRetryModifyRequestContext, two as HttpRequestBuilder)
            11 -> BuildersKt.o(one as URLBuilder, two as URLBuilder)
            12 -> BuildersKt.p(one as URLBuilder, two as URLBuilder)
            13 -> ConnectionOptions.b(one as uo.n_2, two as Int)
            14 -> ConnectionOptions.Companion.b(one as Char, two as Int)
            15 -> ConnectionOptions.Companion.a(one as Char, two as Int)
            16 -> HttpParserKt.a(one as Char, two as Int)
            17 -> HttpParserKt.b(one as Char, two as Int)
            18 -> AsciiCharTree.Companion.b(one as CharSequence, two as Int)
            19 -> CharsKt.a(one as HttpMethod, two as Int)
            20 -> PreCompressedResponse.a(one as String, two as String)
            21 -> CIOKt.a(one as Throwable, two as kotlin.coroutines.Continuation<*>)
            22 -> CIOKt.b(one as Throwable, two as kotlin.coroutines.Continuation<*>)
            23 -> {
                one as j0.p_2
                two as Int
                // Both arguments are only type-checked; the result always wraps tt.l.a(1),
                // whatever the input.
                val span = tt.l.a(1)
                j0.b_2(span)
            }
            24 -> {
                one as s1.a_2
                val state = two as j0.t_2
                // Mirrors branch 9 but reads from state.d instead of state.e.
                d2_2.n(arrayOf<Int>(state.d.b.g(), state.d.c.g()))
            }
            25 -> {
                one as e2.d_2
                two as b2.b_2
                // The casts still throw on a wrong type, but the branch itself only returns Unit.
                Unit
            }
            26 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                // Branches 26 and 27 emit nothing: when S returns true they just return Unit, and
                // only a false result leads to V.
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                Unit
            }
            27 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (!composer.S(changed and 1, (changed and 3) != 2)) {
                    composer.V()
                }
                Unit
            }
            28 -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(1 and changed, (changed and 3) != 2)) {
                    ScreenStub.show("PdfDialog", null, composer, 6, 2)
                } else {
                    composer.V()
                }
                Unit
            }
            else -> {
                val composer = one as i1.r_2
                val changed = two as Int
                if (composer.S(changed and 1, (changed and 3) != 2)) {
                    // Unlike branches 5 and 7, this passes null where they pass the h field, and
                    // it uses its own trailing Int.
                    e3_2.b(u3_2.S(R.string.start_incognito, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 0, 0, 131070)
                } else {
                    composer.V()
                }
                Unit
            }
        }
    }
}
