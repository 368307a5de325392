package com.garralia.remote.events

/** Request the current state snapshot. */
data object SyncRequest : RemoteEvent()
