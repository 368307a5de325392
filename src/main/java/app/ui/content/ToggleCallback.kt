/*
 * Wraps one state holder and an optional callback, with the variant choosing how an incoming value
 * updates the state and reaches the callback. Most variants write the state first and then call
 * the callback, but variant 1 reverses that order. Variants that use !! throw NullPointerException
 * when callback is null, while 1 and the fallback skip the call instead.
 */
package app.ui.content

import app.db.entity.Bookmark
import i1.a1
import uo.e0_2

class ToggleCallback : kp.k_2 {
    // Selects which of the merged bodies invoke runs.
    val variant: Int
    val state: a1<Any?>
    val callback: kp.k_2?

    constructor(state: a1<Any?>, callback: kp.k_2?, variant: Int) {
        this.variant = variant
        this.state = state
        this.callback = callback
    }

    /**
     * Fixes variant 1, the one branch that tolerates a null callback before writing the state.
     */
    constructor(callback: kp.k_2?, state: a1<Any?>) {
        variant = 1
        this.callback = callback
        this.state = state
    }

    override operator fun invoke(it: Any?): Any? {
        when (variant) {
            0 -> {
                val bookmark = it as Bookmark
                // The state is reset to false before the bookmark is passed on.
                state.value = false
                callback!!.invoke(bookmark)
            }

            1 -> {
                val result = it as Boolean
                // The callback runs before the state write, so it still sees the old state value.
                callback?.invoke(result)
                state.value = result
            }

            2 -> {
                val focusState = it as a2.z_2
                state.value = focusState.b()
                callback!!.invoke(focusState.b())
            }

            3 -> {
                val result = it as Boolean
                state.value = result
                callback!!.invoke(result)
            }

            4 -> {
                val listScope = it as i0.g_2
                // Here the state holds a list, and its item count sizes the scope. ListItemContent
                // gets the callback, which may be null.
                val items = state.value as List<*>
                val size = items.size
                val contentType = ListItemContentType(9, items)
                val itemContent = ListItemContent(1, items, callback)
                listScope.o(size, null, contentType, q1.b_2(itemContent, true, 2039820996))
            }

            5 -> {
                val bookmark = it as Bookmark
                state.value = false
                val url = bookmark.url
                // Unlike variant 0, this passes only the bookmark's url, not the bookmark itself.
                callback!!.invoke(url)
            }

            6 -> {
                // Variants 2, 6, 7 and 8 all behave the same: they store b() and then pass it on.
                val focusState = it as a2.z_2
                state.value = focusState.b()
                callback!!.invoke(focusState.b())
            }

            7 -> {
                val focusState = it as a2.z_2
                state.value = focusState.b()
                callback!!.invoke(focusState.b())
            }

            8 -> {
                val focusState = it as a2.z_2
                state.value = focusState.b()
                callback!!.invoke(focusState.b())
            }

            else -> {
                // Any variant not matched above lands here, including negative ones.
                val focusState = it as a2.z_2
                val current = state
                a0.p_2.w(focusState, current)
                // The callback receives current.value as read after the w call, not the b() of the
                // incoming state.
                callback?.invoke(current.value)
                return e0_2.a
            }
        }
        return e0_2.a
    }
}
