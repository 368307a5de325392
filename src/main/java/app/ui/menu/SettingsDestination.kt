/*
 * A settings destination that records which section should get focus first, None by default.
 * Equality depends on that section.
 */
package app.ui.menu

import app.settings.SettingsSection

data class SettingsDestination(val initialFocus: SettingsSection = SettingsSection.None) : Destination() {
    override fun toString(): String = "Settings(initialFocus=$initialFocus)"
}
