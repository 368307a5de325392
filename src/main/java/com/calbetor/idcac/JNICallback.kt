/*
 * Contract for native code to hand back either a string result or an error message.
 */
package com.calbetor.idcac

import androidx.annotation.Keep

@Keep
interface JNICallback {
    fun onSuccess(result: String)

    @Throws(Exception::class)
    fun onError(error: String)
}
