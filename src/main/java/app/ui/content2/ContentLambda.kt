/*
 * Hosts four composable bodies behind one Function3 and picks one by kind, feeding it the captured
 * value and flag set at construction. Kind 0 draws a centered icon in a full-size box, kind 1 a
 * text label naming a speed option, kind 2 an add button or nothing, and any other kind shows
 * image content that depends on the load state, with an optional selection mark. Each branch reads
 * the Composer from the second argument and the changed mask from the third. When shouldExecute
 * declines, the branch calls skipToGroupEnd. Only the image branch uses the first argument, which
 * it casts to ImageContentScope.
 */
package app.ui.content2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.buttons.AddButtons
import app.components.Spinners
import app.controls.FallbackLabels
import app.graphics.IconGraphic
import app.images.ImageContentScope
import app.images.ImageContents
import app.images.ImageLoadState
import app.images.ImageLoaded
import app.images.ImageLoading
import app.layout.LayoutHelpers
import app.marks.SelectionMarks
import app.playback.SpeedOption
import app.runtime.ComposeHelpers
import app.widgets.IconViews
import app.widgets.Palette
import app.widgets.PaletteLocals
import app.widgets.StyleLocals
import app.widgets.TextStyles
import app.widgets.Texts

class ContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own bodies, and every other value falls
     * through to the image body; the first constructor always sets 1.
     */
    @JvmField
    val kind: Int

    /**
     * Input of the chosen branch, cast in invoke to IconGraphic for kind 0, SpeedOption for 1, a
     * () -> Unit for 2 and String for any other kind, so a value that does not match kind throws
     * ClassCastException only when the lambda is invoked.
     */
    @JvmField
    val captured: Any?

    @JvmField
    val flag: Boolean

    /**
     * Builds the speed-label body; flag picks the compact 6 dp padding over the 10 dp one.
     */
    constructor(speed: SpeedOption, flag: Boolean) {
        kind = 1
        captured = speed
        this.flag = flag
    }

    /**
     * General form for the other kinds; the caller must pair kind with a captured value of the
     * type that branch casts to.
     */
    constructor(flag: Boolean, captured: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val icon = captured as IconGraphic
                val composer = p2 as Composer
                val changed = p3 as Int
                // If shouldExecute returns false, nothing is emitted and skipToGroupEnd keeps the
                // previous composition's content for this group.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val boxModifier = Modifier.fillMaxSize()
                    // Top-start box policy without propagated minimum constraints; the icon places
                    // itself through its own align modifier.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    // Opens a layout node that must be closed by the endNode call at the end of
                    // this branch; a new node is created only while inserting, otherwise the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are written onto
                    // the node before its children are emitted.
                    ComposeHelpers.setValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    ComposeHelpers.setValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is rewritten only on first insertion or when the remembered
                    // value differs, so an unchanged position costs no update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeHelpers.setValue(composer, materialized, ComposeUiNode.SetModifier)
                    val center = Alignment.Center
                    val iconModifier = with(BoxScopeInstance) { Modifier.align(center) }
                    val tint: Long
                    // Both paths open a replace group with its own key, so toggling flag swaps
                    // groups cleanly instead of misreading slots; flag forces a white tint,
                    // otherwise the palette's content color is read inside the group.
                    if (flag) {
                        composer.startReplaceGroup(1655661536)
                        composer.endReplaceGroup()
                        tint = Color.White.value.toLong()
                    } else {
                        composer.startReplaceGroup(1655664388)
                        tint = (composer.consume(PaletteLocals.palette) as Palette).contentColor()
                        composer.endReplaceGroup()
                    }
                    // The icon gets an empty content description.
                    IconViews.icon(icon, "", iconModifier, tint, composer, 48, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val speed = captured as SpeedOption
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Maps the option's ordinal to its label, for example ordinal 2 gives
                    // "Normal"; any ordinal above 4 throws NoWhenBranchMatchedException.
                    val label = when (speed.ordinal) {
                        0 -> "Very Slow"
                        1 -> "Slow"
                        2 -> "Normal"
                        3 -> "Fast"
                        4 -> "Very Fast"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // The label style comes from the StyleLocals composition local, so it follows
                    // the nearest provided TextStyles.
                    val style = (composer.consume(StyleLocals.styles) as TextStyles).label
                    val compact = flag
                    Texts.text(
                        label,
                        if (compact) Modifier.padding(6.dp) else Modifier.padding(10.dp),
                        0L, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, style, composer, 0, 0, 65532,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val onAdd = captured as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // With flag false the add button is emitted; with flag true an empty replace
                    // group with a different key is emitted, so nothing is drawn.
                    if (!flag) {
                        composer.startReplaceGroup(-1423068048)
                        AddButtons.button(onAdd, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1422929664)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val fallbackText = captured as String
                val scope = p1 as ImageContentScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val center = Alignment.Center
                val topStart = Alignment.TopStart
                // When the caller gave no information about scope, the composer compares it with
                // the last one and records 4 if it changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(scope)) 4 else 2
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Collecting the painter's state makes this body recompose whenever the image
                    // load state changes.
                    val state = ComposeHelpers.collectState(scope.painter.state, composer).value as ImageLoadState
                    val loaded = state is ImageLoaded
                    // A loaded image is drawn by ImageContents.content with the same scope,
                    // passing on only the scope-related part of the changed mask.
                    if (loaded) {
                        composer.startReplaceGroup(-361811828)
                        ImageContents.content(scope, null, null, null, null, null, 0.0f, false, composer, changed and 0xe)
                        composer.endReplaceGroup()
                    } else {
                        // Any state that is neither loaded nor loading gets the fallback label
                        // instead of the spinner.
                        val loading = state is ImageLoading
                        val rectangle = RectangleShape
                        if (loading) {
                            composer.startReplaceGroup(-361808343)
                            // Fills the whole image area with a white rectangle so the spinner or
                            // label sits on a plain background.
                            val boxModifier = Modifier.fillMaxSize().background(Color.White, rectangle)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            ComposeHelpers.setValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            ComposeHelpers.setValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                            }
                            ComposeHelpers.setValue(composer, materialized, ComposeUiNode.SetModifier)
                            // A 40 dp spinner centered in the box, tinted black at 20 percent
                            // alpha.
                            Spinners.spinner(
                                with(BoxScopeInstance) { Modifier.size(40.dp).align(center) },
                                Color.Black.copy(alpha = 0.2f).value.toLong(), 0.0f, 0L, 0, 0.0f, composer, 48, 60,
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1669303142)
                            val boxModifier = Modifier.fillMaxSize().background(Color.White, rectangle)
                            val measurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val materialized = composer.materialize(boxModifier)
                            val factory = ComposeUiNode.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            ComposeHelpers.setValue(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                            ComposeHelpers.setValue(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                                LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                            }
                            ComposeHelpers.setValue(composer, materialized, ComposeUiNode.SetModifier)
                            // Shows the captured fallback text in a 40 dp centered slot; the box
                            // is closed right after by endNode.
                            FallbackLabels.label(
                                fallbackText,
                                with(BoxScopeInstance) { Modifier.size(40.dp).align(center) },
                                0L, composer, 0, 4,
                            )
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    }
                    // The selection mark is emitted after the state content, so it is drawn over
                    // the image, spinner or label alike.
                    if (flag) {
                        composer.startReplaceGroup(1669762159)
                        // One size drives both the 40 by 40 dp modifier and the size value passed
                        // to the mark.
                        val markSize = 40f
                        val markModifier = Modifier.width(markSize.dp).height(markSize.dp)
                        val topEnd = Alignment.TopEnd
                        // Aligned to the top end through the scope's own box scope, so the mark
                        // sits in the image container's corner.
                        SelectionMarks.mark(
                            with(scope.boxScope) { markModifier.align(topEnd) },
                            markSize, Color(0xFF1E88E5).value.toLong(), 0L, false, 0.0f, 0.0f, composer, 432,
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1670073523)
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
