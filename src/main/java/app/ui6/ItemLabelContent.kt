package app.ui6

import composeutil.CompositeKeys
import kp.n_2 as Function2
import java.time.Duration
import app.ui9.Unit
import compose.layout.BoxLayouts
import app.ui.LocalThemeColors
import app.ui.ThemeColors
import app.db.entity.Video
import node.NodeOps
import app.ui.media.MediaKt
import runtime.ComposeHelpers
import runtime.Composer
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Thumbnail content of a video item, in a large (0) or a small form.
 */
class ItemLabelContent(
    @JvmField val item: Video?,
    @JvmField val variant: Int
) : Function2 {
    /**
     * Thumbnail content for a video item: the large form for variant 0, the small form for any
     * other value. p0 is the Composer and p1 the Int flags. The call is skipped only when the two
     * low bits equal exactly 2.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val boxPolicy = BoxLayouts.measurePolicy(Alignments.boxAlignment, false)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, ModifierRoot.empty)
                    val nodeFactory = NodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, boxPolicy, NodeOps.setMeasurePolicy)
                    ComposeHelpers.update(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        CompositeKeys.updateKeyHash(hash, composer, hash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, boxModifier, NodeOps.setModifier)
                    val video = item
                    // A null item throws NullPointerException here. The small form asserts the
                    // same way.
                    val metadata = video!!.videoUrl
                    val cornerShape = (composer.consume(LocalThemeColors.local) as ThemeColors).cornerShape
                    // The large form is 140 by 100 inside a box, with no caption.
                    MediaKt.videoThumbnail(140, 100, metadata, null, Duration.ofMillis(video.durationMs), cornerShape, composer, 54, 200)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val video = item
                    // The small form is 80 by 50 and shows the source host. Unlike the large form,
                    // it emits no surrounding box node.
                    MediaKt.smallThumbnail(
                        80, 50, video!!.videoUrl, video.sourceHost,
                        (composer.consume(LocalThemeColors.local) as ThemeColors).cornerShape, false, composer, 54, 32
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
