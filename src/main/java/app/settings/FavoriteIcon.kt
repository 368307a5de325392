package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import app.ui.IconComposable
import app.ui.LocalContentColor
import runtime.ComposerImpl

/**
 * A favourite icon whose look depends on selected (untied from app.settings.SettingsHeaderItem,
 * variant 1; the hub hands its other variants on here).
 */
class FavoriteIcon(
    val selected: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val selected = this.selected
            // Uses the filled icon when selected and the outlined one otherwise.
            val imageVector = if (selected) Icons.Filled.Favorite else Icons.Outlined.FavoriteBorder
            val tint: Long
            // A selected icon uses the fixed highlight colour (the red of the video cards'
            // favourite badge). Otherwise the colour is read from LocalContentColor, so the tint
            // follows the surrounding content colour.
            if (selected) {
                composer.startReplaceGroup(760363808)
                composer.end(false)
                tint = c2.u_2.g
            } else {
                composer.startReplaceGroup(760364676)
                tint = composer.consume(LocalContentColor).value
                composer.end(false)
            }
            // "Toggle favorite" is the content description that accessibility services
            // read out.
            IconComposable.icon(imageVector, "Toggle favorite", null, tint, composer, 48, 4)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
