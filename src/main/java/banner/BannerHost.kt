package banner

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The banner over the browser's page (written from its caller, the tabs' TabWebViewClient): its
 * icon, its text (with <b> marks), the button's label, what a dismissal and a click do, and its
 * colours.
 */
class BannerModel(
    val icon: ImageVector,
    val text: String,
    val buttonText: String,
    val onDismiss: () -> Unit,
    val onClick: () -> Unit,
    val background: Color,
    val content: Color,
)

/** The banner shown over the page, null when none, and its kind ("captcha", "adblocker_ad"). */
object BannerHost {
    @JvmField
    var currentType: String? = null

    @JvmField
    val banner = MutableStateFlow<BannerModel?>(null)
}
