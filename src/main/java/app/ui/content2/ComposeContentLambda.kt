/*
 * Supplies many small Compose content bodies through one three-argument function type and picks
 * the body by the switchId fixed at construction. Most branches take a Composer and an Int of
 * flags in the second and third arguments. They either emit UI (an icon, a text label, or a Row or
 * Column of fixed size holding two icons) or skip to the end of the group when the composer
 * reports no work. Two branches instead act as layout measure blocks that take a MeasureScope, a
 * Measurable and Constraints. Two icons are built from vector path commands on first use and kept
 * in static fields for later calls. A switchId with no branch is passed on to ToolbarIconContents
 * with the same three arguments.
 */
package app.ui.content2

import arrowicons.ArrowIcons
import closeicons.CloseIcons
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import constraintutil.Constraints
import constraintutil.ConstraintsUtil
import kp.o_2 as ComposeFunction3
import graphics.ColorValues
import graphics.SolidColorBrush
import layout.Arrangements
import compose.layout.BoxScope
import layout.ColumnPolicies
import layout.RowPolicies
import app.core3.BundleFactory
import materialtext.BasicMaterialText
import app.ui.IconComposable
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import measure.Measurable
import measure.MeasureScope
import mediaicons.MediaIcons
import app.typeface.TypefaceCompatBase
import navicons.NavigationIcons
import node.NodeSetters
import nodekeys.NodeKeys
import pathutil.PathHelpers
import removeicons.ElementSpec
import replayicons.ReplayIcons
import runtime.ComposeHelpers
import runtime.Composer
import spacing.MeasureSpacing
import spacing.OffsetPlacement
import app.util.ComposeUtil
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import app.support.RestartIconCache
import vector.ArcToCommand
import vector.CloseCommand
import vector.HorizontalLineCommand
import vector.MoveToCommand
import vector.PathBuilder
import vector.RelativeHorizontalLineCommand
import vector.RelativeVerticalLineCommand
import vector.VectorBuilder
import vector.VectorDefaults
import zoomicons.IconCatalog

/**
 * switchId is read on every invoke, so an instance always runs the same branch; it is the only
 * state the class holds.
 */
class ComposeContentLambda(@JvmField val switchId: Int) : ComposeFunction3 {

    /**
     * The casts at the start of each branch throw ClassCastException if the caller passes
     * arguments that do not match the chosen switchId. p1 is read only by branches 17, 18 and 19.
     * Branches 0 to 17 return Unit. Branches 18 and 19 return whatever scope.layout returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (switchId) {
            0 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                // When shouldExecute returns false, the body is not run and skipToGroupEnd keeps
                // the output from the previous composition; every composable branch follows this
                // pattern.
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The Modifier built here from the empty modifier with 8f is what the icon
                    // call below receives as its modifier.
                    val padding = androidx.compose.foundation.layout.a_2.l(EmptyModifier.instance, 8f)
                    // The icon is built lazily and stored in a static field on ElementSpec, so the
                    // path commands below run only while that field is still null.
                    var removeIcon = ElementSpec.filledRemove
                    if (removeIcon == null) {
                        // Declares the icon as 24 by 24 with a 24 by 24 viewport, so the path
                        // coordinates below are in those units.
                        val builder = VectorBuilder("Filled.Remove", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.defaultFillType
                        val fill = SolidColorBrush(ColorValues.black)
                        val nodes = ArrayList<Any>(32)
                        // Traced: start at (19,13), draw horizontally to x 5, go up 2 to y 11, go
                        // right 14 back to x 19, then go down 2 to y 13. The result is a 14 by 2
                        // bar spanning x 5 to 19 and y 11 to 13.
                        nodes.add(MoveToCommand(19f, 13f))
                        nodes.add(HorizontalLineCommand(5f))
                        nodes.add(RelativeVerticalLineCommand(-2f))
                        nodes.add(RelativeHorizontalLineCommand(14f))
                        nodes.add(RelativeVerticalLineCommand(2f))
                        // closeAndBuild receives the close command, the builder, the node list and
                        // the black fill, and its result becomes the cached icon.
                        removeIcon = PathHelpers.closeAndBuild(nodes, CloseCommand.instance, builder, nodes, fill)
                        // Writing the field here means later compositions reuse this instance and
                        // skip the path building entirely.
                        ElementSpec.filledRemove = removeIcon
                    }
                    IconComposable.icon(removeIcon, "", padding, 0L, composer, 432, 8)
                } else composer.skipToGroupEnd()
                Unit
            }
            1 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    val padding = androidx.compose.foundation.layout.a_2.l(EmptyModifier.instance, 8f)
                    // The icon comes from ReplayIcons.toggleIcon on every composition, so whatever
                    // caching it has lives inside that call.
                    IconComposable.icon(ReplayIcons.toggleIcon(), "", padding, 0L, composer, 432, 8)
                } else composer.skipToGroupEnd()
                Unit
            }
            2 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // This 50f size modifier is the one materialized against the composer and set
                    // on the row node further down.
                    val size = androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 50f)
                    val alignment = Alignments.rowAlignment
                    // The measure policy is built from the shared row arrangement and vertical
                    // alignment, and it is attached to the node with setMeasurePolicy after the
                    // node exists.
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, alignment, composer, 48)
                    val keyLong = composer.compoundKeyHash
                    // Folds the 64-bit compound key into an Int by xoring its high half into its
                    // low half. For example, 0x0000000100000002 gives 0x00000003 after toInt.
                    val keyHash = (keyLong xor (keyLong ushr 32)).toInt()
                    // The composition locals are captured at this point and later set on the node,
                    // so the node sees the locals in scope at this call site.
                    val localMap = composer.currentCompositionLocalMap()
                    // materialize resolves any composed modifier elements against this composer
                    // before the result is stored on the node.
                    val modifier = ComposedModifiers.materialize(composer, size)
                    val factory = NodeSetters.factory
                    // The node group must be opened before the node is created or reused and must
                    // be closed by end(true) after the children, otherwise the composer's group
                    // structure is unbalanced.
                    composer.startReusableNode()
                    // A node is created with the factory only while the composer is inserting new
                    // content. On recomposition, the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash is written only on first insertion or when the remembered value
                    // differs, which avoids a redundant write on each recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, modifier, NodeSetters.setModifier)
                    // Both icons are emitted inside the open node, so they become the row's
                    // children in this order: the auto-mirrored right arrow first, then the row
                    // arrow.
                    IconComposable.icon(TypefaceCompatBase.autoMirroredKeyboardArrowRight(), null, null, 0L, composer, 48, 12)
                    IconComposable.icon(ArrowIcons.rowArrow(), null, null, 0L, composer, 48, 12)
                    // Closes the node group opened by startReusableNode above.
                    composer.end(true)
                } else composer.skipToGroupEnd()
                Unit
            }
            3 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Same as branch 2 except that the two child icons are emitted in the opposite
                    // order.
                    val size = androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 50f)
                    val alignment = Alignments.rowAlignment
                    val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, alignment, composer, 48)
                    val keyLong = composer.compoundKeyHash
                    val keyHash = (keyLong xor (keyLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, size)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, modifier, NodeSetters.setModifier)
                    // The row arrow is placed first here, which is the reverse of branch 2.
                    IconComposable.icon(ArrowIcons.rowArrow(), null, null, 0L, composer, 48, 12)
                    IconComposable.icon(TypefaceCompatBase.autoMirroredKeyboardArrowRight(), null, null, 0L, composer, 48, 12)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                Unit
            }
            4 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Column counterpart of branch 2: the node gets a column measure policy built
                    // from the column arrangement and horizontal alignment, and a 50f size
                    // modifier.
                    val size = androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 50f)
                    val alignment = Alignments.columnAlignment
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer, 48)
                    val keyLong = composer.compoundKeyHash
                    val keyHash = (keyLong xor (keyLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, size)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, modifier, NodeSetters.setModifier)
                    // The down-arrow icon comes first and the column arrow second, so the down
                    // arrow sits above it in the column.
                    IconComposable.icon(ComposeUtil.getKeyboardArrowDownIcon(), null, null, 0L, composer, 48, 12)
                    IconComposable.icon(ArrowIcons.columnArrow(), null, null, 0L, composer, 48, 12)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                Unit
            }
            5 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Same as branch 4 with the child icons in reversed order.
                    val size = androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 50f)
                    val alignment = Alignments.columnAlignment
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.columnArrangement, alignment, composer, 48)
                    val keyLong = composer.compoundKeyHash
                    val keyHash = (keyLong xor (keyLong ushr 32)).toInt()
                    val localMap = composer.currentCompositionLocalMap()
                    val modifier = ComposedModifiers.materialize(composer, size)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.updateNode(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.updateNode(composer, localMap, NodeSetters.setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        NodeKeys.applyCompoundKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeHelpers.updateNode(composer, modifier, NodeSetters.setModifier)
                    // The column arrow is first here, which is the reverse of branch 4.
                    IconComposable.icon(ArrowIcons.columnArrow(), null, null, 0L, composer, 48, 12)
                    IconComposable.icon(ComposeUtil.getKeyboardArrowDownIcon(), null, null, 0L, composer, 48, 12)
                    composer.end(true)
                } else composer.skipToGroupEnd()
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Shows a fixed label with the shared text color and the 8f modifier, using
                    // BasicMaterialText rather than MaterialText.
                    BasicMaterialText.text("Host config:", androidx.compose.foundation.layout.a_2.l(EmptyModifier.instance, 8f), ColorValues.textColor, 0L, null, 0L,
                        0L, 0, false, 0, 0, null, composer, 438, 0, 262136)
                } else composer.skipToGroupEnd()
                Unit
            }
            7 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The label is a hard-coded literal, unlike branch 8, which resolves its text
                    // from a string resource.
                    MaterialText.text("Proceed (not recommended)", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else composer.skipToGroupEnd()
                Unit
            }
            8 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The reload label is resolved from the string resource through the composer
                    // on each composition.
                    MaterialText.text(u3_2.S(R.string.reload, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                } else composer.skipToGroupEnd()
                Unit
            }
            9 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    MaterialText.text("Auto", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
                } else composer.skipToGroupEnd()
                Unit
            }
            10 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Unlike branches 0 and 1, this icon gets a content description and no
                    // modifier.
                    IconComposable.icon(BundleFactory.getLink(), "Source URL", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            11 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(ReplayIcons.replay(), "Replay", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            12 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    IconComposable.icon(CloseIcons.close(), "Close", null, 0L, composer, 48, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            13 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The download icon's content description is resolved from a string resource,
                    // so it follows the active locale.
                    IconComposable.icon(MediaIcons.download(), u3_2.S(R.string.download_video, composer), null, 0L, composer, 0, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            14 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // Same lazy pattern as branch 0: the speed icon is built once and kept on
                    // MediaIcons.speedIcon for reuse.
                    var speedIcon = MediaIcons.speedIcon
                    if (speedIcon == null) {
                        val builder = VectorBuilder("Filled.Speed", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val defaultFillType = VectorDefaults.defaultFillType
                        val fill = SolidColorBrush(ColorValues.black)
                        val path = PathBuilder()
                        path.moveTo(20.38f, 8.57f)
                        path.lineToRelative(-1.23f, 1.85f)
                        // This is a relative arc with both radii 8, the large-arc flag false and
                        // the sweep flag true, ending 0.22 left and 7.58 down from the current
                        // point.
                        path.arcToRelative(8f, 8f, false, true, -0.22f, 7.58f)
                        path.lineTo(5.07f, 18f)
                        // This arc uses absolute coordinates ending at (15.58, 6.85). It is added
                        // straight to the builder's node list, so it lands in sequence between the
                        // surrounding builder calls.
                        val arc = ArcToCommand(8f, 8f, 0f, false, true, 15.58f, 6.85f)
                        // nodes is the same list that PathBuilder appends to, so direct adds and
                        // builder calls share one ordered path.
                        val nodes = path.nodes
                        nodes.add(arc)
                        path.lineToRelative(1.85f, -1.23f)
                        // A second absolute arc with radius 10 that ends at (3.35, 19), added
                        // directly in path order like the one above.
                        nodes.add(ArcToCommand(10f, 10f, 0f, false, false, 3.35f, 19f))
                        path.arcToRelative(2f, 2f, false, false, 1.72f, 1f)
                        path.horizontalLineToRelative(13.85f)
                        path.arcToRelative(2f, 2f, false, false, 1.74f, -1f)
                        path.arcToRelative(10f, 10f, false, false, -0.27f, -10.44f)
                        path.close()
                        // Starts a second closed subpath for the needle shape inside the gauge
                        // outline.
                        path.moveTo(10.59f, 15.41f)
                        path.arcToRelative(2f, 2f, false, false, 2.83f, 0f)
                        path.lineToRelative(5.66f, -8.49f)
                        path.lineToRelative(-8.49f, 5.66f)
                        path.arcToRelative(2f, 2f, false, false, 0f, 2.83f)
                        path.close()
                        // Adds the whole node list as one path with the black fill. The icon is
                        // then built and cached for later compositions.
                        VectorBuilder.addPath(builder, nodes, fill)
                        speedIcon = builder.build()
                        MediaIcons.speedIcon = speedIcon
                    }
                    IconComposable.icon(speedIcon, u3_2.S(R.string.speed, composer), null, 0L, composer, 0, 12)
                } else composer.skipToGroupEnd()
                Unit
            }
            15 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    val title = u3_2.S(R.string.playback_speed, composer)
                    // Reads the current typography from the composition local, which must hold a
                    // TextStyleHolder, and applies its titleStyle to the heading.
                    val titleStyle = (composer.consume(LocalTypography.local) as TextStyleHolder).titleStyle
                    // The modifier takes 8f in its fourth value slot and 0f in the other three.
                    MaterialText.text(title, androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, 0f, 0f, 0f, 8f, 7), 0L, 0L,
                        null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                } else composer.skipToGroupEnd()
                Unit
            }
            16 -> {
                val composer = p2 as Composer
                val i = p3 as Int
                if (composer.shouldExecute(i and 1, (i and 0x11) != 16)) {
                    // The 24f size modifier is given to a painter loaded from the
                    // settings_timelapse drawable resource.
                    val size = androidx.compose.foundation.layout.d_2.h(EmptyModifier.instance, 24f)
                    IconComposable.painterIcon(com.google.ads.interactivemedia.v3.impl.u_2.s(R.drawable.settings_timelapse, composer, 6),
                        null, size, 0L, composer, 432, 8)
                } else composer.skipToGroupEnd()
                Unit
            }
            17 -> {
                // Branch 17 is the only composable branch that takes a value in p1: the text to
                // display.
                val memoryInfoText = p1 as String
                val composer = p2 as Composer
                var i = p3 as Int
                // If the caller passed no change state for the text, it is computed here. For
                // example, with i = 0 and a text that differs from the last composition, i becomes
                // 4; with an unchanged text, i becomes 2.
                if ((i and 6) == 0) {
                    i = i or if (composer.changed(memoryInfoText)) 4 else 2
                }
                // Unlike the other branches, this skip test also takes the text's change bits into
                // account, so a changed string forces the text to be redrawn.
                if (composer.shouldExecute(i and 1, (i and 0x13) != 18)) {
                    // The 4f in the second modifier slot and the 14 sp size style the text. The
                    // text's change bits from i are merged into the flags passed on to
                    // MaterialText.
                    MaterialText.text(memoryInfoText, androidx.compose.foundation.layout.a_2.p(EmptyModifier.instance, 0f, 4f, 0f, 0f, 13), ColorValues.textColor,
                        RestartIconCache.sp(14), null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        (i and 0xe) or 0xdb0, 0, 131056)
                } else composer.skipToGroupEnd()
                Unit
            }
            18 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Converts the horizontal spacing to whole pixels through the scope's density. For
                // example, if it rounds to 8 px, extra is 16.
                val spacePx = scope.roundToPx(MeasureSpacing.horizontal)
                val constraintsValue = constraints.value
                val extra = spacePx * 2
                // The child is measured against constraints adjusted by extra on the horizontal
                // axis only, and the vertical axis is left as is.
                val placeable = measurable.measure(ConstraintsUtil.offset(extra, 0, constraintsValue))
                val height = placeable.height
                // Reports the child's width minus extra as this layout's width and keeps its
                // height. With spacePx 8, a child 216 wide and 40 high gives a 200 by 40 layout,
                // placed through OffsetPlacement with spacePx.
                scope.layout(placeable.width - extra, height, emptyMap(), OffsetPlacement(spacePx, 1, placeable))
            }
            19 -> {
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // Vertical counterpart of branch 18: the spacing is taken from
                // MeasureSpacing.vertical and applied to heights instead of widths.
                val spacePx = scope.roundToPx(MeasureSpacing.vertical)
                val constraintsValue = constraints.value
                val extra = spacePx * 2
                // Here the child's constraints are adjusted by extra on the vertical axis only.
                val placeable = measurable.measure(ConstraintsUtil.offset(0, extra, constraintsValue))
                val height = placeable.height - extra
                // Width is kept and the height was reduced by extra. With spacePx 8, a child 100
                // wide and 56 high gives a 100 by 40 layout, placed with OffsetPlacement using
                // spacePx and 0 instead of 1.
                scope.layout(placeable.width, height, emptyMap(), OffsetPlacement(spacePx, 0, placeable))
            }
            // Kinds 20 to 29 (the toolbar icons) are now app.browser.ui2.ToolbarIconContents.
            else -> app.browser.ui2.ToolbarIconContents(switchId).invoke(p1, p2, p3)
        }
    }
}
