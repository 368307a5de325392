package app.download4

import android.net.Uri
import runtime.Composer
import app.ui.LocalThemeShapes
import app.ui.media.VideoThumbnail
import com.common.videofinder.VideoInfo

/**
 * A video's thumbnail, 120 by 70 in the theme's small shape, with its site's icon until the image
 * shows (ComposeLambdaHost kind 25, moved here; the hub hands it on): the download dialog's row.
 */
class VideoInfoThumbnail(private val info: VideoInfo) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composerArg: Any?, flagsArg: Any?): Any {
        val composer = composerArg as Composer
        val flags = flagsArg as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            val sourceUrl = info.sourceUrl
            VideoThumbnail(
                120f,
                70f,
                info.thumbnailUrl,
                if (sourceUrl != null) Uri.parse(sourceUrl).host else null,
                LocalThemeShapes.current.small as c2.o0_2,
                false,
                composer,
                54,
                32,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
