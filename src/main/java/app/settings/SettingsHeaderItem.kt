package app.settings

import app.favorites.FavoriteIcons
import app.headers.SectionHeaders
import app.icons.IconCache
import app.material.ContentColor
import app.material.IconViews
import app.text.GroupedStrings
import com.mivodex.zeus.R
import graphics.ColorValue
import runtime.ComposerImpl

/**
 * With variant 0 this shows the settings section header only while selected. Other values show a
 * favourite icon whose look depends on selected.
 */
class SettingsHeaderItem(
    val selected: Boolean,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val selected = this.selected
                    if (!selected) {
                        // An unselected header still opens and closes a group so the structure
                        // stays stable.
                        composer.startReplaceGroup(1761120652)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1760935179)
                        val title: String
                        if (selected) {
                            title = GroupedStrings.stringInGroup(composer, -1605761316, R.string.settings, composer, false)
                        } else {
                            composer.startReplaceGroup(1761049288)
                            composer.end(false)
                            title = ""
                        }
                        SectionHeaders.header(title, null, null, composer, 0, 2)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val selected = this.selected
                    // Uses the filled icon when selected and the outlined one otherwise.
                    val imageVector = if (selected) IconCache.favorite() else FavoriteIcons.outlined()
                    val tint: Long
                    // A selected icon uses the fixed highlight colour. Otherwise the colour is
                    // read from ContentColor.local, so the tint follows the surrounding content
                    // colour.
                    if (selected) {
                        composer.startReplaceGroup(760363808)
                        composer.end(false)
                        tint = ColorValue.highlight
                    } else {
                        composer.startReplaceGroup(760364676)
                        tint = (composer.consume(ContentColor.local) as ColorValue).value
                        composer.end(false)
                    }
                    // "Toggle favorite" is the content description that accessibility services
                    // read out.
                    IconViews.icon(imageVector, "Toggle favorite", null, tint, composer, 48, 4)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
