/*
 * Turns one state cell and a variant number into a single-argument callback that writes to that
 * state. Most variants cast the argument and store it. Focus variants delegate to
 * ViewProps.update, and 17, 19 and 20 forward to DialogStateSetter. Variant 15 instead reads the
 * state as the item list for a lazy list. Only variant 0 returns a Boolean and every other path
 * returns Unit; an argument of the wrong type fails with a ClassCastException.
 */
package app.ui.actions

import app.download4.DialogStateSetter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import app.core2.DpadEvent
import app.core2.DpadKey
import app.focus.ViewProps
import app.ui.image.ImageLoadResult
import app.ui.image.ImageState
import app.ui.list.ItemKeySelector
import app.ui.list.ListEntryRow
import app.webpage.WebScreenItem

class StateSetter(private val state: MutableState<Any?>, private val variant: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                // The state must hold a Boolean here, since it is cast before any change.
                val key = (p1 as DpadEvent).key
                // Consumes the key only when it closes an open state
                return when (key) {
                    DpadKey.Left -> {
                        if (state.value as Boolean) {
                            state.value = false
                            true
                        } else {
                            false
                        }
                    }

                    else -> false
                }
            }

            1 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            2 -> {
                state.value = p1 as TooltipPopupPosition
            }

            3 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            4 -> {
                state.value = p1 as Boolean
            }

            5 -> {
                state.value = p1 as Boolean
            }

            6 -> {
                state.value = p1 as Boolean
            }

            7 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            8 -> {
                state.value = p1 as Boolean
            }

            9 -> {
                state.value = p1 as LayoutCoordinates
            }

            10 -> {
                state.value = p1 as LayoutCoordinates
            }

            11 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            12 -> {
                state.value = p1 as LayoutCoordinates
            }

            13 -> {
                state.value = p1 as String
            }

            14 -> {
                state.value = p1 as String
            }

            15 -> {
                val scope = p1 as LazyListScope
                val root = state.value as List<Any?>
                // Each item's key comes from ItemKeySelector(4) and each row is built by
                // ListEntryRow. The list is read from the state at each call, so the items follow
                // whatever value the state holds then.
                scope.items(root, key = ItemKeySelector(4)) { item ->
                    ListEntryRow(item)
                }
            }

            16 -> {
                // The argument is only cast, so any WebScreenItem clears the state regardless of
                // its contents.
                p1 as WebScreenItem
                state.value = null
            }

            // 17, 19 and 20: the download dialog's (app.download4.DialogStateSetter).
            17, 19, 20 -> DialogStateSetter(state, variant).invoke(p1)

            18 -> {
                state.value = p1 as Boolean
            }

            21 -> {
                p1 as ImageLoadResult
                try {
                    state.value = false
                } catch (e: Exception) {
                }
                return Unit
            }

            22 -> {
                val imageState = p1 as ImageState
                // Only an ImageLoadResult clears the flag; any other ImageState leaves it as is.
                if (imageState is ImageLoadResult) {
                    state.value = false
                }
                return Unit
            }

            23 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            24 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            25 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            26 -> {
                // Unlike the ViewProps variants, this stores only the isFocused Boolean.
                state.value = (p1 as FocusState).isFocused
            }

            27 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            28 -> {
                ViewProps.update(p1 as FocusState, state)
            }

            else -> {
                // Any variant above 28, or a negative one, lands here and treats the argument as a
                // FocusState.
                ViewProps.update(p1 as FocusState, state)
            }
        }
        return Unit
    }
}
