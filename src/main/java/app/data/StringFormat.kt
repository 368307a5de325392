package app.data

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * A merged static holder, as its callers name it; here startPath, which the settings icons use
 * (app.ui.content2.SettingsContent kind 3) and the onboarding's gesture icon, concat, and the
 * toString outline finish (source.RamUsage).
 * (Written from its callers.)
 */
object StringFormat {
    /** A new path that starts with a move to ([x], [y]). */
    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        return builder
    }

    /** [first] followed by [second] (the onboarding's numbered steps, app.compose.RemoteControlScreen). */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** Appends [value] and then [end] to [builder] and returns the text. */
    @JvmStatic
    fun finish(builder: StringBuilder, end: String, value: Long): String = builder.append(value).append(end).toString()
}
