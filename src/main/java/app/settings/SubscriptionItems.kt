/*
 * Draws subscription-related controls, with variant choosing which one. Variant 0 shows a
 * cancel-subscription action row only while the collected billing premium state is true and
 * autoConnectFlag is false. Any other variant shows a button unless the hidden value collected
 * from rawAppPrefs is true. Each visible control rebuilds its remembered click action only when
 * its inputs change or the slot is Empty, and the variant 0 icon is built only while its static
 * cache is null.
 */
package app.settings

import app.buttons.ButtonSlots
import app.components.Buttons
import app.main.ZeusAppViewModel
import app.rows.SettingsRows
import app.unsubscribe.UnsubscribeIcon
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import foundation.PathStarts
import graphics.ColorValue
import graphics.SolidFill
import runtime.ComposeHelpers
import runtime.ComposerCompanion
import runtime.ComposerImpl
import vector.IconBuilder

class SubscriptionItems(
    val viewModel: ZeusAppViewModel,
    val onAction: (String) -> Unit,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val empty = ComposerCompanion.Empty
        val callback = this.onAction
        val viewModel = this.viewModel
        when (variant) {
            0 -> {
                val billing = viewModel.billing
                val composer = composerArg as ComposerImpl
                val changed = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Both conditions must hold. If either fails, an empty group with a different
                    // key is emitted in place of the row.
                    if (ComposeHelpers.collectAsState(billing.isPremiumState(), composer).value as Boolean &&
                        !billing.autoConnectFlag
                    ) {
                        composer.startReplaceGroup(115634149)
                        val label = u3_2.S(R.string.cancel_subscription, composer)
                        // Unlike ||, or evaluates both sides, so changedInstance(viewModel) and
                        // changed(callback) both run on every pass even when the first already
                        // reports a change.
                        val inputsChanged = composer.changedInstance(viewModel) or composer.changed(callback)
                        var action = composer.rememberedValue()
                        if (inputsChanged || action === empty) {
                            // The remembered action captures both the view model and the callback,
                            // with 0 as its last argument.
                            action = ViewModelCallbackAction(viewModel, callback, 0)
                            composer.updateRememberedValue(action)
                        }
                        // UnsubscribeIcon.cached is checked first, and the path is built and
                        // stored only while it is null.
                        var icon = UnsubscribeIcon.cached
                        if (icon == null) {
                            val builder = IconBuilder(
                                name = "Filled.Unsubscribe",
                                defaultWidth = 24.0f,
                                defaultHeight = 24.0f,
                                viewportWidth = 24.0f,
                                viewportHeight = 24.0f,
                                autoMirror = false,
                            )
                            val fill = SolidFill(ColorValue.black)
                            // The first subpath is a circle of radius 3.5 centred at (18.5, 16.5),
                            // traced from its top point by one curve and three reflected curves.
                            // The second is a bar from x 16.5 to 20.5 at y 16..17.
                            val path = PathStarts.startPath(18.5f, 13.0f)
                            path.curveToRelative(-1.93f, 0.0f, -3.5f, 1.57f, -3.5f, 3.5f)
                            path.reflectiveCurveToRelative(1.57f, 3.5f, 3.5f, 3.5f)
                            path.reflectiveCurveToRelative(3.5f, -1.57f, 3.5f, -3.5f)
                            path.reflectiveCurveToRelative(-1.57f, -3.5f, -3.5f, -3.5f)
                            path.close()
                            path.moveTo(20.5f, 17.0f)
                            path.horizontalLineToRelative(-4.0f)
                            path.verticalLineToRelative(-1.0f)
                            path.horizontalLineToRelative(4.0f)
                            path.verticalLineToRelative(1.0f)
                            path.close()
                            // The third subpath is a rounded rectangle over x 3..21 and y 3..17,
                            // with its lower right cut by an arc from (13.55, 17) to (21, 12.19).
                            // The last is a V from (5, 5) through (12, 8.5) to (19, 5), 2 units
                            // thick.
                            path.moveTo(13.55f, 17.0f)
                            path.curveToRelative(-0.02f, -0.17f, -0.05f, -0.33f, -0.05f, -0.5f)
                            path.curveToRelative(0.0f, -2.76f, 2.24f, -5.0f, 5.0f, -5.0f)
                            path.curveToRelative(0.92f, 0.0f, 1.76f, 0.26f, 2.5f, 0.69f)
                            path.lineTo(21.0f, 5.0f)
                            path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.lineTo(5.0f, 3.0f)
                            path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.verticalLineToRelative(10.0f)
                            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.horizontalLineToRelative(8.55f)
                            path.close()
                            path.moveTo(12.0f, 10.5f)
                            path.lineTo(5.0f, 7.0f)
                            path.lineTo(5.0f, 5.0f)
                            path.lineToRelative(7.0f, 3.5f)
                            path.lineTo(19.0f, 5.0f)
                            path.verticalLineToRelative(2.0f)
                            path.lineToRelative(-7.0f, 3.5f)
                            path.close()
                            IconBuilder.addPath(builder, path.nodes, fill)
                            icon = builder.build()
                            UnsubscribeIcon.cached = icon
                        }
                        // end(false) after the row closes the group opened with
                        // startReplaceGroup(115634149).
                        SettingsRows.actionRow(null, false, label, action as () -> Unit, icon, composer, 0, 3)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(116073326)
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
                    // The button is composed only while the collected hidden value is false; when
                    // it is true, an empty group with its own key takes its place.
                    if (!(ComposeHelpers.collectAsState(viewModel.rawAppPrefs.hidden, composer).value as Boolean)) {
                        composer.startReplaceGroup(2140979968)
                        val callbackChanged = composer.changed(callback)
                        var action = composer.rememberedValue()
                        if (callbackChanged || action === empty) {
                            // This action depends only on the callback, with 8 as its first
                            // argument; the view model is not one of its inputs.
                            action = CallbackAction(8, callback)
                            composer.updateRememberedValue(action)
                        }
                        // Apart from the action and the three ButtonSlots entries, every argument
                        // is a zero, null or false literal, followed by the composer and three Int
                        // flag words.
                        Buttons.button(
                            action as () -> Unit, false, ButtonSlots.content, null, null, ButtonSlots.leading,
                            ButtonSlots.trailing, 0.0f, 0.0f, 0L, 0L, 0L, 0L, 0L, 0L, 0.0f, null, false, 0.0f, 0L,
                            composer, 14156160, 0, 4194106,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2142469208)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
