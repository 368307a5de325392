/*
 * Serves several settings and main-screen pieces through one two-argument callback, with variant
 * choosing the piece. In most variants first is the composer. Variants 0 and 3 also read second as
 * changed flags and may skip, while variants 1, 2, 4 and the default ignore second and call their
 * target with updateChangedFlags(1). Variant 5 instead reads second as a Uri and passes
 * viewModelScope and an OpenUrlTask to fs.c0_2.C, without any composer call.
 */
package app.settings

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.actions.ViewModelAction
import app.components.Switches
import app.main.MainScreens
import app.main.OpenUrlTask
import app.main.ZeusAppViewModel
import app.premium.PremiumDialog
import app.rows.SearchRows
import app.rows.SettingsRows
import app.tv.TvRows
import runtime.ComposeHelpers
import runtime.ComposerCompanion
import runtime.ComposerImpl

class SettingsScreenContent(
    val viewModel: ZeusAppViewModel,
    val variant: Int,
) : (Any?, Any?) -> Any? {

    /**
     * The middle Int is dropped, so only viewModel and variant affect behaviour.
     */
    constructor(viewModel: ZeusAppViewModel, ignored: Int, variant: Int) : this(viewModel, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
    ): Any? {
        when (variant) {
            0 -> {
                val composer = first as ComposerImpl
                val changed = second as Int
                // This two-argument form tests changed and 3: changed = 2 makes the second
                // argument false, while changed = 3 makes it true.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val viewModel = this.viewModel
                    // The toggle's state value is read on every pass. Its action is a
                    // ViewModelAction that is remembered until changedInstance reports a different
                    // view model.
                    val checked = viewModel.settings.toggle.state.value as Boolean
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var action = composer.rememberedValue()
                    if (viewModelChanged || action === ComposerCompanion.Empty) {
                        action = ViewModelAction(viewModel, 8)
                        composer.updateRememberedValue(action)
                    }
                    Switches.toggle(checked, action as () -> Unit, null, composer, 0, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = first as ComposerImpl
                val flags = ComposeHelpers.updateChangedFlags(1)
                SettingsRows.switchRow(this.viewModel, composer, flags)
            }

            2 -> {
                val composer = first as ComposerImpl
                val flags = ComposeHelpers.updateChangedFlags(1)
                SearchRows.searchItem(this.viewModel, composer, flags)
            }

            3 -> {
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    TvRows.checkRow(this.viewModel.checkState, null, MainScreens.checkRowContent, composer, 384)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = first as ComposerImpl
                val flags = ComposeHelpers.updateChangedFlags(1)
                MainScreens.messageBanner(this.viewModel, composer, flags)
            }

            5 -> {
                val url = second as Uri
                val viewModel = this.viewModel
                // first is not read here, and this branch makes no composer call.
                fs.c0_2.C(viewModel.viewModelScope, null, null, OpenUrlTask(viewModel, url, null, 2), 3)
            }

            else -> {
                val composer = first as ComposerImpl
                val flags = ComposeHelpers.updateChangedFlags(1)
                PremiumDialog.premiumBanner(this.viewModel, composer, flags)
            }
        }
        return Unit
    }
}
