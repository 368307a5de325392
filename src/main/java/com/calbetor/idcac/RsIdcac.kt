/*
 * Wraps native functions that report through a JNICallback instead of returning values, and adds a
 * blocking initializer. The library loads on a background thread started with the companion
 * object, so initSync does nothing until loading finishes.
 */
package com.calbetor.idcac

import android.annotation.SuppressLint
import android.util.Log
import java.io.File
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref

class RsIdcac {
    val lock = ReentrantLock()

    @SuppressLint("External")
    external fun shouldBlock(sourceUrl: String, url: String, callback: JNICallback)

    @SuppressLint("External")
    external fun initFromZip(zipFilePath: String, callback: JNICallback)

    @SuppressLint("External")
    external fun getPageJs(url: String, callback: JNICallback)

    @SuppressLint("External")
    external fun getPageCss(url: String, callback: JNICallback)

    fun initSync(file: File) {
        // Native calls are only possible once the library has been loaded
        if (!initialized) {
            return
        }
        // A mutable holder the anonymous callback can write into; the log below sees a value only
        // if native code calls back before initFromZip returns.
        val result = Ref.ObjectRef<String>()

        val callback = object : JNICallback {
            override fun onSuccess(value: String) {
                result.element = value
            }

            override fun onError(error: String) {
                throw Exception("initFromZipSync: $error")
            }
        }
        initFromZip(file.absolutePath, callback)
        Log.d("RsIdcacRaw", "initSync: ${result.element}")
    }

    companion object {
        /**
         * Set by the loader thread after System.load returns; stays false if loading throws.
         */
        var initialized = false

        init {
            Thread {
                val libFile = File(LibLoader.appContext.applicationInfo.nativeLibraryDir, "libidcac.so").absolutePath
                System.load(libFile)
                initialized = true
            }.start()
        }
    }
}
