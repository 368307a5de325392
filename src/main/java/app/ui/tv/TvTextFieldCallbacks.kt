/*
 * Routes callbacks from a TV text field into two shared state holders, with variant choosing how
 * the single argument is stored. Variant 0 copies a flag and variant 1 stores a picked folder.
 * Variant 2 mirrors and logs focus changes, and any other variant records its argument only while
 * the first state holds true. The variants expect different contents in primaryState, so each
 * instance must be paired with states of matching types.
 */
package app.ui.tv

import a2.y_2
import a2.z_2
import app.core.Logger2
import i1.a1
import app.core2.LogState
import app.db.entity.BookmarksFolder

class TvTextFieldCallbacks(
    @JvmField val primaryState: a1<Any?>,
    @JvmField val secondaryState: a1<Any?>,
    @JvmField val variant: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val secondaryState = this.secondaryState
        val primaryState = this.primaryState
        when (variant) {
            0 -> {
                val value = p1 as Boolean
                // Both states end up with the same flag, so passing false clears both.
                primaryState.value = value
                secondaryState.value = value
                return unit
            }
            1 -> {
                val folder = p1 as BookmarksFolder
                primaryState.value = folder
                // Picking a folder also resets the second state to false.
                secondaryState.value = false
                return unit
            }
            2 -> {
                val focusState = p1 as y_2
                val logSettings = LogState.lock
                val state = focusState as z_2
                Logger2.d(
                    "NativeTvTextField", "Box: onFocusChanged: isFocused: " + state.b() + " hasFocus: " + state.a(),
                    null
                )
                // The state is written only when the value logged as isFocused differs from the
                // stored flag, so repeated events with the same focus leave it untouched.
                if ((primaryState.value as Boolean) != state.b()) {
                    primaryState.value = state.b()
                }
                if (state.b()) {
                    Logger2.d(
                        "NativeTvTextField",
                        "Box gained focus, composableFocusState updated. LaunchedEffect will act.", null
                    )
                }
                // The focus is stored in the second state (R8's outline a0.p_2.w) after the focus
                // flag is updated.
                a0.p_2.w(state, secondaryState)
                return unit
            }
            else -> {
                // Only remember the item (of the type its caller, a text field no file holds,
                // hands in) while the field holds focus
                if (primaryState.value as Boolean) {
                    // This runs only when primaryState reads true; because it is cast to Boolean,
                    // this variant needs a flag there rather than a folder.
                    secondaryState.value = p1
                }
                return unit
            }
        }
    }
}
