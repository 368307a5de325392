package app.cache

import app.browser.FileUtils
import app.core.Logger2
import com.google.gson.GsonBuilder
import java.io.File

/**
 * Saves an object as JSON in a file of the file cache.
 * (Body of the merged app.async.SuspendTask, kind 11, moved into its own class.)
 */
class CacheJsonSave(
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
        val data = arg3
        // Here l() runs outside the try, so its exceptions reach the caller. In CacheTextSave
        // the same call is inside the try and is only logged.
        cacheDir.l()
        try {
            val file = File(cacheDir.g(), fileName)
            // Gson writes a null data value as the text "null", so the file is still
            // written.
            val json = GsonBuilder().create().toJson(data)
            FileUtils.writeText(file, json)
        } catch (e: Exception) {
            Logger2.e("FileCache", "saveJson: failed to write cache", e)
        }
        return Unit
    }
}
