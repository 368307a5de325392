/*
 * Draws a text label in one of two styles chosen by which constructor was used, with the boolean
 * state restyling the label as it changes. Style 0 is centered text with top padding whose color
 * switches between two values; style 1 is a horizontally padded box holding either the text or,
 * for "x", an icon, with a font weight applied while the state is true.
 */
package app.ui.content2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

class AnimatedLabelContent private constructor(
    private val kind: Int,
    private val visible: MutableState<Boolean>,
    private val text: String
) {

    /**
     * The two overloads differ only in parameter order: (visible, text) selects style 0 and (text,
     * visible) selects style 1.
     */
    constructor(visible: MutableState<Boolean>, text: String) : this(0, visible, text)

    constructor(text: String, visible: MutableState<Boolean>) : this(1, visible, text)

    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // Reading visible.value here makes the label recompose when the state changes.
                val color = if (visible.value) c2.u_2.b else c2.u_2.k
                Text(
                    text,
                    modifier = Modifier.padding(top = 8.dp),
                    color = color,
                    textAlign = TextAlign.Center
                )
            }
            else -> {
                Box(
                    Modifier.padding(horizontal = 20.dp).then(androidx.compose.foundation.layout.d_2.b),
                    contentAlignment = v1.c_2.f
                ) {
                    // The label "x" is drawn as an icon instead of text
                    if (text == "x") {
                        Icon(ri.f_2.X(), null, Modifier.align(v1.c_2.N))
                    } else {
                        // A null fontWeight leaves the default weight while the state is false.
                        Text(
                            text,
                            modifier = Modifier.align(v1.c_2.N),
                            fontWeight = if (visible.value) j3.k_2.X else null
                        )
                    }
                }
            }
        }
    }
}
