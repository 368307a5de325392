/*
 * Builds the composable body of one of three list items, picked by variant through the private
 * primary constructor: a video surface handed to VideoSurfaceContent, a row with an icon and a
 * label for a tab, or a card for a web page. Each public constructor fixes the variant and stores
 * its own item and callback types in the shared payload and callback fields, which invoke casts
 * back per branch. The tab and card branches emit layout nodes by hand: each is opened with
 * startReusableNode, given its measure policy, locals, key hash and modifier, and later closed.
 * When the composer reports no work, the branch skips to its group end instead.
 */
package app.ui6

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.VerticalAlignElement
import checks.Preconditions
import composeutil.CompositeKeys
import font.Weight
import kp.a_2 as ClickCallback
import kp.o_2 as ComposeFunction3
import kp.k_2 as ValueCallback
import graphics.BasicShapes
import graphics.ColorValue
import groups.GroupHelpers
import handlers.CheckedChangeHandler
import icons.AppIcons
import java.time.Duration
import app.ui9.Unit
import compose.layout.Arrangement
import compose.layout.BoxLayouts
import compose.layout.BoxScope
import layout.ColumnLayoutPolicy
import layout.RowContentScope
import compose.layout.RowLayoutPolicy
import listeners.CheckedChangeListener
import material.CheckboxComposable
import app.ui.IconComposable
import material.LocalContentColor
import app.ui.LocalThemeColors
import app.ui.LocalTypography
import app.ui.MaterialText
import app.ui.TextStyleHolder
import app.ui.ThemeColors
import app.db.entity.Video
import node.NodeOps
import observers.FocusListener
import app.ui.media.MediaKt
import runtime.ComposeHelpers
import runtime.Composer
import runtime.EmptyMarker
import runtime.ObservableValue
import strings.StringExtensions
import text.TextStyleSpec
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot
import apk.install.ApkInstallUtils
import vector.VectorIcon
import widgets.ScaleModifiers
import widgets.SiteIcon

/**
 * Composable content chosen by [variant]: a video surface (0), a tab (1) or a page card (2).
 */
class ItemSurfaceContent private constructor(
    @JvmField val variant: Int,
    @JvmField val payload: Any?,
    @JvmField val text: String?,
    @JvmField val selected: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val callback: Any?
) : ComposeFunction3 {

    /**
     * Tab form: the icon goes into payload and the observable selection into callback, so variant
     * 1 reads them back with those casts.
     */
    constructor(icon: VectorIcon?, text: String?, selected: Boolean, selection: ObservableValue?, enabled: Boolean) :
        this(1, icon, text, selected, enabled, selection)

    /**
     * Video form: variant 0 passes these five values unchanged to VideoSurfaceContent.
     */
    constructor(video: Video?, text: String?, selected: Boolean, enabled: Boolean, onAction: ClickCallback?) :
        this(0, video, text, selected, enabled, onAction)

    /**
     * Page card form: the url becomes the payload, and selected and enabled drive the checkbox
     * overlay.
     */
    constructor(selected: Boolean, text: String?, url: String?, enabled: Boolean, onAction: ClickCallback?) :
        this(2, url, text, selected, enabled, onAction)

    /**
     * The three arguments mean different things per variant: a row scope, composer and flags for
     * the tab; an expanded flag, composer and flags for the card; all three are forwarded as they
     * are for the video.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // The marker that rememberedValue returns for a slot never written; the card branch
        // compares against it so its listeners are created only once.
        val empty = EmptyMarker.value
        val defaultShape = BasicShapes.defaultShape
        val boxScope = androidx.compose.foundation.layout.b_2.a
        when (variant) {
            // No skip check happens here; the delegate receives the raw arguments and decides on
            // its own.
            0 -> return VideoSurfaceContent(payload as Video?, text, selected, enabled, callback as ClickCallback?).invoke(p0, p1, p2)
            1 -> {
                val icon = payload as VectorIcon?
                val selection = callback as ObservableValue?
                val scope = p0 as RowContentScope
                val composer = p1 as Composer
                val scopeKey = p2 as Int
                // Worked values: scopeKey 16 gives (16 and 0x11) equal to 16, so the second
                // argument is false; scopeKey 17 gives 17, so it is true.
                if (composer.shouldExecute(scopeKey and 1, (scopeKey and 0x11) != 16)) {
                    val padding = 8f
                    val emptyModifier = ModifierRoot.empty
                    val rowModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, padding)
                    val verticalAlignment = Alignments.rowVerticalAlignment
                    val rowPolicy = RowLayoutPolicy.rowMeasurePolicy(Arrangement.horizontalStart, verticalAlignment, composer, 48)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, rowModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // The row node must be created or reused before the four updates below, each
                    // of which writes to the current node; endGroup(true) after the text closes
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, rowPolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.update(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash setter runs only on insertion or when the remembered value
                    // differs from the hash just derived.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        CompositeKeys.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, materialized, NodeOps.setModifier)
                    val iconModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 0.0f, 0.0f, padding, 0.0f, 11)
                    val isEnabled = enabled
                    val iconColor: Long
                    // The highlight needs all three: selected true, the selection value false and
                    // enabled true. Because && short-circuits, selection is dereferenced only when
                    // selected is true, so it may be null otherwise, but its value must then be a
                    // Boolean or the cast throws.
                    if (selected && !(selection!!.value as Boolean) && isEnabled) {
                        // Each branch opens and closes a replace group with its own key, so the
                        // slot layout stays matched when the condition flips between compositions;
                        // only the second branch reads LocalContentColor, and it does so inside
                        // its group.
                        composer.startReplaceGroup(1179496731)
                        composer.endGroup(false)
                        iconColor = ColorValue.base
                    } else {
                        composer.startReplaceGroup(1179561645)
                        iconColor = (composer.consume(LocalContentColor.local) as ColorValue).value
                        composer.endGroup(false)
                    }
                    val label = text
                    IconComposable.icon(icon, label, iconModifier, iconColor, composer, 384, 0)
                    // The text repeats the same condition: the base color in the highlighted case
                    // and the muted color otherwise, while the icon falls back to the ambient
                    // content color instead of muted.
                    MaterialText.text(
                        label, null,
                        if (selected && !(selection!!.value as Boolean) && isEnabled) ColorValue.base else ColorValue.muted,
                        0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066
                    )
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // url is read three times through getHostFromUrl: for the fallback title, for the
                // site icon and for the host text.
                val url = payload as String?
                val onAction = callback as ClickCallback?
                val expanded = p0 as Boolean
                val composer = p1 as Composer
                var flags = p2 as Int
                // When the 2 and 4 bits are both clear, the flags are completed from the composer:
                // 4 if expanded changed, else 2. Example: flags 16 with an unchanged value become
                // 18, and (18 and 0x13) is 18, so the second argument below is false; with a
                // changed value they become 20, giving 16, so it is true.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(expanded)) 4 else 2
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // The same fill modifier is used for the outer box, chained after the column's
                    // own modifier, and as the base of the overlay.
                    val fillModifier = androidx.compose.foundation.layout.d_2.c
                    val boxAlignment = Alignments.boxAlignment
                    val boxPolicy = BoxLayouts.measurePolicy(boxAlignment, false)
                    val boxKeyHash = composer.compoundKeyHash
                    val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, fillModifier)
                    val nodeFactory = NodeOps.nodeFactory
                    // Outer box node; it stays open through the title column and the overlay, and
                    // the endGroup(true) at the end of this branch closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeHelpers.update(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = NodeOps.setLocals
                    ComposeHelpers.update(composer, boxLocals, setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        CompositeKeys.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeHelpers.update(composer, boxModifier, setModifier)
                    // Column with the title and the host row
                    val emptyModifier = ModifierRoot.empty
                    val contentModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, 8f).then(fillModifier)
                    val spacedArrangement = Arrangement.verticalSpaced
                    val columnAlignment = Alignments.columnAlignment
                    val columnPolicy = ColumnLayoutPolicy.columnMeasurePolicy(spacedArrangement, columnAlignment, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                    val columnLocals = composer.currentLocals()
                    val columnMaterialized = ModifierMaterializer.materialize(composer, contentModifier)
                    // nodeFactory and the setter references fetched for the box are reused for
                    // every nested node, since all of them come from NodeOps.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, columnLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        CompositeKeys.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, columnMaterialized, setModifier)
                    // text must be non-null, as the !! throws otherwise; only an empty string
                    // triggers the fallback, so a blank one such as a single space is shown as the
                    // title.
                    val label = text
                    // Falls back to the host when there is no title
                    val title = if (label!!.length == 0) ApkInstallUtils.getHostFromUrl(url) else label
                    val typographyLocal = LocalTypography.local
                    val titleStyle = (composer.consume(typographyLocal) as TextStyleHolder).titleStyle
                    val weight = Weight.strong
                    // The title style is copied with the strong weight. One argument follows
                    // expanded: 3 when the card is expanded and 2 otherwise, which is why expanded
                    // takes part in the flags check above.
                    MaterialText.text(
                        title, null, 0L, 0L, null, 0L, null, 0L, 2, false, if (expanded) 3 else 2, 0, null,
                        TextStyleSpec.copy(titleStyle, 0L, 0L, weight, null, null, 0L, 0L, null, null, 16777211), composer, 0, 48, 55294
                    )
                    val rowAlignment = Alignments.rowVerticalAlignment
                    val rowPolicy = RowLayoutPolicy.rowMeasurePolicy(Arrangement.horizontalStart, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.currentLocals()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, rowPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, rowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        CompositeKeys.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, rowMaterialized, setModifier)
                    // The site icon and the host text below both call getHostFromUrl on the same
                    // url, so they are built from the same host.
                    SiteIcon.siteIcon(ApkInstallUtils.getHostFromUrl(url), androidx.compose.foundation.layout.d_2.h(emptyModifier, 30f), 0L, composer, 48, 4)
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(emptyModifier, 10f, 0.0f, 0.0f, 0.0f, 14)
                    if (!(1.0f > 0.0)) {
                        Preconditions.illegalArgument("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1 and fill true gives this column the width
                    // the row has left after the site icon.
                    val weightedModifier = paddedModifier.then(LayoutWeightElement(1.0f, true)).then(VerticalAlignElement())
                    val topArrangement = Arrangement.verticalTop
                    val hostColumnPolicy = ColumnLayoutPolicy.columnMeasurePolicy(topArrangement, columnAlignment, composer, 0)
                    val hostKeyHash = composer.compoundKeyHash
                    val hostHash = (hostKeyHash xor (hostKeyHash ushr 32)).toInt()
                    val hostLocals = composer.currentLocals()
                    val hostMaterialized = ModifierMaterializer.materialize(composer, weightedModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, hostColumnPolicy, setMeasurePolicy)
                    ComposeHelpers.update(composer, hostLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != hostHash) {
                        CompositeKeys.updateKeyHash(hostHash, composer, hostHash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, hostMaterialized, setModifier)
                    MaterialText.text(
                        StringExtensions.removePrefix(StringExtensions.removePrefix(ApkInstallUtils.getHostFromUrl(url), "www."), "m."),
                        null, 0L, 0L, weight, 0L, null, 0L, 2, false, 1, 0, null,
                        (composer.consume(typographyLocal) as TextStyleHolder).subtitleStyle, composer, 196608, 3120, 55262
                    )
                    // Closes the host column, the row and the title column, so only the outer box
                    // is still open and the overlay below is emitted inside it.
                    GroupHelpers.closeGroups(composer, true, true, true)
                    if (selected) {
                        // Dimmed overlay with the selection checkbox
                        composer.startReplaceGroup(1273863466)
                        // Built from the fill modifier, the base color at 0.7 alpha and the
                        // default shape fetched at the top of invoke.
                        val overlayModifier = androidx.compose.foundation.a_2.b(fillModifier, ColorValue.withAlpha(0.7f, ColorValue.base), defaultShape)
                        val overlayPolicy = BoxLayouts.measurePolicy(boxAlignment, false)
                        val overlayKeyHash = composer.compoundKeyHash
                        val overlayHash = (overlayKeyHash xor (overlayKeyHash ushr 32)).toInt()
                        val overlayLocals = composer.currentLocals()
                        val overlayMaterialized = ModifierMaterializer.materialize(composer, overlayModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, overlayPolicy, setMeasurePolicy)
                        ComposeHelpers.update(composer, overlayLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != overlayHash) {
                            CompositeKeys.updateKeyHash(overlayHash, composer, overlayHash, setKeyHash)
                        }
                        ComposeHelpers.update(composer, overlayMaterialized, setModifier)
                        // The inner column's modifier comes from boxScope with
                        // Alignments.overlayAlignment; this is the only use of boxScope.
                        val overlayColumnModifier = boxScope.a(emptyModifier, Alignments.overlayAlignment)
                        val overlayColumnPolicy = ColumnLayoutPolicy.columnMeasurePolicy(topArrangement, Alignments.overlayColumnAlignment, composer, 48)
                        val overlayColumnKeyHash = composer.compoundKeyHash
                        val overlayColumnHash = (overlayColumnKeyHash xor (overlayColumnKeyHash ushr 32)).toInt()
                        val overlayColumnLocals = composer.currentLocals()
                        val overlayColumnMaterialized = ModifierMaterializer.materialize(composer, overlayColumnModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.update(composer, overlayColumnPolicy, setMeasurePolicy)
                        ComposeHelpers.update(composer, overlayColumnLocals, setLocals)
                        if (composer.inserting || composer.rememberedValue() != overlayColumnHash) {
                            CompositeKeys.updateKeyHash(overlayColumnHash, composer, overlayColumnHash, setKeyHash)
                        }
                        ComposeHelpers.update(composer, overlayColumnMaterialized, setModifier)
                        val scaledModifier = ScaleModifiers.scale(emptyModifier, 1.3f, 1.3f)
                        // Created once, when the slot still holds the empty marker, and reused on
                        // every later composition.
                        var focusListener: Any? = composer.rememberedValue()
                        if (focusListener === empty) {
                            focusListener = FocusListener(20)
                            composer.updateRememberedValue(focusListener)
                        }
                        val focusModifier = androidx.compose.ui.focus.a_2.a(scaledModifier, focusListener as ValueCallback?)
                        // Unlike the focus listener, this one is rebuilt whenever onAction is a
                        // different instance, so the checkbox gets the current callback.
                        val callbackChanged = composer.changedInstance(onAction)
                        var checkedListener: Any? = composer.rememberedValue()
                        if (callbackChanged || checkedListener === empty) {
                            checkedListener = CheckedChangeListener(1, onAction)
                            composer.updateRememberedValue(checkedListener)
                        }
                        // The checkbox receives enabled as its first argument, the remembered
                        // listener, and the scaled modifier wrapped with the focus listener.
                        val onCheckedChange = checkedListener as ValueCallback?
                        CheckboxComposable.checkbox(enabled, onCheckedChange, focusModifier, false, null, composer, 0, 56)
                        // Closes the overlay column, the overlay box and then the replace group,
                        // leaving the outer box open.
                        GroupHelpers.closeGroups(composer, true, true, false)
                    } else {
                        // The unselected branch still opens and closes an empty replace group
                        // under another key, keeping the slot structure matched when selected
                        // toggles.
                        composer.startReplaceGroup(1274718756)
                        composer.endGroup(false)
                    }
                    // Closes the outer box opened at the start of this branch.
                    composer.endGroup(true)
                } else {
                    // Skipping keeps the card's existing nodes and their content as they are.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
