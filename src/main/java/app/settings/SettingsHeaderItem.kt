/*
 * Chooses between a section header and FavoriteIcon by variant. In variant 0 the selected flag
 * decides between two replace groups with distinct keys: one is left empty, and the other reads
 * the R.string.settings string through GroupedStrings.stringInGroup and passes it to
 * SectionHeaders.header with null optional arguments.
 */
package app.settings

import app.headers.SectionHeaders
import app.text.GroupedStrings
import com.mivodex.zeus.R
import runtime.ComposerImpl

/**
 * With variant 0 this shows the settings section header only while selected. Other values show a
 * favourite icon whose look depends on selected (handed on to app.settings.FavoriteIcon).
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
                // With changed = 16 the second argument is false (16 and 0x11 = 16); if
                // shouldExecute then returns false, skipToGroupEnd stands in for the whole header.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val selected = this.selected
                    if (!selected) {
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

            else -> FavoriteIcon(selected).invoke(receiver, composerArg, changedArg)
        }
        return Unit
    }
}
