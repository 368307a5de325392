/*
 * Draws the cursor settings row when showCursorSettings is true, marking it selected only while
 * section equals SettingsSection.CursorSettings and passing isExpanded through; otherwise it emits
 * an empty group.
 */
package app.settings

import app.main.ZeusAppViewModel
import app.rows.SettingsRows
import runtime.ComposerImpl

class CursorSettingsItem(
    val showCursorSettings: Boolean,
    val section: SettingsSection,
    val viewModel: ZeusAppViewModel,
    val isExpanded: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as ComposerImpl
        val changed = changedArg as Int
        // changed = 16 passes 0 and false, changed = 17 passes 1 and true; a false result from
        // shouldExecute skips the body.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            if (showCursorSettings) {
                composer.startReplaceGroup(-1760127861)
                val isSelected = section == SettingsSection.CursorSettings
                val settings = viewModel.settings
                SettingsRows.cursorSettings(settings, isSelected, isExpanded, composer, 8)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1759911326)
                composer.end(false)
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
