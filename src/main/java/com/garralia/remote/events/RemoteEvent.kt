package com.garralia.remote.events

import androidx.annotation.Keep

@Keep
sealed class RemoteEvent {
    companion object {
        private const val TAG = "RemoteEvent"
    }
}
