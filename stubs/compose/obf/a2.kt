// Stand-in for androidx.compose.ui.focus under R8's package a2: FocusManager j_2 and its owner n_2
// (f(direction) moves focus), FocusState y_2 and its enum z_2 (b() isFocused), FocusRequester v_2
// (c(requester) requestFocus), FocusProperties o_2 (e(canFocus)).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package a2

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState

/** FocusManager */
interface j_2 : FocusManager

/** FocusOwner: the focus manager of a host. The stand-in lays nothing out, so no move succeeds. */
open class n_2 : j_2 {
    override fun clearFocus(force: Boolean) {}
    override fun moveFocus(focusDirection: FocusDirection): Boolean = f(focusDirection.value)

    /** moveFocus(direction) */
    open fun f(direction: Int): Boolean = false
}

/** FocusState */
interface y_2 : FocusState

/** FocusStateImpl: b() isFocused, a() hasFocus. */
enum class z_2 : y_2 {
    Active, ActiveParent, Captured, Inactive;

    override val isFocused: Boolean get() = this == Active || this == Captured
    override val hasFocus: Boolean get() = this != Inactive
    override val isCaptured: Boolean get() = this == Captured
    fun b(): Boolean = isFocused
    fun a(): Boolean = hasFocus
}

/** FocusRequester: c(requester) requestFocus. */
open class v_2 : FocusRequester() {
    fun b() = requestFocus()

    companion object {
        @JvmStatic fun c(requester: FocusRequester) = requester.requestFocus()
    }
}

/** FocusProperties: e(canFocus) sets canFocus. */
open class o_2 : FocusProperties {
    override var canFocus: Boolean = true
    override var next: FocusRequester = FocusRequester.Default
    override var previous: FocusRequester = FocusRequester.Default
    override var up: FocusRequester = FocusRequester.Default
    override var down: FocusRequester = FocusRequester.Default
    override var left: FocusRequester = FocusRequester.Default
    override var right: FocusRequester = FocusRequester.Default
    override var start: FocusRequester = FocusRequester.Default
    override var end: FocusRequester = FocusRequester.Default
    fun e(canFocus: Boolean) { this.canFocus = canFocus }
    /** Direction setters app.bookmarks.FocusPropertiesSetter calls: g = up (the editor's save button
     * points up at its text field), d = down, f = next. */
    fun g(requester: FocusRequester) { up = requester }
    fun d(requester: FocusRequester) { down = requester }
    fun f(requester: FocusRequester) { next = requester }
}
