package toolbar

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import app.main.ZeusAppViewModel
import com.google.android.gms.internal.measurement.u3_2
import com.mivodex.zeus.R
import header.HeaderButtons
import i1.r_2

/** The action of a screen header's toolbar (the videos screen's, on TV). Written from its caller. */
object ToolbarActions {
    /**
     * The settings button: runs [onClick] (the screen's way to its settings). [modifier] null is
     * the plain modifier.
     */
    @JvmStatic
    fun toolbarAction(changed: Int, composer: r_2, onClick: kp.a_2, viewModel: ZeusAppViewModel, modifier: v1.p_2?) {
        HeaderButtons.headerButton(
            modifier ?: v1.m_2.f, onClick, null, u3_2.S(R.string.settings, composer), false,
            Icons.Filled.Settings, 0L, 0L, composer, 0, 0xd4
        )
    }
}
