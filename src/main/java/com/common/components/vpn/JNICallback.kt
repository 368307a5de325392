/*
 * Declares the success and error callbacks that the native logging setup reports through.
 */
package com.common.components.vpn

import androidx.annotation.Keep

@Keep
interface JNICallback {
    fun onSuccess(msg: String)

    fun onError(msg: String)
}
