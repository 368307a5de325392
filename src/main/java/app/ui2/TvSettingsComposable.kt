/*
 * Supplies the bodies of thirty small composable lambdas behind one three-argument function type,
 * choosing the body by the index fixed at construction: indices 0 through 28 each have their own
 * branch, and any other value falls to the last one. Each call casts its first argument to the
 * receiver scope that branch expects, its second to the ComposerImpl driving composition, and its
 * third to an integer of change flags. Most branches ask the composer whether they may skip. If
 * they may not, they emit a text, icon, spacer, row or section title. Several vector icons are
 * built on first use and kept in shared static fields, so later calls from any instance reuse the
 * same object.
 */
package app.ui2

import androidx.compose.foundation.layout.FillElement
import app.actions.ActionIcon
import app.animation.AnimatedScope
import app.arrows.ArrowDropUpCache
import app.close.CloseIcon
import app.dismiss.DismissIcon
import app.edit.EditIcon
import app.expand.ExpandMoreCache
import app.favorites.FavoritesIcon
import kp.o_2 as ComposeFunction3
import app.graphics.Colors
import app.graphics.SolidColorBrush
import app.intl.LocaleLists
import app.keyhash.KeyHashHelper
import compose.layout.Arrangement
import compose.layout.BoxScope
import app.layout.RowPolicies
import app.layout.RowScope
import app.layout.Spacers
import androidx.compose.foundation.lazy.LazyItemScope
import app.modifier.Alignments
import app.modifier.EmptyModifier
import app.modifier.Modifiers
import app.navicons.BackIcon
import app.navigation.BackIosCache
import app.navigation.NavigationIcons
import app.node.NodeOps
import app.runtime.ComposerImpl
import app.runtime.ComposerUpdater
import app.sections.SectionHeader
import app.settings.SettingsItems
import app.swap.SwapVertCache
import app.dispatch3.TextStyle
import app.ui.ColorScheme
import app.ui.IconComposable
import app.ui.LocalColorScheme
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import app.update.UpdateIcon
import app.vector.LineToNode
import app.vector.MoveToNode
import app.vector.PathBuilder
import app.vector.PathDefaults
import app.vector.RelativeLineToNode
import app.vector.VectorBuilder
import app.vector.VectorPathDefaults
import app.vectors.VectorPaths
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2

/**
 * The index field never changes after construction and picks the branch on every call. If the
 * caller passes a receiver of another type than that branch casts to, the first cast throws
 * ClassCastException before anything is emitted.
 */
class TvSettingsComposable(@JvmField val index: Int) : ComposeFunction3 {

    /**
     * Always returns Unit. Its only effects are the calls made on the composer, or an exception
     * when a cast fails.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? {

        // Shared starting modifier for branches 5, 6, 11, 28 and the last branch. Branches 26 and
        // 27 read EmptyModifier.instance directly, which is the same value.
        val modifier = EmptyModifier.instance

        when (index) {
            0 -> {
                arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                // Bit 0 of flags is passed as the first argument, and the second is false only
                // when flags masked with 0x11 equals 16. For example, flags 16 gives 16, so the
                // second argument is false. Flags 17 gives 17, and flags 0 gives 0, so both give
                // true. When shouldExecute returns false, the else branch skips the group.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val fill: FillElement = androidx.compose.foundation.layout.d_2.a
                    val alignment = Alignments.centerVertically
                    // Children are centered horizontally by Arrangement.center and vertically by
                    // centerVertically.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangement.center, alignment, composer, 54)
                    val hash = composer.compoundKeyHash
                    // Folds the 64-bit compound key hash into an Int by XOR-ing its high half into
                    // its low half. For example, 0x0000000100000002 becomes 0x0000000100000003,
                    // and toInt keeps 3.
                    val keyHash = (hash xor (hash ushr 32)).toInt()
                    // The local map and the materialized modifier are read before the node starts,
                    // so the updates below can write both into it.
                    val localMap = composer.currentLocalMap()
                    val materialized = Modifiers.materialize(composer, fill)
                    val factory = NodeOps.nodeFactory
                    // Starts the node that the row's children attach to. It must be closed by the
                    // end(true) call after the icon, or the composer's groups stay unbalanced.
                    composer.startReusableNode()
                    // While inserting, a fresh node is made from the factory. Otherwise the node
                    // from the previous composition is reused in place.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposerUpdater.update(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposerUpdater.update(composer, localMap, NodeOps.setLocalMap)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs from the new one. Otherwise, the existing node keeps the value it
                    // already has.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashHelper.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposerUpdater.update(composer, materialized, NodeOps.setModifier)
                    // Uppercases with the first locale of the current locale list, so casing
                    // follows the user's language rules rather than a fixed locale.
                    val text = u3_2.S(R.string.update_now, composer)
                        .uppercase(LocaleLists.instance.current().first().platformLocale)
                    val white = Colors.white
                    // The label and the icon after it both use the same white color, so the button
                    // content stays one color whatever the theme is.
                    MaterialText.text(
                        text, null, white, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 384, 0, 131066
                    )
                    IconComposable.icon(UpdateIcon.vector(), null, null, white, composer, 3120, 4)
                    // Closes the node started by startReusableNode, so the text and icon above
                    // become the row's two children, in that order.
                    composer.end(true)
                } else {
                    // When the flags allow skipping, nothing inside the row is re-emitted.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                arg1 as RowScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The label takes the buttonText style from LocalTypography. The color is
                    // passed as 0L.
                    MaterialText.text(
                        u3_2.S(R.string.dont_show_again, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        null, (composer.consume(LocalTypography.local) as TextStyleHolder).buttonText, composer, 0, 0, 65534
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 2 and 3 emit the same back icon with the literal description
                    // "Back".
                    IconComposable.icon(BackIcon.vector(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(BackIcon.vector(), "Back", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Delegates to a new FavoritesHeaderContent on every call and passes all three
            // arguments unchanged. Casting and skipping for index 4 happen there.
            4 -> app.bookmarks.FavoritesHeaderContent().invoke(arg1, arg2, arg3)

            5 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Emits a spacer whose modifier comes from a_2.l applied to the empty modifier
                    // with 20f.
                    Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.l(modifier, 20f))
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                // Branch 6 has no skip check and emits the icon on every call. The third argument
                // is cast only to confirm its type.
                arg1 as AnimatedScope
                val composer = arg2 as ComposerImpl
                arg3 as Int
                val sized = androidx.compose.foundation.layout.d_2.h(modifier, 40f)
                // The cached icon is null until the first call in the process builds it. From then
                // on, every instance reads the stored vector.
                var icon = ArrowDropUpCache.icon
                if (icon == null) {
                    val builder = VectorBuilder("Filled.ArrowDropUp", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorPathDefaults.defaultFillType
                    val brush = SolidColorBrush(Colors.black)
                    val nodes = ArrayList<Any>(32)
                    // Traced, the path starts at (7,14), rises to (12,9), then falls to (17,14),
                    // which makes a triangle pointing up in the 24-by-24 viewport.
                    nodes.add(MoveToNode(7.0f, 14.0f))
                    nodes.add(RelativeLineToNode(5.0f, -5.0f))
                    nodes.add(RelativeLineToNode(5.0f, 5.0f))
                    icon = VectorPaths.addPathAndBuild(nodes, PathDefaults.pathStyle, builder, nodes, brush)
                    // Storing the result means later calls skip rebuilding the path.
                    ArrowDropUpCache.icon = icon
                }
                // The icon is tinted with the content color from the current LocalColorScheme, so
                // it follows theme changes, unlike the white icon in branch 0.
                IconComposable.icon(
                    icon, null, sized,
                    (composer.consume(LocalColorScheme.local) as ColorScheme).contentColor(), composer, 432, 0
                )
            }

            7 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The action icon is emitted with no content description.
                    IconComposable.icon(ActionIcon.vector(), null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            8 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 8, 12 and 15 emit the same edit icon, described by the text from
                    // u3_2.S for R.string.edit.
                    IconComposable.icon(EditIcon.vector(), u3_2.S(R.string.edit, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            9 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The swap icon is cached in SwapVertCache the same way the arrow icons are.
                    var icon = SwapVertCache.icon
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorPathDefaults.defaultFillType
                        val brush = SolidColorBrush(Colors.black)
                        val path = PathBuilder()
                        // The first subpath runs (16,17.01) → (16,10) → (14,10) → (14,17.01) →
                        // (11,17.01) → (15,21) → (19,17.01) → (16,17.01). That is a downward arrow
                        // with its tip at (15,21).
                        path.moveTo(16.0f, 17.01f)
                        path.verticalLineTo(10.0f)
                        path.horizontalLineToRelative(-2.0f)
                        path.verticalLineToRelative(7.01f)
                        path.horizontalLineToRelative(-3.0f)
                        path.lineTo(15.0f, 21.0f)
                        path.lineToRelative(4.0f, -3.99f)
                        path.horizontalLineToRelative(-3.0f)
                        path.close()
                        // The second subpath mirrors the first: an upward arrow with its tip at
                        // (9,3) and its shaft from x 8 to 10, down to y 14.
                        path.moveTo(9.0f, 3.0f)
                        path.lineTo(5.0f, 6.99f)
                        path.horizontalLineToRelative(3.0f)
                        path.verticalLineTo(14.0f)
                        path.horizontalLineToRelative(2.0f)
                        path.verticalLineTo(6.99f)
                        path.horizontalLineToRelative(3.0f)
                        path.lineTo(9.0f, 3.0f)
                        path.close()
                        // Both subpaths are added as one path with a black brush, then built.
                        // Callers recolor the icon through the tint argument.
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        icon = builder.build()
                        SwapVertCache.icon = icon
                    }
                    IconComposable.icon(icon, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            10 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 10, 13 and 16 emit the same icon, from x4_2.q(). Its description is
                    // the text from u3_2.S for R.string.delete.
                    IconComposable.icon(x4_2.q(), u3_2.S(R.string.delete, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Like branch 6, this branch has no skip check.
            11 -> {
                arg1 as AnimatedScope
                val composer = arg2 as ComposerImpl
                arg3 as Int
                val sized = androidx.compose.foundation.layout.d_2.h(modifier, 40f)
                // The path runs (7,10) → (12,15) → (17,10), a triangle pointing down, and is
                // cached in NavigationIcons.arrowDropDown.
                var icon = NavigationIcons.arrowDropDown
                if (icon == null) {
                    val builder = VectorBuilder("Filled.ArrowDropDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = VectorPathDefaults.defaultFillType
                    val brush = SolidColorBrush(Colors.black)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(MoveToNode(7.0f, 10.0f))
                    nodes.add(RelativeLineToNode(5.0f, 5.0f))
                    nodes.add(RelativeLineToNode(5.0f, -5.0f))
                    icon = VectorPaths.addPathAndBuild(nodes, PathDefaults.pathStyle, builder, nodes, brush)
                    NavigationIcons.arrowDropDown = icon
                }
                IconComposable.icon(
                    icon, null, sized,
                    (composer.consume(LocalColorScheme.local) as ColorScheme).contentColor(), composer, 432, 0
                )
            }

            12 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(EditIcon.vector(), u3_2.S(R.string.edit, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            13 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(x4_2.q(), u3_2.S(R.string.delete, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            14 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The chevron icon is built once and cached in BackIosCache.
                    var icon = BackIosCache.icon
                    if (icon == null) {
                        val builder = VectorBuilder(
                            "Filled.ArrowBackIosNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                            96
                        )
                        val fillType = VectorPathDefaults.defaultFillType
                        val brush = SolidColorBrush(Colors.black)
                        val nodes = ArrayList<Any>(32)
                        // Traced, the points are (17.77,3.77) → (16,2) → (6,12) → (16,22) →
                        // (17.77,20.23) → (9.54,12). That is a filled chevron pointing left.
                        nodes.add(MoveToNode(17.77f, 3.77f))
                        nodes.add(RelativeLineToNode(-1.77f, -1.77f))
                        nodes.add(RelativeLineToNode(-10.0f, 10.0f))
                        nodes.add(RelativeLineToNode(10.0f, 10.0f))
                        nodes.add(RelativeLineToNode(1.77f, -1.77f))
                        nodes.add(RelativeLineToNode(-8.23f, -8.23f))
                        icon = VectorPaths.addPathAndBuild(nodes, PathDefaults.pathStyle, builder, nodes, brush)
                        BackIosCache.icon = icon
                    }
                    // Unlike branches 2 and 3, this back icon takes its description from
                    // R.string.go_back instead of a literal.
                    IconComposable.icon(icon, u3_2.S(R.string.go_back, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(EditIcon.vector(), u3_2.S(R.string.edit, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            16 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(x4_2.q(), u3_2.S(R.string.delete, composer), null, 0L, composer, 0, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            17 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 17 and 25 both use the literal "Close", but they draw different
                    // icons: DismissIcon here and CloseIcon in branch 25.
                    IconComposable.icon(DismissIcon.vector(), "Close", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            18 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Branches 18, 19 and 20 emit section titles whose text comes from u3_2.S for
                    // a string resource.
                    SettingsItems.sectionTitle(u3_2.S(R.string.extensions, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            19 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    SettingsItems.sectionTitle(u3_2.S(R.string.data_and_privacy, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            20 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    SettingsItems.sectionTitle(u3_2.S(R.string.browser_label, composer), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            21 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // This title is the literal "Info", and it is passed flags 6 rather than the 0
                    // used by the resource-based titles.
                    SettingsItems.sectionTitle("Info", composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            22 -> {
                arg1 as LazyItemScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Emits the version entry with flags 0. No text argument is passed.
                    SettingsItems.appVersionInfo(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            23 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(NavigationIcons.home(), "Home", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            24 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The icon is cached in the static field b and is read and written only when
                    // it is null here.
                    var icon = com.google.ads.interactivemedia.v3.impl.u_2.b
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.CropSquare", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorPathDefaults.defaultFillType
                        val brush = SolidColorBrush(Colors.black)
                        val path = PathBuilder()
                        // The outer subpath traces a 16-unit square from (4,4) to (20,20) with
                        // corners rounded by curves 2 units wide, starting at (18,4).
                        path.moveTo(18.0f, 4.0f)
                        path.lineTo(6.0f, 4.0f)
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.verticalLineToRelative(12.0f)
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.lineTo(20.0f, 6.0f)
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        path.close()
                        // The inner subpath traces the square (6,6) to (18,18), which leaves a
                        // 2-unit outline frame inside the outer rounded square.
                        path.moveTo(18.0f, 18.0f)
                        path.lineTo(6.0f, 18.0f)
                        path.lineTo(6.0f, 6.0f)
                        path.horizontalLineToRelative(12.0f)
                        path.verticalLineToRelative(12.0f)
                        path.close()
                        VectorBuilder.addPath(builder, path.nodes, brush)
                        icon = builder.build()
                        com.google.ads.interactivemedia.v3.impl.u_2.b = icon
                    }
                    // The icon is described with the literal "Fullscreen", although it is built
                    // under the name Filled.CropSquare.
                    IconComposable.icon(icon, "Fullscreen", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            25 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    IconComposable.icon(CloseIcon.vector(), "Close", null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            26 -> {
                arg1 as BoxScope
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The modifier comes from a_2.p with 8f in its second slot and zero in the
                    // other three.
                    val padded = androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, 0.0f, 8f, 0.0f, 0.0f, 13)
                    var icon = ExpandMoreCache.icon
                    if (icon == null) {
                        val builder = VectorBuilder("Filled.ExpandMore", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fillType = VectorPathDefaults.defaultFillType
                        val brush = SolidColorBrush(Colors.black)
                        val nodes = ArrayList<Any>(32)
                        // Traced, the points are (16.59,8.59) → (12,13.17) → (7.41,8.59) → (6,10)
                        // → (12,16) → (18,10). That is a chevron pointing down.
                        nodes.add(MoveToNode(16.59f, 8.59f))
                        nodes.add(LineToNode(12.0f, 13.17f))
                        nodes.add(LineToNode(7.41f, 8.59f))
                        nodes.add(LineToNode(6.0f, 10.0f))
                        nodes.add(RelativeLineToNode(6.0f, 6.0f))
                        nodes.add(RelativeLineToNode(6.0f, -6.0f))
                        icon = VectorPaths.addPathAndBuild(nodes, PathDefaults.pathStyle, builder, nodes, brush)
                        ExpandMoreCache.icon = icon
                    }
                    // The padded modifier is passed as the icon's modifier, and no content
                    // description is given.
                    IconComposable.icon(icon, null, padded, 0L, composer, 432, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            27 -> {
                // Branch 27 also has no skip check, so the description text is emitted on every
                // call. Its padding is built the same way as in branch 26.
                arg1 as AnimatedScope
                val composer = arg2 as ComposerImpl
                arg3 as Int
                val padded = androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, 0.0f, 8f, 0.0f, 0.0f, 13)
                MaterialText.text(
                    u3_2.S(R.string.app_lock_description, composer), padded, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    null, (composer.consume(LocalTypography.local) as TextStyleHolder).bodyText, composer, 48, 0, 65532
                )
            }

            28 -> {
                // The Boolean receiver is cast but never read, so both the true and false cases
                // render the same label.
                arg1 as Boolean
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The label takes the labelText style from LocalTypography. The text modifier
                    // comes from a_2.l with 10f.
                    val style: TextStyle = (composer.consume(LocalTypography.local) as TextStyleHolder).labelText
                    MaterialText.text(
                        "ARROW", androidx.compose.foundation.layout.a_2.l(modifier, 10f), 0L, 0L, null, 0L, null, 0L, 0,
                        false, 0, 0, null, style, composer, 54, 0, 65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Reached for index 29 and for any other index, including negative ones. Its
                // arguments must match the Boolean receiver, or the first cast throws.
                arg1 as Boolean
                val composer = arg2 as ComposerImpl
                val flags = arg3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Identical to branch 28 apart from the literal text "CIRCLE".
                    val style: TextStyle = (composer.consume(LocalTypography.local) as TextStyleHolder).labelText
                    MaterialText.text(
                        "CIRCLE", androidx.compose.foundation.layout.a_2.l(modifier, 10f), 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0, null, style, composer, 54, 0, 65532
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        // Every branch, including the delegated one, ends here. Any value returned by
        // FavoritesHeaderContent is discarded.
        return Unit
    }
}
