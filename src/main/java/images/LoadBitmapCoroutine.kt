package images

import android.util.Size
import android.widget.ProgressBar
import app.core3.MutableHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Moved from app/remoteserver/ServerStartCoroutine.kt, where the build had merged it beside the
// remote server's start; nothing there calls it.

/**
 * Loads the bitmap for a position and shows it, or falls back to resolving the item's size
 */
public suspend fun loadBitmapCoroutine(
    viewHolder: MutableHost,
    position: Int,
    callback: WhaleLoadAction,
    delayMs: Int
) {
    val binding = viewHolder.binding
    val bitmap = withContext(Dispatchers.IO) { callback.loadBitmap(position) }

    // The holder may have been rebound to another position while the bitmap was loading. In that
    // case the stale bitmap is discarded.
    if (bitmap != null && viewHolder.position == position) {
        binding.image.setImageBitmap(bitmap)
        viewHolder.loaded = true
        viewHolder.showImage(binding.image)
        binding.loading.progressBar.setVisibility(ProgressBar.GONE)
    } else {
        val sizeLoader = callback.sizeLoader
        val onSize: (Size) -> Unit = { size -> viewHolder.applySize(position, delayMs, size) }
        // A cached size is applied immediately. Otherwise the size is fetched asynchronously and
        // applied when it arrives.
        val size = sizeLoader.sizes[position]
        if (size != null) {
            onSize(size)
        } else {
            sizeLoader.scope.launch { sizeLoader.fetchSize(position, onSize) }
        }
    }
}
