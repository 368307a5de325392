package com.garralia.remote.events

/** Simulate a tap at the current virtual cursor position. */
data object CursorClick : RemoteEvent()
