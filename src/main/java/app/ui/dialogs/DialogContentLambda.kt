/*
 * Builds one of two UI blocks, chosen by which constructor ran: the first sets kind to 0, the
 * second sets it to 1, and invoke branches on kind. For kind 0, invoke emits a column holding an
 * icon-and-title row, two text fields bound to primaryState and secondaryState, and a save button
 * whose SaveBookmarkAction is rebuilt only when the composer checks on its inputs report a change.
 * For kind 1, invoke casts the stored fields back to the second constructor's types and forwards
 * the call to a new VideosHeaderActions. The fields are shared and untyped, so each branch relies
 * on the matching constructor having stored the right types.
 */
package app.ui.dialogs

import app.ui.c0_2
import app.ui.e3_2
import app.ui.f3_2
import app.ui.g3_2
import app.ui.n0_2
import actions.CallbackAdapter
import buttons.ActionButtons
import c2.u_2
import callbacks.StateUpdater
import callbacks.ViewModelAction
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import com.google.android.gms.internal.measurement.x4_2
import confirm.ConfirmButtons
import f3.m0_2
import fields.TextFields
import fs.a0_2
import compose.layout.e1_2
import compose.layout.t_2
import handlers.StateAction
import header.HeaderButtons
import i1.a1
import i1.m_2
import i1.p2_2
import app.util.z_2
import kp.k_2
import kp.o_2
import app.db.entity.Bookmark
import app.sync.BookmarksRep
import t1.s_2
import toolbar.ToolbarActions
import uo.e0_2
import app.main.ZeusAppViewModel
// kind 0: content of the bookmark edit dialog; kind 1: actions of the screen header.
class DialogContentLambda : o_2 {

    /**
     * Only the constructors set this, 0 in the first and 1 in the second; invoke sends every value
     * other than 0 to the second branch.
     */
    val kind: Int
    /**
     * In kind 0 this holds the name text, read as a String and written through a StateUpdater
     * tagged 14.
     */
    val primaryState: a1<Any?>
    /**
     * In kind 0 this holds the URL text, read as a String and written through a StateUpdater
     * tagged 15.
     */
    val secondaryState: a1<Any?>
    /**
     * In kind 0 this becomes readOnly. It is passed to the URL field in the slot where the name
     * field gets false, it is negated to give the save button's enabled flag, and it is captured
     * by SaveBookmarkAction.
     */
    val showActions: Boolean
    /**
     * These are declared as Any because kind 0 stores a0_2, Bookmark and BookmarksRep here, while
     * kind 1 stores s_2, ZeusAppViewModel and p2_2.
     */
    val items: Any
    val handler: Any
    val state: Any
    /**
     * In kind 0 this is handed to SaveBookmarkAction, and composer.f on it is one of the checks
     * that decide whether that action is rebuilt.
     */
    val onNameChanged: k_2
    /**
     * Used like onNameChanged: it is captured by SaveBookmarkAction and checked with composer.f
     * before the action is reused.
     */
    val onEdit: kp.a_2

    /**
     * Sets kind 0. Here handler holds the Bookmark, state the repository and items the a0_2 scope,
     * so the field names do not describe their contents in this kind.
     */
    constructor(
        state: BookmarksRep,
        items: a0_2,
        primaryState: a1<Any?>,
        secondaryState: a1<Any?>,
        onEdit: kp.a_2,
        onNameChanged: k_2,
        handler: Bookmark,
        showActions: Boolean
    ) {
        this.kind = 0
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        this.showActions = showActions
        this.items = items
        this.handler = handler
        this.state = state
        this.onNameChanged = onNameChanged
        this.onEdit = onEdit
    }

    /**
     * Sets kind 1. The parameter order differs from the first constructor, and overload resolution
     * tells the two apart only by argument types (s_2, ZeusAppViewModel and p2_2 versus a0_2,
     * Bookmark and BookmarksRep).
     */
    constructor(
        primaryState: a1<Any?>,
        items: s_2<*, *>,
        handler: ZeusAppViewModel,
        showActions: Boolean,
        onNameChanged: k_2,
        state: p2_2<Any?>,
        onEdit: kp.a_2,
        secondaryState: a1<Any?>
    ) {
        this.kind = 1
        this.primaryState = primaryState
        this.items = items
        this.handler = handler
        this.showActions = showActions
        this.onNameChanged = onNameChanged
        this.state = state
        this.onEdit = onEdit
        this.secondaryState = secondaryState
    }

    /**
     * For kind 0 this returns e0_2.a after emitting; for any other kind it returns whatever
     * VideosHeaderActions.invoke returns. A composerArg that is not i1.r_2, or a changedArg that
     * is not an Int, makes the casts throw.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = e0_2.a
        val empty = m_2.a
        when (kind) {
            0 -> {
                val coroutineScope = items as a0_2
                val bookmark = handler as Bookmark
                val repository = state as BookmarksRep
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, changed = 0x11 gives 0x11 and 0x11 = 17, which is not 16, so
                // it is true. When composer.S returns false, nothing is emitted and composer.V()
                // runs instead.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Column node
                    val column = t_2.a(g0.i_2.c, v1.c_2.V, composer, 0)
                    val columnHash = composer.T
                    // Folds the Long into an Int by XORing its high half into its low half. For
                    // example, 0x1_00000002 xor 0x1 = 0x1_00000003, which truncates to 3.
                    val columnKey = (columnHash xor (columnHash ushr 32)).toInt()
                    val columnLocals = composer.l()
                    val modifierCompanion = v1.m_2.f
                    val columnModifier = v1.a_2.c(composer, modifierCompanion)
                    val constructor = u2.j_2.b
                    composer.f0()
                    // These branches are exclusive: composer.k(constructor) runs only when
                    // composer.S is true, otherwise composer.p0() runs. The setter calls that
                    // follow run in both cases.
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    val setMeasurePolicy = u2.j_2.f
                    i1.b_2.C(composer, column, setMeasurePolicy)
                    val setLocals = u2.j_2.e
                    i1.b_2.C(composer, columnLocals, setLocals)
                    val setKeyHash = u2.j_2.g
                    // The key setter runs only when composer.S is true or composer.P() differs
                    // from columnKey, so a matching key skips wk.j_2.m.
                    if (composer.S || composer.P() != columnKey) {
                        wk.j_2.m(columnKey, composer, columnKey, setKeyHash)
                    }
                    val setModifier = u2.j_2.d
                    i1.b_2.C(composer, columnModifier, setModifier)
                    // Title row with icon
                    val centerVertically = v1.c_2.T
                    // Repeats the column's node sequence, reusing constructor and the same three
                    // setters. The first composer.p(true) after the title ends this row, and the
                    // one after the save button ends the column, so moving either call changes
                    // which children fall inside the row.
                    val row = e1_2.a(g0.i_2.a, centerVertically, composer, 54)
                    val rowHash = composer.T
                    val rowKey = (rowHash xor (rowHash ushr 32)).toInt()
                    val rowLocals = composer.l()
                    val rowModifier = v1.a_2.c(composer, modifierCompanion)
                    composer.f0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.p0()
                    }
                    i1.b_2.C(composer, row, setMeasurePolicy)
                    i1.b_2.C(composer, rowLocals, setLocals)
                    if (composer.S || composer.P() != rowKey) {
                        wk.j_2.m(rowKey, composer, rowKey, setKeyHash)
                    }
                    i1.b_2.C(composer, rowModifier, setModifier)
                    val titleIcon = z_2.n()
                    val iconModifier = androidx.compose.foundation.layout.d_2.h(modifierCompanion, 32f)
                    val textColor = u_2.f
                    n0_2.b(titleIcon, null, iconModifier, textColor, composer, 3504, 0)
                    val titleModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 10f, 0.0f, 0.0f, 0.0f, 14)
                    // The title uses the same textColor as the icon. Its style comes from m0_2.a
                    // applied to the value composer.j(g3_2.a), cast to f3_2.
                    e3_2.b(
                        u3_2.S(R.string.edit_bookmark, composer), titleModifier, 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0, null,
                        m0_2.a(
                            (composer.j(g3_2.a) as f3_2).f, textColor, 0L, null, null, null, 0L, 0L, null, null,
                            16777214
                        ),
                        composer, 48, 0, 65532
                    )
                    composer.p(true)
                    // Puts 20 of top padding above each text field; the save button uses 30
                    // instead.
                    val spacing = 20f
                    val nameModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val nameState = primaryState
                    val name = nameState.value as String
                    // A StateUpdater is built and passed to composer.m0 only when composer.P()
                    // returns the m_2.a object itself; otherwise the returned value is used as the
                    // setter unchanged.
                    var nameSetter = composer.P()
                    if (nameSetter === empty) {
                        nameSetter = StateUpdater(nameState, 14)
                        composer.m0(nameSetter)
                    }
                    TextFields.textField(
                        nameModifier, name, nameSetter as k_2, 0, null, false, null, null, null, null, null, null,
                        false, "Text", null, false, composer, 390, 3072, 57336
                    )
                    val urlModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, spacing, 0.0f, 0.0f, 13)
                    val urlState = secondaryState
                    val url = urlState.value as String
                    // Same pattern as the name setter, with tag 15 and secondaryState.
                    var urlSetter = composer.P()
                    if (urlSetter === empty) {
                        urlSetter = StateUpdater(urlState, 15)
                        composer.m0(urlSetter)
                    }
                    val urlSetterFunction = urlSetter as k_2
                    val readOnly = showActions
                    TextFields.textField(
                        urlModifier, url, urlSetterFunction, 0, null, false, null, null, null, null, null, null,
                        readOnly, "URL", null, false, composer, 390, 3072, 53240
                    )
                    val saveText = u3_2.S(R.string.save, composer)
                    val saveIcon = a.a_2.B()
                    val saveModifier =
                        androidx.compose.foundation.layout.a_2.p(modifierCompanion, 0.0f, 30f, 0.0f, 0.0f, 13)
                    val buttonColor = (composer.j(aa.e0_2.a) as c0_2).m()
                    val enabled = !readOnly
                    // Non-short-circuit or makes every composer.g, h and f call run on each pass,
                    // even after an earlier one returns true; using || would skip the later calls.
                    val inputsChanged = composer.g(readOnly) or composer.h(coroutineScope) or
                        composer.h(bookmark) or composer.h(repository)
                    val onNameChangedValue = onNameChanged
                    val callbackChanged = inputsChanged or composer.f(onNameChangedValue)
                    val onEditValue = onEdit
                    val invalid = callbackChanged or composer.f(onEditValue)
                    var onSave = composer.P()
                    // The stored action is replaced when any check is true or composer.P() returns
                    // m_2.a. The new action captures both state holders, both callbacks, the
                    // bookmark, scope, repository and readOnly.
                    if (invalid || onSave === empty) {
                        val saveAction = SaveBookmarkAction(
                            repository, coroutineScope, nameState, urlState, onEditValue, onNameChangedValue,
                            bookmark, readOnly
                        )
                        composer.m0(saveAction)
                        onSave = saveAction
                    }
                    // The fourth argument is always true, while enabled follows !readOnly, so
                    // showActions = true passes false in the enabled slot.
                    ActionButtons.actionButton(
                        saveText, onSave as kp.a_2, saveModifier, true, enabled, saveIcon, null, buttonColor, null,
                        composer, 3456, 832
                    )
                    composer.p(true)
                } else {
                    composer.V()
                }
                return unit
            }
            // Kind 1 moved to app.ui.dialogs.VideosHeaderActions.
            else -> return VideosHeaderActions(
                primaryState, items as s_2<*, *>, handler as ZeusAppViewModel, showActions, onNameChanged,
                state as p2_2<Any?>, onEdit, secondaryState
            ).invoke(receiver, composerArg, changedArg)
        }
    }
}
