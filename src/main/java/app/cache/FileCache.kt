package app.cache

import android.content.Context
import app.ads2.CachedItem
import app.core.Logger2
import com.google.gson.GsonBuilder
import java.io.File
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The server API's file cache: JSON and text files in one folder under the app's cache dir, each
 * judged stale by its age. (The decompiled callers name it by R8's measurement.c4_2.)
 */
class FileCache(private val context: Context) {
    /** Where background saves run. */
    val M = CoroutineScope(Dispatchers.IO)

    /** The cache folder. */
    fun g(): File = File(context.cacheDir, "file_cache")

    /** Creates the cache folder if it is missing. */
    fun l() {
        g().mkdirs()
    }

    /** Saves [data] as JSON in [file] (CacheJsonSave). */
    suspend fun n(data: Any?, file: String) {
        withContext(Dispatchers.IO) { CacheJsonSave(this@FileCache, file, data).invoke(null) }
    }

    /** Saves the text [content] in [file] (CacheTextSave). */
    suspend fun n(content: String, file: String) {
        withContext(Dispatchers.IO) { CacheTextSave(this@FileCache, file, content).invoke(null) }
    }

    /**
     * Reads [file] as JSON of [type]; expired is set when the file is older than [maxAge]. Null when
     * the file is missing or cannot be read.
     */
    fun <T> i(file: String, type: Class<T>, maxAge: Duration): CachedItem<T>? {
        val f = File(g(), file)
        if (!f.exists()) return null
        return try {
            val data = GsonBuilder().create().fromJson(f.readText(), type)
            val expired = System.currentTimeMillis() - f.lastModified() > maxAge.toMillis()
            CachedItem(data, expired)
        } catch (e: Exception) {
            Logger2.e("FileCache", "readJson: failed to read cache", e)
            null
        }
    }

    /** Reads the text saved in [file]; null when it is missing, unreadable or older than [maxAge]. */
    fun j(file: String, maxAge: Duration): String? {
        val f = File(g(), file)
        if (!f.exists() || System.currentTimeMillis() - f.lastModified() > maxAge.toMillis()) return null
        return try {
            f.readText()
        } catch (e: Exception) {
            Logger2.e("FileCache", "readText: failed to read cache", e)
            null
        }
    }
}
