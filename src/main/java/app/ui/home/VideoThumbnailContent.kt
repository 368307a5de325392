/*
 * Holds two unrelated pieces of content chosen by variant. Variant 0 is the keypad's zero key:
 * primarySize and secondarySize act as key size and padding, and payload is the digit callback
 * wrapped in a ValueCallback. Any other variant treats payload as a PlayerModel. It builds a box
 * primarySize wide and secondarySize tall, holding the video thumbnail with a play icon over it.
 */
package app.ui.home

import app.ui.n0_2
import c2.k0_2
import callbacks.ValueCallback
import compose.layout.n_2
import i1.r_2
import images.NetworkImage
import keypad.KeypadButtons
import media.PlayIcons
import nodes.NodeUpdates
import player.PlayerModel
import v1.m_2

class VideoThumbnailContent(
    val primarySize: Float,
    val secondarySize: Float,
    val payload: Any,
    val variant: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        when (variant) {
            0 -> {
                val onDigitClick = payload as Function1<*, *>
                val composer = composerArg as r_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.h(m_2.f,
                            primarySize), secondarySize)
                    val clickChanged = composer.f(onDigitClick)
                    var onClick = composer.P()
                    // The ValueCallback is rebuilt only when onDigitClick is reported changed or
                    // composer.P returns the i1.m_2.a marker. The label is fixed at "0", so only
                    // the callback is checked, unlike the other digits.
                    if (clickChanged || onClick === i1.m_2.a) {
                        onClick = ValueCallback(4, onDigitClick)
                        composer.m0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    KeypadButtons.numberKeyButton("0", modifier, false, onClick as () -> Unit, composer, 6)
                } else {
                    composer.V()
                }
            }
            else -> {
                // A payload that is not a PlayerModel throws ClassCastException here.
                val model = payload as PlayerModel
                val composer = composerArg as r_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    val modifierCompanion = m_2.f
                    val widthModifier = androidx.compose.foundation.layout.d_2.l(modifierCompanion, primarySize)
                    val height = secondarySize
                    val boxModifier = androidx.compose.foundation.layout.d_2.c(widthModifier, height)
                    val measurePolicy = n_2.d(v1.c_2.f, false)
                    val compoundKey = composer.T
                    // Uses the same fold as the keypad text: the upper 32 bits are xored into the
                    // lower 32 before truncating to Int.
                    val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
                    val localMap = composer.l()
                    val materialized = v1.a_2.c(composer, boxModifier)
                    val factory = u2.j_2.b
                    // The calls from composer.f0 to composer.p(true) bracket the image and icon.
                    // The i1.b_2.C calls take the measure policy, localMap and materialized
                    // modifier in that order, and this sequence must stay intact.
                    composer.f0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, measurePolicy, u2.j_2.f)
                    i1.b_2.C(composer, localMap, u2.j_2.e)
                    val setHash = u2.j_2.g
                    if (composer.S || composer.P() != keyHash) {
                        NodeUpdates.setCompositeKeyHash(keyHash, composer, keyHash, setHash)
                    }
                    i1.b_2.C(composer, materialized, u2.j_2.d)
                    val video = model.uiState.video
                    // A missing video or a null url falls back to an empty string, so
                    // NetworkImage.image is called on every pass through this branch.
                    val thumbnailUrl = video?.thumbnailUrl ?: ""
                    NetworkImage.image(thumbnailUrl, null, androidx.compose.foundation.layout.d_2.c, null, null, composer, 432,
                            2040)
                    // With secondarySize 90f, the icon is 30f.
                    val center = v1.c_2.N
                    // Play icon centered, a third of the box height
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion,
                            center), height / 3)
                    n0_2.b(PlayIcons.playArrow(), "Play", iconModifier, k0_2.d(2868903935L), composer, 3120, 0)
                    composer.p(true)
                } else {
                    composer.V()
                }
            }
        }
    }
}
