package app.ui6

import outline.ComposeOutline
import kp.a_2 as ClickCallback
import kp.o_2 as ComposeFunction3
import kp.k_2 as ValueCallback
import groups.GroupHelpers
import handlers.CheckedChangeHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import java.time.Duration
import app.ui9.Unit
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import material.CheckboxComposable
import app.ui.IconComposable
import app.ui.LocalThemeShapes
import app.db.entity.Video
import node.NodeSetters
import app.ui.media.VideoCardWithDuration
import runtime.ComposeHelpers
import runtime.Composer
import runtime.EmptyMarker
import androidx.compose.ui.Alignment
import ui.ModifierMaterializer
import ui.ModifierRoot
import androidx.compose.ui.draw.scale

/**
 * The video surface of a video card: the thumbnail with its caption, status and indicator row, and
 * while [selected] a dimmed overlay with a checkbox that runs [onAction].
 * (Body of the merged app.ui6.ItemSurfaceContent, variant 0, moved into its own class;
 * ItemSurfaceContent hands variant 0 on.)
 */
class VideoSurfaceContent(
    @JvmField val video: Video?,
    @JvmField val text: String?,
    @JvmField val selected: Boolean,
    @JvmField val enabled: Boolean,
    @JvmField val onAction: ClickCallback?
) : ComposeFunction3 {

    /** p0 is the BoxScope, p1 the Composer and p2 the Int flags. */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val empty = EmptyMarker.value
        val defaultShape = c2.RectangleShape
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val scope = p0 as BoxScope
        val composer = p1 as Composer
        val scopeKey = p2 as Int
        // Passes bit 0 and whether bits 0 and 4 are anything other than exactly 16. For p2
        // = 16 the second argument is false; for p2 = 0 or 17 it is true. When the call
        // returns false, skipToGroupEnd keeps the previous content.
        if (composer.shouldExecute(scopeKey and 1, (scopeKey and 0x11) != 16)) {
            // Box filling the surface with the thumbnail
            val fillModifier = androidx.compose.foundation.layout.d_2.c
            val boxAlignment = Alignment.TopStart
            val boxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
            val boxLocals = composer.currentLocals()
            val boxModifier = ModifierMaterializer.materialize(composer, fillModifier)
            val nodeFactory = NodeSetters.factory
            // Every node here follows the same order. The node is started, then created
            // when inserting or reused otherwise. Only then are measure policy, locals,
            // key hash and modifier applied to it. Each startReusableNode is matched
            // further down by endGroup(true) or a closeGroups call.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            ComposeHelpers.update(composer, boxPolicy, setMeasurePolicy)
            val setLocals = NodeSetters.setLocals
            ComposeHelpers.update(composer, boxLocals, setLocals)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on first insertion or when the remembered value
            // differs. An unchanged hash therefore causes no node update.
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                ComposeOutline.setKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            ComposeHelpers.update(composer, boxModifier, setModifier)
            // A null video throws NullPointerException here.
            val thumbnailUrl = video!!.videoUrl
            val cornerShape = LocalThemeShapes.current.small as c2.o0_2
            // durationMs is in milliseconds; 90000 gives a Duration of 1 minute 30
            // seconds.
            val duration = Duration.ofMillis(video.durationMs)
            // The thumbnail is 240 by 140, with text passed as its caption.
            VideoCardWithDuration(240f, 140f, thumbnailUrl, text, duration, cornerShape, composer, 3126, 192)
            // Row with the optional status icon and indicators
            val emptyModifier = ModifierRoot.empty
            // The row gets 8 of padding and is placed inside the box by infoAlignment.
            val infoModifier = boxScope.a(androidx.compose.foundation.layout.a_2.l(emptyModifier, 8f), Alignment.TopStart)
            val rowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.CenterVertically, composer, 0)
            val rowKeyHash = composer.compoundKeyHash
            val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
            val rowLocals = composer.currentLocals()
            val rowModifier = ModifierMaterializer.materialize(composer, infoModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeHelpers.update(composer, rowPolicy, setMeasurePolicy)
            ComposeHelpers.update(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                ComposeOutline.setKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            ComposeHelpers.update(composer, rowModifier, setModifier)
            // Each branch opens a replace group with its own key. The empty else branch
            // still opens and closes one, so toggling isFavorite swaps that group instead of
            // shifting the slots that follow it.
            if (video.isFavorite) {
                composer.startReplaceGroup(1857656922)
                val badgeIcon = Icons.Filled.Favorite
                val badgeColor = c2.u_2.g
                IconComposable.icon(badgeIcon, null, androidx.compose.foundation.layout.d_2.h(emptyModifier, 24f), badgeColor, composer, 3504, 0)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1857958397)
                composer.endGroup(false)
            }
            // The same pairing applies to isDownload (the download status): one keyed group per branch, even when
            // a branch draws nothing.
            if (video.isDownload) {
                composer.startReplaceGroup(1858004246)
                val registry = Video.json
                ItemDownloadStatus(video)
                composer.endGroup(false)
            } else {
                composer.startReplaceGroup(1858133981)
                composer.endGroup(false)
            }
            // The row is closed before the overlay starts, so the overlay becomes a second
            // child of the box rather than a child of the row.
            composer.endGroup(true)
            // The overlay and checkbox exist only while selected is true. Otherwise an
            // empty keyed group keeps the slot layout stable.
            if (selected) {
                // Dimmed overlay with the selection checkbox
                composer.startReplaceGroup(1785761257)
                // The overlay covers the whole surface with the base color at 0.7 alpha,
                // in the default shape.
                val overlayModifier = androidx.compose.foundation.a_2.b(fillModifier, c2.u_2.b(0.7f, c2.u_2.b), defaultShape)
                val overlayPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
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
                    ComposeOutline.setKeyHash(overlayHash, composer, overlayHash, setKeyHash)
                }
                ComposeHelpers.update(composer, overlayMaterialized, setModifier)
                val columnModifier = boxScope.a(emptyModifier, Alignment.Center)
                val columnAlignment = Alignment.CenterHorizontally
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 48)
                val columnKeyHash = composer.compoundKeyHash
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.update(composer, columnPolicy, setMeasurePolicy)
                ComposeHelpers.update(composer, columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeOutline.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                }
                ComposeHelpers.update(composer, columnMaterialized, setModifier)
                // The checkbox is scaled by 1.3 in both directions; a 20-unit box draws at
                // 26.
                val scaledModifier = emptyModifier.scale(1.3f, 1.3f)
                // The handler is created only while the slot still holds the empty marker,
                // so the same instance is kept across recompositions.
                var focusHandler: Any? = composer.rememberedValue()
                if (focusHandler === empty) {
                    focusHandler = FocusHandler(2)
                    composer.updateRememberedValue(focusHandler)
                }
                val focusModifier = androidx.compose.ui.focus.a_2.a(scaledModifier, focusHandler as ValueCallback?)
                // The handler is rebuilt whenever the onAction instance changes, so the
                // checkbox never keeps calling a callback from an earlier composition.
                val callbackChanged = composer.changedInstance(onAction)
                var checkedHandler: Any? = composer.rememberedValue()
                if (callbackChanged || checkedHandler === empty) {
                    checkedHandler = CheckedChangeHandler(20, onAction)
                    composer.updateRememberedValue(checkedHandler)
                }
                val onCheckedChange = checkedHandler as ValueCallback?
                CheckboxComposable.checkbox(enabled, onCheckedChange, focusModifier, false, null, composer, 0, 56)
                GroupHelpers.closeGroups(composer, true, true, false)
            } else {
                composer.startReplaceGroup(1786706881)
                composer.endGroup(false)
            }
            // This closes the outer box opened at the top of this branch.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
