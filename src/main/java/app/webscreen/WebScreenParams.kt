package app.webscreen

import app.remote.CursorKind

/**
 * All the information someone might want to pass to a web screen.
 */
data class WebScreenParams(
    val url: String,
    val fullscreen: Boolean,
    val billing: Boolean = true,

    /**
     * Defaults to [ControlMode]
     */
    val keyControlMode: Tab = ControlMode,

    val onClosed: ((CloseReason) -> Unit)? = null,
    val initialControlMode: CursorKind = CursorKind.Dpad,
)
