/*
 * Base type that remote events such as CursorClick and SyncRequest extend.
 */
package com.garralia.remote.events

import androidx.annotation.Keep

@Keep
abstract class RemoteEvent {
    companion object {
        private const val TAG = "RemoteEvent"
    }
}
