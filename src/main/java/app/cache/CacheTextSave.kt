package app.cache

import app.browser.FileUtils
import app.core.Logger2
import java.io.File

/**
 * Saves a text in a file of the file cache.
 * (Body of the merged app.async.SuspendTask, kind 12, moved into its own class.)
 */
class CacheTextSave(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    fun run(): Any? {
        val cacheDir = arg1 as FileCache
        val fileName = arg2 as String
        val content = arg3 as String
        try {
            cacheDir.l()
            val file = File(cacheDir.g(), fileName)
            FileUtils.writeText(file, content)
        } catch (e: Exception) {
            Logger2.e("FileCache", "saveText: failed to write cache", e)
        }
        return Unit
    }
}
