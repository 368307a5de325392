package com.common.components.adblocker

import androidx.annotation.Keep

/** JNI callback for native operation results. */
@Keep
interface JNICallback {
    /** Called when operation completes successfully */
    fun onSuccess(msg: String)

    /** Called when operation fails */
    @Throws(Exception::class) fun onError(msg: String)
}
