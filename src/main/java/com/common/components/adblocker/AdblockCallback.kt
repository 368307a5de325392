/*
 * Native request checks report back through this interface: an error string, or the block decision
 * with its details.
 */
package com.common.components.adblocker

import androidx.annotation.Keep

/** Callback for ad blocking results */
@Suppress("unused")
@Keep
interface AdblockCallback {
    @Throws(Exception::class) fun onError(error: String)

    fun onBlockResult(
            block: Boolean,
            important: Boolean,
            reqType: String,
            redirect: String,
            filter: String,
    )
}
