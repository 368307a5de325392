@file:JvmName("VideoThumbnails")

package app.ui.media

import androidx.compose.foundation.layout.d_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import c2.k0_2
import c2.n0_2
import c2.o0_2
import c2.u_2
import app.ui5.k3_2
import app.ui5.s0_2
import app.ui5.u5_2
import f3.m0_2
import app.exoplayer.CacheKeyTransformation
import app.exoplayer.DurationFormatUtils
import i1.a1
import i1.r_2
import java.time.Duration
import kotlin.jvm.internal.a0_2
import listeners.StateUpdater
import source.TextLambda
import source.TextWithIconLambda
import u2.j_2
import up.d2_2
import up.z1_2
import v1.m_2
import vo.o_2

/**
 * Loads [thumbnailUrl] into a clipped box of the given size. While the image is not shown, [placeholder] or a
 * default icon is drawn instead.
 */
fun VideoThumbnail(
    width: Float,
    height: Float,
    thumbnailUrl: String?,
    placeholder: String?,
    shape: o0_2,
    transform: Boolean,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    composer.d0(1124738615)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.c(width)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(height)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(thumbnailUrl)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(placeholder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(shape)) 16384 else 8192)
    }
    val transformDefault = defaults and 0x20
    var actualTransform = transform
    if (transformDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.g(transform)) 131072 else 65536)
    }
    // 74898 is 0x12492, so this is the same skip test as in ActionButton, covering six slots.
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        if (transformDefault != 0) {
            actualTransform = false
        }
        var state = composer.P()
        val empty = i1.m_2.a
        if (state === empty) {
            // The placeholder flag starts true. It stays true until the image listener changes it,
            // so nothing but the placeholder is shown before a load finishes.
            state = i1.b_2.x(true)
            composer.m0(state)
        }
        val showPlaceholder = state as a1<Any?>
        val modifierRoot = m_2.f
        val sized = d_2.c(d_2.l(modifierRoot, width), height)
        val black = u_2.b
        val boxModifier = z1_2.e(androidx.compose.foundation.a_2.b(sized, black, shape), shape)
        val measurePolicy = g0.n_2.d(v1.c_2.f, false)
        val keyHash = composer.T
        // Folds the high 32 bits into the low 32 bits. For example, 0x0000000100000002 becomes 3.
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.l()
        val materialized = v1.a_2.c(composer, boxModifier)
        val constructor = j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        i1.b_2.C(composer, measurePolicy, j_2.f)
        i1.b_2.C(composer, locals, j_2.e)
        val setKeyHash = j_2.g
        // The key is written only on first insertion, or when the stored value differs from
        // compositeKey.
        if (composer.S || composer.P() != compositeKey) {
            wk.j_2.m(compositeKey, composer, compositeKey, setKeyHash)
        }
        i1.b_2.C(composer, materialized, j_2.d)
        // An empty URL is treated like null. No request is made, and the placeholder flag is left
        // at true.
        if (thumbnailUrl != null && thumbnailUrl.length != 0) {
            composer.b0(1093651766)
            val imageModifier = z1_2.e(
                androidx.compose.foundation.a_2.b(d_2.c(d_2.l(modifierRoot, width), height), black, k0_2.a),
                shape
            )
            val builder = lb.d_2(composer.j(AndroidCompositionLocals_androidKt.b))
            lb.i_2.a
            val extras = builder.b()
            extras.a.put(lb.i_2.f, true)
            builder.k = lb.b_2.ENABLED
            builder.c = thumbnailUrl
            lb.h_2.a(builder)
            if (actualTransform) {
                val transformations = d2_2.m(CacheKeyTransformation())
                val transformationExtras = builder.b()
                val transformationsKey = lb.h_2.a
                val immutableTransformations = tt.d_2.H(transformations)
                val extrasMap = transformationExtras.a
                // A null transformation list removes the key rather than storing null.
                if (immutableTransformations != null) {
                    extrasMap.put(transformationsKey, immutableTransformations)
                } else {
                    extrasMap.remove(transformationsKey)
                }
                val ref = a0_2()
                // Memory cache key part built from the transformations
                val cacheKey = o_2.W(transformations, null, null, null, k3.h_2(3, ref), 31)
                // Removing the entry on a null key keeps a key from earlier builder state from
                // being reused for this request.
                if (cacheKey != null) {
                    builder.c().put("coil#transformations", cacheKey)
                } else {
                    builder.c().remove("coil#transformations")
                }
            }
            val request = builder.a()
            var listener = composer.P()
            // Created once and cached, so each recomposition reuses the same listener bound to
            // showPlaceholder.
            if (listener === empty) {
                listener = StateUpdater(showPlaceholder, 22)
                composer.m0(listener)
            }
            val onState = listener as kp.k_2
            val crop = s2.k_2.b
            wa.j_2.a(request, "Video Thumbnail", imageModifier, onState, crop, composer, 1597488, 1960)
            composer.p(false)
        } else {
            composer.b0(1094979217)
            composer.p(false)
        }
        if (showPlaceholder.value as Boolean) {
            composer.b0(1095034676)
            if (placeholder != null) {
                composer.b0(1095056376)
                val widthDp = r3.f_2(width)
                val heightDp = r3.f_2(height)
                // The placeholder is sized from half of the smaller side. For example, 160 by 90
                // gives 45.
                val smaller = if (widthDp.compareTo(heightDp) > 0) heightDp else widthDp
                val center = v1.c_2.N
                up.l.a(
                    placeholder,
                    d_2.h(androidx.compose.foundation.layout.b_2.a.a(modifierRoot, center), smaller.f / 2),
                    0L, composer, (dirty shr 9) and 0xe, 4
                )
                composer.p(false)
            } else {
                composer.b0(1095357789)
                val iconModifier = d_2.c(d_2.l(modifierRoot, width), height)
                s0_2.b(com.google.ads.interactivemedia.v3.impl.u_2.o(), null, iconModifier, 0L, composer, 48, 8)
                composer.p(false)
            }
            composer.p(false)
        } else {
            composer.b0(1095616081)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TextLambda(width, height, thumbnailUrl, placeholder, shape, actualTransform, changed, defaults)
    }
}

/**
 * Thumbnail with an optional [label] drawn over its bottom end corner.
 */
fun VideoCard(
    width: Float,
    height: Float,
    thumbnailUrl: String?,
    placeholder: String?,
    label: String?,
    shape: o0_2,
    composer: r_2,
    changed: Int
) {
    composer.d0(517510832)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composer.c(width)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(height)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(thumbnailUrl)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(placeholder)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(label)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.f(shape)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        // The two remaining slots always compare the constant false, so they never report a change
        // in value.
        dirty = dirty or (if (composer.g(false)) 1048576 else 524288)
    }
    if ((0xc00000 and changed) == 0) {
        dirty = dirty or (if (composer.g(false)) 8388608 else 4194304)
    }
    if (composer.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
        composer.X()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        }
        composer.q()
        val topStart = v1.c_2.f
        val measurePolicy = g0.n_2.d(topStart, false)
        val keyHash = composer.T
        val compositeKey = (keyHash xor (keyHash ushr 32)).toInt()
        val locals = composer.l()
        val root = m_2.f
        val materialized = v1.a_2.c(composer, root)
        val constructor = j_2.b
        composer.f0()
        if (composer.S) {
            composer.k(constructor)
        } else {
            composer.p0()
        }
        val setMeasurePolicy = j_2.f
        i1.b_2.C(composer, measurePolicy, setMeasurePolicy)
        val setLocals = j_2.e
        i1.b_2.C(composer, locals, setLocals)
        val setKeyHash = j_2.g
        if (composer.S || composer.P() != compositeKey) {
            wk.j_2.m(compositeKey, composer, compositeKey, setKeyHash)
        }
        val setModifier = j_2.d
        i1.b_2.C(composer, materialized, setModifier)
        // Remaps VideoCard's slots to VideoThumbnail's. Bits 1 to 12 (width to placeholder) pass
        // through unchanged. Shifting right by 3 moves shape from 0x70000 to 0xe000, and the
        // constant-false slot from 0x380000 into the transform slot 0x70000.
        val shifted = dirty shr 3
        VideoThumbnail(
            width, height, thumbnailUrl, placeholder, shape, false, composer,
            (dirty and 0x1ffe) or (0xe000 and shifted) or (shifted and 0x70000), 0
        )
        if (label == null) {
            composer.b0(169097804)
            composer.p(false)
        } else {
            composer.b0(167925384)
            val bottomEnd = v1.c_2.R
            val aligned = androidx.compose.foundation.layout.b_2.a.a(root, bottomEnd)
            val shapes = composer.j(k3_2.a).b
            // Only the two corners passed as the third and fifth arguments become 0. The corners
            // marked by the mask 5 keep the theme shape's value.
            val cornerSize = 0f
            val labelShape = z1_2.e(
                aligned,
                n0.e_2.b(shapes, null, n0.b_2(cornerSize), null, n0.b_2(cornerSize), 5)
            )
            val black = u_2.b
            // Black at 0.9 alpha behind the label.
            val labelBackground = androidx.compose.foundation.a_2.b(labelShape, u_2.b(0.9f, black), k0_2.a)
            val labelMeasurePolicy = g0.n_2.d(topStart, false)
            val labelKeyHash = composer.T
            val labelCompositeKey = (labelKeyHash xor (labelKeyHash ushr 32)).toInt()
            val labelLocals = composer.l()
            val labelMaterialized = v1.a_2.c(composer, labelBackground)
            composer.f0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.p0()
            }
            i1.b_2.C(composer, labelMeasurePolicy, setMeasurePolicy)
            i1.b_2.C(composer, labelLocals, setLocals)
            if (composer.S || composer.P() != labelCompositeKey) {
                wk.j_2.m(labelCompositeKey, composer, labelCompositeKey, setKeyHash)
            }
            i1.b_2.C(composer, labelMaterialized, setModifier)
            // White text with a black shadow offset by (3, 3)
            u5_2.a(
                label, androidx.compose.foundation.layout.a_2.l(root, 8f), u_2.f, 0L, j3.k_2.O, 0L, 0L, 2, false, 1, 0,
                m0_2(
                    0L, tt.d_2.u(14), null, null, 0L,
                    n0_2(
                        black,
                        (3.0f.toRawBits().toLong() shl 32) or (3.0f.toRawBits().toLong() and 0xffffffffL),
                        8.0f
                    ),
                    0, 0L, 16769021
                ),
                composer, 1573296, 12607872, 110520
            )
            composer.p(true)
            composer.p(false)
        }
        composer.p(true)
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TextWithIconLambda(width, height, thumbnailUrl, placeholder, label, shape, changed)
    }
}

/**
 * [VideoCard] labelled with the formatted [duration]; no label for a missing or zero duration.
 */
fun VideoCardWithDuration(
    width: Float,
    height: Float,
    thumbnailUrl: String?,
    placeholder: String?,
    duration: Duration?,
    shape: o0_2,
    composer: r_2,
    changed: Int,
    defaults: Int
) {
    composer.d0(-304320909)
    // Width and height slots are never checked here, so they only carry what the caller put in
    // changed.
    var dirty = (if (composer.f(thumbnailUrl)) 256 else 128) or changed
    val placeholderDefault = defaults and 8
    var actualPlaceholder = placeholder
    if (placeholderDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.f(placeholder)) 2048 else 1024)
    }
    // 0xd80000 presets the last two slots that are forwarded to VideoCard.
    val flags = dirty or (if (composer.h(duration)) 16384 else 8192) or
        (if (composer.f(shape)) 131072 else 65536) or 0xd80000
    if (composer.S(flags and 1, (0x492493 and flags) != 4793490)) {
        composer.X()
        if ((changed and 1) != 0 && !composer.B()) {
            composer.V()
        } else if (placeholderDefault != 0) {
            actualPlaceholder = null
        }
        composer.q()
        VideoCard(
            width, height, thumbnailUrl, actualPlaceholder,
            if (duration != null && !duration.isZero) DurationFormatUtils.formatDuration(duration) else null,
            shape, composer, flags and 0x1ff1ffe
        )
    } else {
        composer.V()
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = VideoCardWithDurationRestart(width, height, thumbnailUrl, actualPlaceholder, duration, shape, changed, defaults)
    }
}
