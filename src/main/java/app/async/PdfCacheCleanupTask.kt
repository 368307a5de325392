package app.async

import android.util.Log
import cache.CacheStrategy
import app.browser.FileUtils
import java.io.File

/**
 * Cleans the PDF viewer's cache folder by its cache strategy.
 * (Body of the merged app.async.SuspendTask, kind 1, moved into its own class.)
 */
class PdfCacheCleanupTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val cacheStrategy = arg1 as CacheStrategy
        val cacheDir = arg2 as File
        val fileName = arg3 as String?
        Log.d(
            "CacheHelper",
            "[CacheManager] Cache Strategy: $cacheStrategy | Directory: $cacheDir | File: $fileName"
        )
        // Strategy ordinal 2 keeps everything. Any ordinal beyond 2 throws.
        when (cacheStrategy.ordinal) {
            0 -> {
                // Without a parent directory there are no siblings to clean, so nothing is
                // deleted.
                val parentDir = cacheDir.parentFile ?: return Unit
                for (file in parentDir.listFiles().orEmpty()) {
                    Log.d(
                        "CacheHelper",
                        "From CacheManager : Deleting old cached file: ${file.absolutePath}"
                    )
                    // Every sibling of cacheDir whose name differs from fileName is
                    // deleted. This can include cacheDir itself. When fileName is null, no
                    // name matches and every entry goes. The log line above runs for kept
                    // files as well.
                    if (file.name != fileName) {
                        FileUtils.deleteFile(file)
                    }
                }
            }
            1 -> {
                // Touching cacheDir first makes it the newest folder, so the eviction
                // below picks some other folder as the oldest.
                cacheDir.setLastModified(System.currentTimeMillis())
                val parentDir = cacheDir.parentFile ?: return Unit
                val subDirs = parentDir.listFiles()?.filter { it.isDirectory }
                // This evaluates to 5.
                val maxRootFolderCount = maxOf(5, 1)
                // Eviction starts at 5 or more subfolders and removes only the single
                // oldest per call. With 6 folders, one is deleted and 5 remain. A null
                // listing skips eviction.
                if (subDirs != null && subDirs.size >= maxRootFolderCount) {
                    subDirs.minByOrNull { it.lastModified() }?.let { oldestFolder ->
                        Log.d(
                            "CacheHelper",
                            "[CacheManager] Evicting old cached folder: ${oldestFolder.absolutePath}"
                        )
                        FileUtils.deleteFile(oldestFolder)
                    }
                }
            }
            2 -> {
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
