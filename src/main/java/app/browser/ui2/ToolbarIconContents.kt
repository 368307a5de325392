package app.browser.ui2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material.icons.filled.Shield
import app.ui.IconComposable
import runtime.Composer

/**
 * The browser toolbar's icon contents: 20 save favourite (star border), 21 clear, 22 send, 23 back,
 * 24 forward, 25 reload, 26 zoom out, 27 zoom in, 28 privacy, any other the menu (more vert).
 * (Kinds 20 to 29 of the R8-merged app.ui.content2.ComposeContentLambda, moved into their own
 * class; the hub hands them on.)
 */
class ToolbarIconContents(@JvmField val switchId: Int) : kp.o_2 {

    /**
     * The BoxScope receiver goes unused here. The signature only has to match the slot this body
     * fills.
     */
    private fun zoomInIconButton(scope: BoxScope, composer: Composer, i: Int): Any {
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            IconComposable.icon(Icons.Filled.ZoomIn, "ZoomIn", null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * This follows the same skip test as zoomInIconButton, differing only in the icon and its
     * description.
     */
    private fun privacyIconButton(scope: BoxScope, composer: Composer, i: Int): Any {
        if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
            IconComposable.icon(Icons.Filled.Shield, "Privacy", null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchId) {
            20 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The cache field is read once into a local. When it is null, the star is
                    // built and stored, and later calls reuse it.
                    var favoriteIcon = Companion.favoriteIcon
                    if (favoriteIcon == null) {
                        val builder = i2.e_2("Filled.StarBorder", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val defaultFillType = i2.i0_2.a
                        val fill = c2.q0_2(c2.u_2.b)
                        val path = i2.g_2()
                        // The outer star is one closed contour.
                        path.moveTo(22f, 9.24f)
                        path.lineToRelative(-7.19f, -0.62f)
                        path.lineTo(12f, 2f)
                        path.lineTo(9.19f, 8.63f)
                        path.lineTo(2f, 9.24f)
                        path.lineToRelative(5.46f, 4.73f)
                        path.lineTo(5.82f, 21f)
                        path.lineTo(12f, 17.27f)
                        path.lineTo(18.18f, 21f)
                        path.lineToRelative(-1.63f, -7.03f)
                        path.lineTo(22f, 9.24f)
                        path.close()
                        // The inner star begins here at (12, 15.4) as a second closed contour. How
                        // it combines with the outer star depends on the fill type the builder
                        // uses.
                        path.moveTo(12f, 15.4f)
                        path.lineToRelative(-3.76f, 2.27f)
                        path.lineToRelative(1f, -4.28f)
                        path.lineToRelative(-3.32f, -2.88f)
                        path.lineToRelative(4.38f, -0.38f)
                        path.lineTo(12f, 6.1f)
                        path.lineToRelative(1.71f, 4.04f)
                        path.lineToRelative(4.38f, 0.38f)
                        path.lineToRelative(-3.32f, 2.88f)
                        path.lineToRelative(1f, 4.28f)
                        path.lineTo(12f, 15.4f)
                        path.close()
                        i2.e_2.a(builder, path.nodes, fill)
                        favoriteIcon = builder.b()
                        Companion.favoriteIcon = favoriteIcon
                    }
                    IconComposable.icon(favoriteIcon, "save favorite", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            21 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // This is built once and cached in clearIcon.
                    var clearIcon = Companion.clearIcon
                    if (clearIcon == null) {
                        val builder = i2.e_2("Filled.Clear", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val defaultFillType = i2.i0_2.a
                        val fill = c2.q0_2(c2.u_2.b)
                        val path = i2.g_2()
                        // Twelve points trace the X as one closed outline, made of two crossing
                        // bars whose corners are cut 1.41 units in from the 5 and 19 edges.
                        path.moveTo(19f, 6.41f)
                        path.lineTo(17.59f, 5f)
                        path.lineTo(12f, 10.59f)
                        path.lineTo(6.41f, 5f)
                        path.lineTo(5f, 6.41f)
                        path.lineTo(10.59f, 12f)
                        path.lineTo(5f, 17.59f)
                        path.lineTo(6.41f, 19f)
                        path.lineTo(12f, 13.41f)
                        path.lineTo(17.59f, 19f)
                        path.lineTo(19f, 17.59f)
                        path.lineTo(13.41f, 12f)
                        path.close()
                        i2.e_2.a(builder, path.nodes, fill)
                        clearIcon = builder.b()
                        Companion.clearIcon = clearIcon
                    }
                    IconComposable.icon(clearIcon, "Clear", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            22 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(Icons.Filled.Send, "Send", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            23 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(Icons.Filled.ArrowBack, "Back", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            24 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(Icons.Filled.ArrowForward, "Forward", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            25 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(Icons.Filled.Refresh, "Reload", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            26 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(Icons.Filled.ZoomOut, "ZoomOut", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            // Cases 27 and 28 hand off to private helpers. Those helpers apply the same skip test
            // as the inline cases.
            27 -> zoomInIconButton(p1 as BoxScope, p2 as Composer, p3 as Int)

            28 -> privacyIconButton(p1 as BoxScope, p2 as Composer, p3 as Int)

            else -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The cached icon lives in a static field. It is built only on the first call
                    // that finds it null.
                    var moreVertIcon = Companion.moreVertIcon
                    if (moreVertIcon == null) {
                        val builder = i2.e_2("Filled.MoreVert", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val defaultFillType = i2.i0_2.a
                        val fill = c2.q0_2(c2.u_2.b)
                        // The path draws three radius-2 circles centred at (12, 6), (12, 12) and
                        // (12, 18), each made of one curve and three reflective curves.
                        val path = i2.g_2().apply { moveTo(12f, 8f) }
                        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
                        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                        path.reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
                        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                        path.close()
                        path.moveTo(12f, 10f)
                        path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                        path.close()
                        path.moveTo(12f, 16f)
                        path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                        path.close()
                        i2.e_2.a(builder, path.nodes, fill)
                        moreVertIcon = builder.b()
                        Companion.moreVertIcon = moreVertIcon
                    }
                    IconComposable.icon(moreVertIcon, "Menu", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
        }
    }

    companion object {
        // The built icons, each made on first use (R8 kept them in merged static holders).
        var favoriteIcon: i2.f_2? = null
        var clearIcon: i2.f_2? = null
        var moreVertIcon: i2.f_2? = null
    }
}
