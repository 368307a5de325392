package app.data

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * A merged static holder, as its callers name it; here only startPath, which the settings icons
 * use (app.ui.content2.SettingsContent kind 3). (Written from its callers.)
 */
object StringFormat {
    /** A new path that starts with a move to ([x], [y]). */
    @JvmStatic
    fun startPath(x: Float, y: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(x, y)
        return builder
    }
}
