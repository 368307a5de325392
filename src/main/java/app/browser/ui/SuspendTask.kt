/*
 * Runs one of three suspend jobs picked by mode. Mode 0 runs MessageHideTask on the payload list
 * with sessionId. Mode 1 loads the key from a ContentLoader and caches the result under
 * x4_2.z(key). Mode 2, or any other mode, reads a page size from PdfCore and applies it on the
 * main dispatcher. The PdfCore constructor always sets mode to 2.
 */
package app.browser.ui

import android.util.Size
import com.google.android.gms.internal.measurement.x4_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import loader.ContentLoader
import loader.LoadOptions
import pdf.PageSizeLambda
import pdf.PdfCore
import viewer.ApplySizeLambda
import java.io.Serializable

class SuspendTask private constructor(
    val mode: Int,
    val source: Any?,
    val payload: Any?,
    val sessionId: Int,
) {
    constructor(source: Any?, payload: Serializable?, sessionId: Int, mode: Int) :
        this(mode, source, payload, sessionId)

    constructor(source: PdfCore, sessionId: Int, target: f3.n_2) :
        this(2, source, target, sessionId)

    suspend fun run() {
        when (mode) {
            0 -> MessageHideTask(payload as ArrayList<*>, sessionId).run()
            1 -> {
                val loader = source as ContentLoader
                val key = payload as String
                val result = loader.load(key, LoadOptions(sessionId))
                loader.cache[x4_2.z(key)] = result
            }
            else -> {
                val core = source as PdfCore
                val callback = PageSizeLambda(core, sessionId, 0)
                // A null page size falls back to 1 by 1, so ApplySizeLambda always receives a
                // size.
                val size = PdfCore.pageSize(core, sessionId, callback) ?: Size(1, 1)
                withContext(Dispatchers.Main, ApplySizeLambda(payload as f3.n_2, size, null, 29))
            }
        }

    }
}
