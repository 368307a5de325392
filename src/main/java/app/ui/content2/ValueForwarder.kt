/*
 * Writes a value picked in a settings UI into SettingsStore, with the integer kind fixed at
 * construction choosing how. Kind 0 notifies the site-mode holder's onChange and then sets its
 * state; kinds 1 and 3 store an option's code as an int; kind 2 stores the string o1_2.M gives for
 * the option; any other kind stores the site mode as "desktop", "mobile" or, for null, an empty
 * string.
 */
package app.ui.content2

import app.browser.SiteMode
import app.player.PlaybackOption
import app.prefs.SettingsStore
import app.settings.NamedOption
import app.settings.NumberedOption
import com.google.android.gms.internal.play_billing.o1_2

class ValueForwarder(
    private val target: SettingsStore,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val mode = value as SiteMode?
                val holder = target.siteMode
                // onChange runs before the state is set, so a listener reading holder.state still
                // sees the previous mode.
                holder.onChange.invoke(mode)
                holder.state.value = mode
            }
            1 -> {
                val option = value as NumberedOption
                // The stored int is the option's code field, not its ordinal.
                target.putInt(SettingsStore.numberedOptionKey, option.code)
            }
            2 -> {
                val option = value as NamedOption
                target.putString(SettingsStore.namedOptionKey, o1_2.M(option))
            }
            3 -> {
                val option = value as PlaybackOption
                target.putInt(SettingsStore.playbackOptionKey, option.code)
            }
            else -> {
                val mode = value as SiteMode?
                val text = if (mode != null) {
                    // Mapping goes by ordinal, 0 to "desktop" and 1 to "mobile"; any other ordinal
                    // throws NoWhenBranchMatchedException and nothing is stored.
                    when (mode.ordinal) {
                        0 -> "desktop"
                        1 -> "mobile"
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    ""
                }
                target.putString(SettingsStore.siteModeKey, text)
            }
        }
    }
}
