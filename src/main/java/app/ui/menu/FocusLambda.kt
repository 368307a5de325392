/*
 * A single callback class that acts as one of two lambdas, chosen by kind. Kind 0 handles focus
 * changes of a menu item and kind 1 draws a path over content. The secondary constructors pack
 * their arguments into the generic payload, enabled, extra and focusCheck fields, and invoke casts
 * them back according to kind. The argument passed to invoke must therefore match the kind: a
 * FocusState for kind 0 and a ContentDrawScope for kind 1.
 */
package app.ui.menu

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import app.core.Logger2

class FocusLambda private constructor(
    val kind: Int,
    val payload: Any?,
    val enabled: Boolean,
    val extra: Any?,
    val focusCheck: () -> Any?,
) : (Any?) -> Unit {

    /**
     * Kind 0 maps showTitle to payload, title to extra and onFocused to focusCheck.
     */
    constructor(showTitle: MutableState<Boolean>, enabled: Boolean, title: String, onFocused: () -> Unit) :
        this(0, showTitle, enabled, title, onFocused)

    /**
     * Kind 1 maps path to payload, mirrored to enabled, brush to extra and isVisible to
     * focusCheck, which must return a Boolean.
     */
    constructor(isVisible: () -> Boolean, mirrored: Boolean, path: Path, brush: Brush) :
        this(1, path, mirrored, brush, isVisible)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                // Focus change of a menu item: reports a newly gained focus once
                val showTitle = payload as MutableState<Boolean>
                val title = extra as String
                val focusState = obj as FocusState
                // The callback fires only on a transition into focus, while showTitle is still
                // false, and only when enabled.
                if (focusState.isFocused && !showTitle.value && enabled) {
                    Logger2.d("MenuItem", "onFocused: $title")
                    focusCheck()
                }
                // The state follows focus even when disabled, so a later regain of focus counts as
                // a new one.
                showTitle.value = focusState.isFocused
            }
            else -> {
                // Draws the path over the content, mirrored horizontally when enabled
                val path = payload as Path
                val brush = extra as Brush
                val scope = obj as ContentDrawScope
                scope.drawContent()
                // The content is always drawn first. The path is added on top only while isVisible
                // returns true.
                if (focusCheck() as Boolean) {
                    if (enabled) {
                        // By default scale pivots on the centre of the draw area, so the path is
                        // flipped across the vertical centre line.
                        scope.scale(-1f, 1f) {
                            drawPath(path, brush)
                        }
                    } else {
                        scope.drawPath(path, brush)
                    }
                }
            }
        }
    }
}
