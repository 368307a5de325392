package app.ui6

import androidx.compose.ui.focus.FocusProperties

/**
 * Focus properties that make the focus target unfocusable.
 * (Body of the merged app.ui6.ClientSetupLambda, kinds 0, 1, 2, 9 and 10, moved into its own
 * class; ClientSetupLambda hands those kinds on.)
 */
class UnfocusableLambda : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        (obj as FocusProperties).canFocus = false
        return Unit
    }
}
