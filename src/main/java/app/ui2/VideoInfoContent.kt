/*
 * Renders pieces of a VideoInfo for composable slots: a title with a "?" fallback, a favicon for
 * the source host, a column with the host and duration, or a title with a string-resource
 * fallback. The info and kind are fixed at construction, and each invoke casts p1 to the composer
 * and p2 to an Int before running the body for that kind. Every body tests p2 through composer.S
 * first and calls only composer.V when that returns false. Any kind other than 0, 1 or 2 runs the
 * last body.
 */
package app.ui2

import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import android.net.Uri
import app.ui10.FaviconImage
import app.exoplayer.DurationFormatUtils

// Composable lambda bodies that show parts of a VideoInfo; kind selects which body runs.
class VideoInfoContent(
    val info: VideoInfo,
    val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as i1.r_2
        val i = p2 as Int
        when (kind) {
            0 -> {
                // With p2 = 2 the second argument is false and nothing is drawn; a null title
                // shows the literal "?".
                if (composer.S(i and 1, (i and 3) != 2)) {
                    aa.e3_2.b(
                        info.title ?: "?",
                        null,
                        0L, 0L,
                        null, 0L,
                        null, 0L,
                        0,
                        false,
                        0,
                        0,
                        null, null,
                        composer, 0, 0,
                        131070
                    )
                } else {
                    composer.V()
                }
            }
            1 -> {
                if (composer.S(i and 1, (i and 3) != 2)) {
                    // A null sourceUrl gives null, and so does a string with no authority part,
                    // such as a bare file name; either way no favicon is emitted.
                    val domain = info.sourceUrl?.let {
                        Uri.parse(it).host
                    }
                    if (domain != null) {
                        // Both branches call composer.b0 with their own key followed by
                        // composer.p(false), so the calls stay paired even when nothing is shown.
                        composer.b0(-1009292405)
                        FaviconImage(domain, v1.m_2.f, 0L, composer, 0, 4)
                        composer.p(false)
                    } else {
                        composer.b0(-1009192461)
                        composer.p(false)
                    }
                } else {
                    composer.V()
                }
            }
            2 -> {
                if (composer.S(i and 1, (i and 3) != 2)) {
                    val measurePolicy = g0.t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val key = composer.T
                    // Same Long-to-Int fold as in the row builders: a key of 0x1_0000_0002 gives
                    // 3.
                    val hash = (key xor (key ushr 32)).toInt()
                    val locals = composer.l()
                    val modifier = v1.a_2.c(composer, v1.m_2.f)
                    // Emit the column layout node and set its properties
                    val constructor = u2.j_2.b
                    // composer.f0 here pairs with composer.p(true) after the duration text, and
                    // both texts must stay between the two calls.
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, locals, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != hash) {
                        wk.j_2.m(hash, composer, hash, setHash)
                    }
                    i1.b_2.C(composer, modifier, u2.j_2.d)
                    // The host is parsed again here rather than shared with kind 1; a null host
                    // skips the first text, but the duration can still appear.
                    val host = info.sourceUrl?.let {
                        Uri.parse(it).host
                    }
                    if (host == null) {
                        composer.b0(-2053017645)
                        composer.p(false)
                    } else {
                        composer.b0(-2053017644)
                        aa.e3_2.b(
                            cs.o_2.t0(cs.o_2.t0(host, "www."), "m."),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            f3.m0_2.a(
                                composer.j(aa.g3_2.a).i,
                                composer.j(aa.e0_2.a).k(),
                                0L, null, null, null,
                                0L, 0L, null, null, 16777214
                            ),
                            composer, 0,
                            0,
                            65534
                        )
                        composer.p(false)
                    }
                    val durationSeconds = info.duration
                    // Shown only when info.duration is non-null, formatted by
                    // DurationFormatUtils.formatDuration; its style adds j3.k_2.O and ends in a
                    // different integer than the host text.
                    if (durationSeconds != null) {
                        composer.b0(-2052511910)
                        aa.e3_2.b(
                            DurationFormatUtils.formatDuration(durationSeconds),
                            null,
                            0L,
                            0L,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            f3.m0_2.a(
                                composer.j(aa.g3_2.a).i,
                                composer.j(aa.e0_2.a).k(),
                                0L, j3.k_2.O, null, null,
                                0L, 0L, null, null, 16777210
                            ),
                            composer, 0,
                            0,
                            65534
                        )
                        composer.p(false)
                    } else {
                        composer.b0(-2052031410)
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
            else -> {
                if (composer.S(i and 1, (i and 3) != 2)) {
                    // A non-null title is shown as is, with only an empty b0/p(false) pair; a null
                    // title is replaced by what p4.d_2.z returns for R.string.download_video,
                    // which receives its own key and the composer.
                    var title = info.title
                    if (title == null) {
                        title = p4.d_2.z(composer, 1562588571, R.string.download_video, composer, false)
                    } else {
                        composer.b0(1562587982)
                        composer.p(false)
                    }
                    // Unlike kind 0, this text gets a modifier from
                    // androidx.compose.foundation.a_2.c() and the h field of the aa.g3_2 read,
                    // where the host and duration texts use i.
                    aa.e3_2.b(title, androidx.compose.foundation.a_2.c(), 0L,
                        0L,
                        null, 0L,
                        null, 0L,
                        2, false, 1, 0,
                        null, f3.m0_2.a(
                            composer.j(aa.g3_2.a).h,
                            composer.j(aa.e0_2.a).k(),
                            0L, null, null, null,
                            0L, 0L, null, null, 16777214
                        ), composer, 48, 3120,
                        55292
                    )
                } else {
                    composer.V()
                }
            }
        }
    }
}
