package buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.runtime.Ui
import app.ui.IconComposable

/** Icon buttons of the address field. Written from their caller (app.browser.ui2.UrlFieldContent). */
object IconButtonComposables {
    /**
     * The address field's voice button: a clickable node with the microphone icon that runs
     * onClick; colors and background as given.
     */
    @JvmStatic
    fun ToolbarIconButton(
        modifier: v1.p_2,
        selected: Boolean,
        onClick: () -> Unit,
        colors: aa.e_2,
        background: Long,
        composer: i1.r_2,
        changed: Int,
        defaults: Int,
    ) {
        Ui.node(composer, 1702, modifier, onClick, {
            IconComposable.icon(Icons.Filled.Mic, "Mic", null, 0L, composer, 48, 12)
        }, null)
    }
}
