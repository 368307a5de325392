/*
 * Implements a four-argument function whose behaviour is picked by variant. Variants 0, 1 and 2,
 * and every value outside 0..3, receive a scope, a value, a UiComposer and an Int and emit UI.
 * Variant 3 builds and returns a ZoomHolder instead. Each branch casts its arguments first, so a
 * mismatched argument type fails with ClassCastException before anything is drawn. Each startGroup
 * is closed with endGroup before the branch returns. Two vector icons are built on first use and
 * kept in IconCache fields, so later invocations reuse the same objects.
 */
package ads.whale

import android.content.Context

import animation.AnimatedScope
import app.proxy.ZoomHolder
import app.proxy.ZoomState
import async.TaskContext
import com.mivodex.zeus.R
import errors.UnmatchedBranchException
import focus.FocusItem
import kp.p_2 as Function4
import graphics.Colors
import graphics.GraphicsDefaults
import graphics.SolidFill
import graphics.SurfaceShape
import icons.IconCache
import material.ColorPalette
import material.ColorPaletteLocals
import app.ui.IconComposable
import app.ui.MaterialText
import material.TypeScale
import material.TypeScaleLocals
import metrics.ZoomKey
import modifier.Modifiers
import paths.PathStart
import reader.ReaderIcons
import readeroff.ReaderOffIcons
import resources.StringResources
import runtime.UiComposer
import secure.SecureIcons
import style.TextAlignment
import tv.CardOverlay
import tv.CardScope
import vector.PathRecorder
import vector.VectorDefaults
import vector.VectorIcon
import vector.VectorIconBuilder

/**
 * The variant, fixed at construction, is the only state held here; invoke dispatches on it on
 * every call and writes nothing between calls except the IconCache fields.
 */
class ComposeLambda(val variant: Int) : Function4 {
    /**
     * Returns kotlin.Unit for the UI variants and the new ZoomHolder for variant 3; p4 is read as
     * change flags only in variant 0.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (variant) {
            0 -> {
                p1 as CardScope
                p2 as Boolean
                val composer = p3 as UiComposer
                val changed = p4 as Int
                // Draws only when shouldRun returns true; its second argument is false exactly
                // when bits 0x81 of changed equal 0x80, e.g. changed = 128 gives 128 and 0x81 =
                // 128, so false, while changed = 129 gives 129, so true.
                if (composer.shouldRun(changed and 1, (changed and 0x81) != 128)) {
                    val overlay = Colors.overlay
                    val shape: SurfaceShape = GraphicsDefaults.rectangle
                    // The modifier passes Modifiers.root, the overlay colour and the rectangle
                    // shape to androidx.compose.foundation.a_2.b and chains the result with a
                    // second modifier through then.
                    CardOverlay.show(
                        androidx.compose.foundation.a_2.b(Modifiers.root, overlay, shape)
                            .then(androidx.compose.foundation.layout.d_2.c),
                        composer,
                        6
                    )
                } else {
                    // When shouldRun returns false, the overlay is not drawn and the composer
                    // skips the group instead.
                    composer.skipGroup()
                }
                return kotlin.Unit
            }
            1 -> {
                p1 as AnimatedScope
                // The scheme may be null; a null or unlisted scheme matches none of the cases
                // below and falls through to the Insecure lock icon.
                val scheme = p2 as String?
                val composer = p3 as UiComposer
                p4 as Int
                when (scheme) {
                    "chrome", "data", "file", "about" -> {
                        // The chrome, data, file and about schemes all share the tag icon, shown
                        // with a null content description and the standard icon tint.
                        composer.startGroup(-1878553674)
                        var tagIcon: VectorIcon? = IconCache.tagIcon
                        // The icon is built only while the cache field is null; after the first
                        // build, IconCache.tagIcon holds it and later calls skip the path
                        // recording.
                        if (tagIcon == null) {
                            val builder = VectorIconBuilder("Filled.Tag", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val fillType = VectorDefaults.fillType
                            val fill = SolidFill(Colors.pathFill)
                            val path = PathRecorder()
                            // The outline starts at (20,10) and mixes absolute points with
                            // relative steps, e.g. lineTo(20,8) then horizontalLineBy(-4) reaches
                            // (16,8); every point stays within 4..20, inside the 24-unit values
                            // given to the builder.
                            path.moveTo(20.0f, 10.0f)
                            path.lineTo(20.0f, 8.0f)
                            path.horizontalLineBy(-4.0f)
                            path.lineTo(16.0f, 4.0f)
                            path.horizontalLineBy(-2.0f)
                            path.verticalLineBy(4.0f)
                            path.horizontalLineBy(-4.0f)
                            path.lineTo(10.0f, 4.0f)
                            path.lineTo(8.0f, 4.0f)
                            path.verticalLineBy(4.0f)
                            path.lineTo(4.0f, 8.0f)
                            path.verticalLineBy(2.0f)
                            path.horizontalLineBy(4.0f)
                            path.verticalLineBy(4.0f)
                            path.lineTo(4.0f, 14.0f)
                            path.verticalLineBy(2.0f)
                            path.horizontalLineBy(4.0f)
                            path.verticalLineBy(4.0f)
                            path.horizontalLineBy(2.0f)
                            path.verticalLineBy(-4.0f)
                            path.horizontalLineBy(4.0f)
                            path.verticalLineBy(4.0f)
                            path.horizontalLineBy(2.0f)
                            path.verticalLineBy(-4.0f)
                            path.horizontalLineBy(4.0f)
                            path.verticalLineBy(-2.0f)
                            path.horizontalLineBy(-4.0f)
                            path.verticalLineBy(-4.0f)
                            path.horizontalLineBy(4.0f)
                            path.close()
                            // The second closed subpath is a 4 by 4 square traced from (14,14) to
                            // (10,14), (10,10), (14,10) and back, lying inside the outline's
                            // central area.
                            path.moveTo(14.0f, 14.0f)
                            path.horizontalLineBy(-4.0f)
                            path.verticalLineBy(-4.0f)
                            path.horizontalLineBy(4.0f)
                            path.verticalLineBy(4.0f)
                            path.close()
                            // Adds the recorded nodes with the solid fill as one path, then
                            // build() produces the icon that is cached for later calls.
                            VectorIconBuilder.addPath(builder, path.nodes, fill)
                            tagIcon = builder.build()
                            IconCache.tagIcon = tagIcon
                        }
                        // The group opened above is closed before returning, so the composer's
                        // group nesting stays balanced for this branch.
                        IconComposable.show(tagIcon, null, null, Colors.iconTint, composer, 3120, 4)
                        composer.endGroup(false)
                        return kotlin.Unit
                    }
                    "reader" -> {
                        // The reader icon is tinted with the accent colour read from the current
                        // ColorPalette local, so its colour follows the palette provided by the
                        // surrounding composition.
                        composer.startGroup(-1878956829)
                        IconComposable.show(
                            ReaderIcons.reader(),
                            "Reader",
                            null,
                            (composer.current(ColorPaletteLocals.local) as ColorPalette).accentColor(),
                            composer,
                            48,
                            4
                        )
                        composer.endGroup(false)
                        return kotlin.Unit
                    }
                    "https" -> {
                        composer.startGroup(-1879298325)
                        // The https case uses the secure icon with a fixed colour built from a
                        // constant through GraphicsDefaults.color, not a palette value.
                        IconComposable.show(SecureIcons.secure(), "Secure", null, GraphicsDefaults.color(4278232320L), composer, 3120, 4)
                        composer.endGroup(false)
                        return kotlin.Unit
                    }
                }
                // Reached only when no case above returned, i.e. any other scheme, including null;
                // it opens its own group and shows the open-lock icon labelled Insecure.
                composer.startGroup(-1878227957)
                var lockOpenIcon: VectorIcon? = IconCache.lockOpenIcon
                // Built lazily in the same way as the tag icon and cached in
                // IconCache.lockOpenIcon.
                if (lockOpenIcon == null) {
                    val builder = VectorIconBuilder("Filled.LockOpen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorDefaults.fillType
                    val fill = SolidFill(Colors.pathFill)
                    // The first subpath, from (12,17), is four relative curves, each ending two
                    // units away: at (14,15), (12,13), (10,15) and back at (12,17), a closed round
                    // shape centred on (12,15).
                    val path: PathRecorder = PathStart.at(12.0f, 17.0f)
                    path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.smoothCurveBy(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.smoothCurveBy(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.smoothCurveBy(0.9f, 2.0f, 2.0f, 2.0f)
                    path.close()
                    // The second subpath starts at (18,8) and uses 2-unit corner curves, e.g. the
                    // curveBy from (6,8) ends at (4,10); the body spans 4..20 across and 8..22
                    // down.
                    path.moveTo(18.0f, 8.0f)
                    path.horizontalLineBy(-1.0f)
                    path.lineTo(17.0f, 6.0f)
                    path.curveBy(0.0f, -2.76f, -2.24f, -5.0f, -5.0f, -5.0f)
                    path.smoothCurveTo(7.0f, 3.24f, 7.0f, 6.0f)
                    path.horizontalLineBy(1.9f)
                    path.curveBy(0.0f, -1.71f, 1.39f, -3.1f, 3.1f, -3.1f)
                    path.curveBy(1.71f, 0.0f, 3.1f, 1.39f, 3.1f, 3.1f)
                    path.verticalLineBy(2.0f)
                    path.lineTo(6.0f, 8.0f)
                    path.curveBy(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                    path.verticalLineBy(10.0f)
                    path.curveBy(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.horizontalLineBy(12.0f)
                    path.curveBy(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                    path.lineTo(20.0f, 10.0f)
                    path.curveBy(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.close()
                    // The third subpath is the 12 by 10 rectangle from (6,10) to (18,20), inside
                    // the outer body outline.
                    path.moveTo(18.0f, 20.0f)
                    path.lineTo(6.0f, 20.0f)
                    path.lineTo(6.0f, 10.0f)
                    path.horizontalLineBy(12.0f)
                    path.verticalLineBy(10.0f)
                    path.close()
                    VectorIconBuilder.addPath(builder, path.nodes, fill)
                    lockOpenIcon = builder.build()
                    IconCache.lockOpenIcon = lockOpenIcon
                }
                // Unlike the tag icon, this one carries the Insecure description, so accessibility
                // services have a label for it.
                IconComposable.show(lockOpenIcon, "Insecure", null, Colors.iconTint, composer, 3120, 4)
                composer.endGroup(false)
                return kotlin.Unit
            }
            2 -> {
                p1 as AnimatedScope
                // The label depends only on the enum ordinal, so reordering the FocusItem entries
                // changes which label each item gets.
                val target = p2 as FocusItem
                val composer = p3 as UiComposer
                p4 as Int
                val contentDescription: String
                when (target.ordinal) {
                    0 -> {
                        // Ordinals 0, 6 and 7 use fixed English text but still open and close an
                        // empty group with their own key; ordinals 1 to 5 instead pass their own
                        // key and a string resource id to StringResources.groupedString.
                        composer.startGroup(-1445066544)
                        composer.endGroup(false)
                        contentDescription = "Home"
                    }
                    1 -> contentDescription = StringResources.groupedString(composer, -2124914153, R.string.leave_fullscreen, composer, false)
                    2 -> contentDescription = StringResources.groupedString(composer, -2124911378, R.string.go_back, composer, false)
                    3 -> contentDescription = StringResources.groupedString(composer, -2124908783, R.string.go_forward, composer, false)
                    4 -> contentDescription = StringResources.groupedString(composer, -2124906131, R.string.reload, composer, false)
                    5 -> contentDescription = StringResources.groupedString(composer, -2124903507, R.string.search, composer, false)
                    6 -> {
                        composer.startGroup(1235125229)
                        composer.endGroup(false)
                        contentDescription = "Zoom +"
                    }
                    7 -> {
                        composer.startGroup(1235176815)
                        composer.endGroup(false)
                        contentDescription = "Zoom -"
                    }
                    else -> {
                        // An ordinal outside 0..7 opens and closes a group, then throws
                        // UnmatchedBranchException, so no text is drawn.
                        composer.startGroup(-2124915615)
                        composer.endGroup(false)
                        throw UnmatchedBranchException(0)
                    }
                }
                // The label is drawn with labelStyle from the current TypeScale local and
                // TextAlignment(3).
                val style = (composer.current(TypeScaleLocals.local) as TypeScale).labelStyle
                MaterialText.show(
                    contentDescription,
                    null,
                    0L,
                    0L,
                    null,
                    0L,
                    TextAlignment(3),
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    style,
                    composer,
                    0,
                    3072,
                    56830
                )
                return kotlin.Unit
            }
            3 -> {
                // Variant 3 draws nothing: it casts its four arguments and returns a new
                // ZoomHolder built from them in the same order.
                val scope = p1 as TaskContext
                val context2 = p2 as Context
                val holder = p3 as ZoomState
                val state4 = p4 as ZoomKey
                return ZoomHolder(scope, context2, holder, state4)
            }
            else -> {
                // Every variant outside 0..3 lands here, e.g. variant 4 or -1, and shows a reader
                // toggle icon.
                p1 as AnimatedScope
                val handled = p2 as Boolean
                val composer = p3 as UiComposer
                p4 as Int
                // When handled is true the Reader OFF icon is shown, otherwise the Reader icon;
                // both pass 0L as tint and use a different group key for each state.
                if (handled) {
                    composer.startGroup(-27305667)
                    IconComposable.show(ReaderOffIcons.readerOff(), "Reader OFF", null, 0L, composer, 48, 12)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-27100230)
                    IconComposable.show(ReaderIcons.reader(), "Reader", null, 0L, composer, 48, 12)
                    composer.endGroup(false)
                }
                return kotlin.Unit
            }
        }
    }
}
