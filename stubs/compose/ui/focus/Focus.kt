// Stand-in for androidx.compose.ui.focus: focus requesters, states, directions, the focus manager
// and the focus modifiers. The modifiers are kept in the modifier chain as elements a host may read;
// the stand-in itself moves no focus, since it lays nothing out.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.ValueElement
import v1.p_2

interface FocusState {
    val isFocused: Boolean
    val hasFocus: Boolean
    val isCaptured: Boolean
}

@JvmInline
value class FocusDirection(val value: Int) {
    companion object {
        val Next = FocusDirection(1)
        val Previous = FocusDirection(2)
        val Left = FocusDirection(3)
        val Right = FocusDirection(4)
        val Up = FocusDirection(5)
        val Down = FocusDirection(6)
        val Enter = FocusDirection(7)
        val Exit = FocusDirection(8)
    }
}

interface FocusManager {
    fun clearFocus(force: Boolean = false)
    fun moveFocus(focusDirection: FocusDirection): Boolean
}

/** A focus requester: requestFocus makes it the one a host should focus. */
open class FocusRequester {
    fun requestFocus() {
        requested = this
    }

    fun requestFocus(focusDirection: FocusDirection): Boolean {
        requested = this
        return true
    }

    fun freeFocus(): Boolean {
        if (requested === this) requested = null
        return true
    }

    fun captureFocus(): Boolean = true

    companion object {
        /** The requester whose focus was last asked for. */
        @JvmStatic var requested: FocusRequester? = null
            private set

        /** Forgets the requested focus: a host moved the focus elsewhere. */
        fun clearRequested() { requested = null }

        val Default: FocusRequester = FocusRequester()
        val Cancel: FocusRequester = FocusRequester()

        fun createRefs(): FocusRequesterFactory = FocusRequesterFactory
    }

    object FocusRequesterFactory {
        operator fun component1() = FocusRequester()
        operator fun component2() = FocusRequester()
        operator fun component3() = FocusRequester()
        operator fun component4() = FocusRequester()
    }
}

interface FocusProperties {
    var canFocus: Boolean
    var next: FocusRequester
    var previous: FocusRequester
    var up: FocusRequester
    var down: FocusRequester
    var left: FocusRequester
    var right: FocusRequester
    var start: FocusRequester
    var end: FocusRequester
}

fun Modifier.focusRequester(focusRequester: FocusRequester): p_2 =
    v1.a_2.wrap(then(ValueElement("focusRequester", focusRequester)))

fun Modifier.onFocusChanged(onFocusChanged: (FocusState) -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("onFocusChanged", onFocusChanged)))

fun Modifier.onFocusEvent(onFocusEvent: (FocusState) -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("onFocusEvent", onFocusEvent)))

fun Modifier.focusProperties(scope: FocusProperties.() -> Unit): p_2 =
    v1.a_2.wrap(then(ValueElement("focusProperties", scope)))

fun Modifier.focusTarget(): p_2 = v1.a_2.wrap(this)

fun Modifier.focusRestorer(fallback: FocusRequester = FocusRequester.Default): p_2 = v1.a_2.wrap(this)

/** FocusChangedModifierKt / FocusRequesterModifierKt / FocusPropertiesKt under R8's name. */
class a_2 private constructor() {
    companion object {
        /** onFocusChanged(modifier, onFocusChanged) */
        @JvmStatic fun c(modifier: Modifier?, onFocusChanged: Any?): p_2 =
            v1.a_2.wrap((modifier ?: Modifier).then(ValueElement("onFocusChanged", onFocusChanged)))

        /** focusProperties(modifier, scope) */
        @JvmStatic fun a(modifier: Modifier?, scope: Any?): p_2 =
            v1.a_2.wrap((modifier ?: Modifier).then(ValueElement("focusProperties", scope)))

        /** focusRequester(modifier, requester) */
        @JvmStatic fun b(modifier: Modifier?, requester: Any?): p_2 =
            v1.a_2.wrap((modifier ?: Modifier).then(ValueElement("focusRequester", requester)))
    }
}
