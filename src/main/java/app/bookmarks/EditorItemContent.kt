/*
 * Composes the two items of the editor's list, both driven by one EditorState and one focus
 * requester. classId 0 gives the text field bound to state.text, and any other value gives the
 * save button. Each branch composes only when composer.S returns true for the changed bits and
 * otherwise calls V. Every callback object is reused from P unless an input it captures is
 * reported changed or P returns the empty marker; in those cases a new one is built and stored
 * with m0. The field attaches the focus requester to its modifier, and the button passes the same
 * requester to FocusPropertiesSetter.
 */
package app.bookmarks

import app.ui.f3_2
import app.ui.g3_2
import app.ui.k1_2
import app.ui.l1_2
import app.ui2.FocusedStateSetter
import app.data.DispatchLambda
import app.data.FolderSaveLaunch
import com.mivodex.zeus.R
import com.google.android.gms.internal.measurement.u3_2
import app.ui.media.ActionButton
import app.ui5.d5_2
import app.ui5.j5_2
import app.ui5.o5_2
import f3.m0_2
import i1.a1
import i1.v0_2
import app.callbacks.n0_2
import app.callbacks.o0_2
import app.coroutines2.o2_2
import app.coroutines2.p1_2
import app.folders.FolderScreens

/** Lazy list items of the editor: the text field (classId 0) and the save button (otherwise). */
class EditorItemContent(
    val focusRequester: a2.v_2,
    val state: EditorState,
    val classId: Int
) : kp.o_2 {

    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = uo.e0_2.a
        val empty: v0_2 = i1.m_2.a
        val state = this.state
        val focusRequester = this.focusRequester
        when (classId) {
            0 -> {
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                // Worked example: changed 17 gives (17 and 0x11) = 17, so the second argument is
                // true. Changed 16 gives 16, so it is false.
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // The result may be null and is captured as is in the dismiss action.
                    val keyboardController = composer.j(p1_2.p) as o2_2?
                    val dismissChanged = composer.f(keyboardController) or composer.f(focusRequester)
                    var dismissAction = composer.P()
                    if (dismissChanged || dismissAction === empty) {
                        // Rebuilt when f reports a change of either the keyboard controller or the
                        // focus requester, which are the two values the dismiss action captures.
                        dismissAction = DispatchLambda(7, keyboardController, focusRequester)
                        composer.m0(dismissAction)
                    }
                    val hideKeyboard = dismissAction as kp.a_2
                    var focusedState = composer.P()
                    // The focused flag starts as false and has no inputs. It is built only when P
                    // returns the empty marker and is never rebuilt here.
                    if (focusedState === empty) {
                        focusedState = i1.b_2.x(false)
                        composer.m0(focusedState)
                    }
                    val isFocused = focusedState as a1<Any?>
                    val fillModifier = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.d_2.a, focusRequester)
                    var focusChange = composer.P()
                    if (focusChange === empty) {
                        // Built only once, because it takes only the flag holder, and that holder
                        // is itself built only once.
                        focusChange = FocusedStateSetter(isFocused)
                        composer.m0(focusChange)
                    }
                    // The focus-change callback is applied on top of the modifier that already
                    // carries the focus requester.
                    val fieldModifier = androidx.compose.ui.focus.a_2.c(fillModifier, focusChange as kp.k_2)
                    val value = state.text.value
                    val bodyStyle = (composer.j(g3_2.a) as f3_2).i
                    val textColor = c2.u_2.b
                    // Only the text colour replaces a value of the body style. The other arguments
                    // are zeros and nulls.
                    val textStyle = m0_2.a(bodyStyle, textColor, 0L, null, null, null, 0L, 0L, null, null, 16777214)
                    val shape = composer.j(l1_2.a).d
                    val outlineColor = c2.u_2.f
                    val accentColor = c2.u_2.k
                    // textColor fills the first slot, outlineColor the next three and accentColor
                    // the last three.
                    val colors: d5_2 = j5_2.c(
                        textColor, outlineColor, outlineColor, outlineColor,
                        accentColor, accentColor, accentColor, composer, 2147469198
                    )
                    // Every keyboard action hides the keyboard and clears the focus.
                    val firstChanged = composer.f(hideKeyboard)
                    var firstAction = composer.P()
                    if (firstChanged || firstAction === empty) {
                        // The four keyboard callbacks differ only in the index 0 to 3 given to
                        // RunActionCallback. Each is rebuilt only when f reports a change of
                        // hideKeyboard.
                        firstAction = RunActionCallback(0, hideKeyboard)
                        composer.m0(firstAction)
                    }
                    val onFirstAction = firstAction as kp.k_2
                    val secondChanged = composer.f(hideKeyboard)
                    var secondAction = composer.P()
                    if (secondChanged || secondAction === empty) {
                        secondAction = RunActionCallback(1, hideKeyboard)
                        composer.m0(secondAction)
                    }
                    val onSecondAction = secondAction as kp.k_2
                    val thirdChanged = composer.f(hideKeyboard)
                    var thirdAction = composer.P()
                    if (thirdChanged || thirdAction === empty) {
                        thirdAction = RunActionCallback(2, hideKeyboard)
                        composer.m0(thirdAction)
                    }
                    val onThirdAction = thirdAction as kp.k_2
                    val fourthChanged = composer.f(hideKeyboard)
                    var fourthAction = composer.P()
                    if (fourthChanged || fourthAction === empty) {
                        fourthAction = RunActionCallback(3, hideKeyboard)
                        composer.m0(fourthAction)
                    }
                    val onFourthAction = fourthAction as kp.k_2
                    val keyboardActions = n0_2(onFirstAction, onSecondAction, onThirdAction, onFourthAction, 24)
                    val keyboardOptions = o0_2(7, 113, 0)
                    val stateChanged = composer.h(state)
                    var onValueChange = composer.P()
                    if (stateChanged || onValueChange === empty) {
                        // The value-change callback takes the state and is rebuilt only when h
                        // reports a change of the state object.
                        onValueChange = DrawerCallbackLambda(state, 0)
                        composer.m0(onValueChange)
                    }
                    // The field shows the current text with the label, placeholder and leading
                    // icon from FolderScreens, plus the keyboard options and actions built above.
                    o5_2.a(
                        value, onValueChange as kp.k_2, fieldModifier, false, textStyle,
                        FolderScreens.label, FolderScreens.placeholder, FolderScreens.leadingIcon, null,
                        keyboardOptions, keyboardActions, true, 1, 0, shape,
                        colors, composer, 819462144
                    )
                } else {
                    composer.V()
                }
                return unit
            }
            else -> {
                val composer = composerArg as i1.r_2
                val changed = changedArg as Int
                if (composer.S(changed and 1, (changed and 0x11) != 16)) {
                    // Adds 24 of padding to the button's modifier.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 24f, 0.0f, 0.0f, 13)
                    val requesterChanged = composer.f(focusRequester)
                    var focusProperties = composer.P()
                    if (requesterChanged || focusProperties === empty) {
                        // classId 0 makes FocusPropertiesSetter call g with the same focus
                        // requester that the text field carries.
                        focusProperties = FocusPropertiesSetter(focusRequester, 0)
                        composer.m0(focusProperties)
                    }
                    val buttonModifier = androidx.compose.ui.focus.a_2.a(paddedModifier, focusProperties as kp.k_2)
                    val saveLabel = u3_2.S(R.string.save, composer)
                    // Recomputed on every composition from the current text. The cast throws if
                    // the text state holds anything other than a String.
                    val enabled = !cs.o_2.l0(state.text.value as String)
                    val icon: i2.f_2 = a.a_2.B()
                    val stateChanged = composer.h(state)
                    var onClick = composer.P()
                    if (stateChanged || onClick === empty) {
                        // The click action captures the whole EditorState, which holds the text
                        // together with the scope, the repository and onSaved.
                        onClick = FolderSaveLaunch(state)
                        composer.m0(onClick)
                    }
                    ActionButton(
                        saveLabel, onClick as kp.a_2, buttonModifier, false, enabled, icon,
                        null, 0L, null, composer, 0, 968
                    )
                } else {
                    composer.V()
                }
                return unit
            }
        }
    }
}
