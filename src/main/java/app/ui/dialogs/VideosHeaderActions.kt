package app.ui.dialogs

import actions.CallbackAdapter
import app.main.ZeusAppViewModel
import callbacks.ViewModelAction
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import com.mivodex.zeus.R
import confirm.ConfirmButtons
import handlers.StateAction
import header.HeaderButtons
import i1.a1
import i1.m_2
import i1.p2_2
import app.edit.EditIcon
import kp.k_2
import kp.o_2
import t1.s_2
import toolbar.ToolbarActions
import uo.e0_2

/**
 * The videos screen header's actions: in selection mode, delete the selected videos or cancel;
 * otherwise the toolbar action (when shown) and, while there are videos, edit and delete. Kind 1
 * of app.ui.dialogs.DialogContentLambda, which hands it on; VideosHeaderItem builds it.
 */
class VideosHeaderActions(
    val primaryState: a1<Any?>,
    val items: s_2<*, *>,
    val handler: ZeusAppViewModel,
    val showActions: Boolean,
    val onNameChanged: k_2,
    val state: p2_2<Any?>,
    val onEdit: kp.a_2,
    val secondaryState: a1<Any?>,
) : o_2 {

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = e0_2.a
        val empty = m_2.a
        val selectedVideos = items
        val viewModel = handler
        val countState = state
        val composer = composerArg as i1.r_2
        val changed = changedArg as Int
        if (composer.S(changed and 1, (changed and 0x11) != 16)) {
            val selectionState = primaryState
            // primaryState must hold a Boolean in this kind, while in kind 0 it holds a
            // String.
            val selecting = selectionState.value as Boolean
            val modifierCompanion = v1.m_2.f
            if (selecting) {
                // Selection mode: delete selected videos or cancel
                composer.b0(968406206)
                val deleteText =
                    u3_2.T(R.string.delete_x_videos, arrayOf<Any?>(selectedVideos.size), composer)
                val viewModelChanged = composer.h(viewModel)
                var onDeleteSelected = composer.P()
                // The delete action is rebuilt only when viewModel changes. The
                // selectedVideos and selectionState it captures are not part of this
                // check.
                if (viewModelChanged || onDeleteSelected === empty) {
                    onDeleteSelected = ViewModelAction(viewModel, selectedVideos, selectionState, 21)
                    composer.m0(onDeleteSelected)
                }
                ConfirmButtons.confirmButton(onDeleteSelected as kp.a_2, deleteText, null, false, composer, 0, 12)
                val cancelModifier =
                    androidx.compose.foundation.layout.a_2.p(modifierCompanion, 8f, 0.0f, 0.0f, 0.0f, 14)
                var onCancel = composer.P()
                if (onCancel === empty) {
                    onCancel = StateAction(selectionState, 28)
                    composer.m0(onCancel)
                }
                HeaderButtons.headerButton(
                    cancelModifier, onCancel as kp.a_2, null, u3_2.S(R.string.cancel, composer), false,
                    ri.f_2.X(), 0L, 0L, composer, 54, 212
                )
                composer.p(false)
            } else {
                composer.b0(969346963)
                if (showActions) {
                    composer.b0(969338872)
                    val onNameChangedValue = onNameChanged
                    val callbackChanged = composer.f(onNameChangedValue)
                    var onToolbarAction = composer.P()
                    // This is rebuilt whenever the onNameChanged instance changes, so the
                    // toolbar always forwards to the current callback.
                    if (callbackChanged || onToolbarAction === empty) {
                        onToolbarAction = CallbackAdapter(5, onNameChangedValue)
                        composer.m0(onToolbarAction)
                    }
                    ToolbarActions.toolbarAction(0, composer, onToolbarAction as kp.a_2, viewModel, null)
                    composer.p(false)
                } else {
                    composer.b0(969641587)
                    composer.p(false)
                }
                // Edit and delete are hidden when the count is zero or negative. The value
                // may be any Number and is truncated to Int.
                if ((countState.value as Number).toInt() > 0) {
                    // Edit and delete buttons, shown only when there are items
                    composer.b0(969733564)
                    val spacing = 16f
                    val editModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
                    val editText = u3_2.S(R.string.edit, composer)
                    val editIcon = EditIcon.vector()
                    // onEdit is passed directly because it needs no wrapper, so nothing is
                    // stored for it.
                    HeaderButtons.headerButton(
                        editModifier, onEdit, null, editText, false, editIcon, 0L, 0L, composer, 6, 212
                    )
                    val deleteModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, spacing, 0.0f, 0.0f, 0.0f, 14)
                    var onDelete = composer.P()
                    if (onDelete === empty) {
                        onDelete = StateAction(secondaryState, 29)
                        composer.m0(onDelete)
                    }
                    HeaderButtons.headerButton(
                        deleteModifier, onDelete as kp.a_2, null, u3_2.S(R.string.delete, composer),
                        false, x4_2.q(), 0L, 0L, composer, 54, 212
                    )
                    composer.p(false)
                } else {
                    composer.b0(970985747)
                    composer.p(false)
                }
                // This closes the group opened at 258, which wraps both the toolbar branch
                // and the count branch.
                composer.p(false)
            }
        } else {
            composer.V()
        }
        // Both branches return the same unit value whether the body ran or was skipped.
        return unit
    }
}
