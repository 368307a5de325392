/*
 * Turns a video file path into a thumbnail bitmap. It first finds the file's MediaStore row ID by
 * matching its absolute path, then builds a content URI from that ID. The thumbnail comes from
 * ContentResolver.loadThumbnail on Android 10 (Q) and later, or from the older MINI_KIND thumbnail
 * call before that. Any failed step returns null.
 */
package app.video.thumbnail

import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import app.core.Logger2
import java.io.File

object VideosLoader {
    @JvmStatic
    fun loadVideoThumbnail(context: Context, file: File): Bitmap? {
        // Only the Q and later path uses this size; the older call takes the fixed MINI_KIND size
        // instead.
        val size = Size(640, 480)
        val videoId = getVideoId(context, file)

        // A file with no MediaStore entry yields a null ID, so no thumbnail lookup is made.
        return videoId?.let { id ->
            val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    context.contentResolver.loadThumbnail(uri, size, null)
                } else {
                    @Suppress("DEPRECATION")
                    MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, id, MediaStore.Video.Thumbnails.MINI_KIND, null)
                }
            } catch (e: Exception) {
                Logger2.e("VideosLoader", "Failed to load video thumbnail for ID $id", e)
                null
            }
        }
    }

    /**
     * Matches on the DATA column, so only files indexed by MediaStore under that exact absolute
     * path are found.
     */
    private fun getVideoId(context: Context, file: File): Long? {
        val projection = arrayOf(MediaStore.Video.Media._ID)
        val selection = "${MediaStore.Video.Media.DATA} = ?"
        val selectionArgs = arrayOf(file.absolutePath)

        return try {
            context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // If several rows match, only the first one returned is used, since no sort
                    // order is given.
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
                } else null
            }
        } catch (e: Exception) {
            // A failed query is logged and treated like no match.
            Logger2.e("VideosLoader", "getVideoId error for file=${file.absolutePath}", e)
            null
        }
    }
}
