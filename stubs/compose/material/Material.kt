// Stand-in for androidx.compose.material (Material 2) as the files use it: Text records what it
// shows; the theme's typography is a set of plain text styles.
package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Any? = null,
    fontSize: Any? = null,
    fontStyle: Any? = null,
    fontWeight: Any? = null,
    fontFamily: Any? = null,
    letterSpacing: Any? = null,
    textDecoration: Any? = null,
    textAlign: Any? = null,
    lineHeight: Any? = null,
    overflow: Any? = null,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: Any? = null,
    style: Any? = null,
) = Ui.text(Composer.current(), text, modifier)

class Typography {
    val button = TextStyle()
    val subtitle1 = TextStyle()
}

object MaterialTheme {
    val typography: Typography get() = Typography()
}
