/*
 * Routes a chosen File by the ordinal of FileTypes.typeOf. Ordinals 0 and 1 build a VideoInfo from
 * the file alone and pass it to onVideoLoaded, 2 stores the file in pageState, 3 sets the preview
 * file and then makes it visible, and any other ordinal opens it with Viewers.open using context.
 * Both tag branches run the same routing.
 */
package app.ui7

import android.content.Context
import com.common.videofinder.VideoInfo
import filetypes.FileTypes
import kp.k_2 as Lambda1
import java.io.File
import preview.PreviewController
import runtime.MutableState
import util.Viewers
import videos.VideoInfoFactory

/**
 * Every tag value gives the same behaviour, because the two branches of invoke are identical.
 */
class FileSelectHandler(
    @JvmField val onVideoLoaded: Lambda1,
    @JvmField val pageState: MutableState,
    @JvmField val previewController: PreviewController,
    @JvmField val context: Context,
    @JvmField val tag: Int,
) : Lambda1 {
    /**
     * The argument must be a File, and the result is always Unit.
     */
    override fun invoke(file: Any?): Any? {
        when (tag) {
            0 -> {
                val file = file as File
                when (FileTypes.typeOf(file).ordinal) {
                    0, 1 -> {
                        val info: VideoInfo = VideoInfoFactory.create(null, null, file)
                        onVideoLoaded.invoke(info)
                    }

                    2 -> {
                        pageState.setValue(file)
                    }

                    3 -> {
                        // The file is set before visible becomes true, so it is already in place
                        // when the preview turns visible.
                        val state = previewController.state
                        state.file.setValue(file)
                        state.visible.setValue(true)
                    }

                    else -> {
                        Viewers.open(context, file)
                    }
                }
            }

            else -> {
                val file = file as File
                when (FileTypes.typeOf(file).ordinal) {
                    0, 1 -> {
                        val info: VideoInfo = VideoInfoFactory.create(null, null, file)
                        onVideoLoaded.invoke(info)
                    }

                    2 -> {
                        pageState.setValue(file)
                    }

                    3 -> {
                        val state = previewController.state
                        state.file.setValue(file)
                        state.visible.setValue(true)
                    }

                    else -> {
                        Viewers.open(context, file)
                    }
                }
            }
        }
        return Unit
    }
}
