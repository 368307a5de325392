/*
 * Draws the thumbnail of a video item as a two-argument composable lambda taking a Composer and
 * change flags. Variant 0 puts a 140 by 100 card, which also gets the video's duration, inside a
 * box node aligned top-start. Any other variant draws an 80 by 50 thumbnail with the video's
 * source host and no wrapping node. Both forms use the theme's small shape and skip to their group
 * end when the composer reports no work.
 */
package app.ui6

import outline.ComposeOutline
import kp.n_2 as Function2
import java.time.Duration
import app.ui9.Unit
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.ui.LocalThemeShapes
import app.db.entity.Video
import node.NodeSetters
import app.ui.media.VideoCardWithDuration
import app.ui.media.VideoThumbnail
import runtime.ComposeHelpers
import runtime.Composer
import androidx.compose.ui.Alignment
import ui.ModifierMaterializer
import ui.ModifierRoot

/**
 * Thumbnail content of a video item, in a large (0) or a small form.
 */
class ItemLabelContent(
    @JvmField val item: Video?,
    @JvmField val variant: Int
) : Function2 {
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p0 as Composer
                val flags = p1 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(composer, ModifierRoot.empty)
                    val nodeFactory = NodeSetters.factory
                    // The box node must be created or reused before its measure policy, locals,
                    // key hash and modifier are written, because each update targets the current
                    // node; endGroup(true) after the card closes it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeHelpers.update(composer, boxPolicy, NodeSetters.setMeasurePolicy)
                    ComposeHelpers.update(composer, locals, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    // The key hash setter runs only on first insertion or when the remembered
                    // value differs from the hash just derived.
                    if (composer.inserting || composer.rememberedValue() != hash) {
                        ComposeOutline.setKeyHash(hash, composer, hash, setKeyHash)
                    }
                    ComposeHelpers.update(composer, boxModifier, NodeSetters.setModifier)
                    val video = item
                    // item must be non-null here; the !! throws otherwise, and durationMs is read
                    // as milliseconds.
                    val metadata = video!!.videoUrl
                    val cornerShape = LocalThemeShapes.current.small as c2.o0_2
                    VideoCardWithDuration(140f, 100f, metadata, null, Duration.ofMillis(video.durationMs), cornerShape, composer, 54, 200)
                    composer.endGroup(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Every variant other than 0 lands here, negative ones included; no node is
                // opened, so nothing has to be closed.
                val composer = p0 as Composer
                val flags = p1 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val video = item
                    VideoThumbnail(
                        80f, 50f, video!!.videoUrl, video.sourceHost,
                        LocalThemeShapes.current.small as c2.o0_2, false, composer, 54, 32
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
