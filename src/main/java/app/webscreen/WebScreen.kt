@file:JvmName("WebScreenKt")

package app.webscreen

import android.webkit.WebView
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.billing.BillingManager
import app.flow.LaunchPurchaseTask
import app.remote.CursorKind
import app.webview.WebViewDialog
import com.common.components.billing.webbuyscreen.CalreRenInterface
import kotlinx.coroutines.launch

/**
 * The web screen (R8's play_billing.o1_2.b, which hands on here; written from its callers: the main
 * panel's MessageBanner, the premium dialog, the intro screen and the restart lambda
 * calreren.BillingScreenContent): the page at [url] in the web view dialog, whose close tells
 * [onClose] why. The caller's [defaults] bits mark what it leaves out: the modifier (8), the
 * control mode (16, the D-pad), the indicator colour (64, white), the dialog's properties (128,
 * full width) and the key mode (256, the screen's own). With [withBilling] the page gets the
 * store's bridge ("billing", CalreRenInterface over [billing]) before it loads, as the first
 * commit's ActionInvoker kind 4 sets it up: a purchase it asks for runs LaunchPurchaseTask.
 */
@Suppress("UNUSED_PARAMETER")
fun WebScreen(
    billing: Any?,
    url: String,
    onClose: (Any?) -> Unit,
    modifier: v1.p_2?,
    controlMode: CursorKind?,
    withBilling: Boolean,
    indicatorColor: Long,
    properties: v3.t_2?,
    keyMode: Tab?,
    composer: i1.r_2,
    changed: Int,
    defaults: Int,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val billingBridge = remember(billing) {
        (billing as? BillingManager)?.let {
            CalreRenInterface(it) { productId, offerToken, trackingProperties ->
                scope.launch(block = LaunchPurchaseTask(it, trackingProperties, context, productId, offerToken))
            }
        }
    }
    WebViewDialog(
        url, if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
        if (defaults and 16 != 0) CursorKind.Dpad else controlMode, onClose,
        { view -> if (withBilling) billingBridge?.setup(view as WebView) }, { billingBridge?.destroy() },
        if (defaults and 64 != 0) c2.u_2.f else indicatorColor,
        if (defaults and 128 != 0 || properties == null) v3.t_2(1) else properties,
        if (defaults and 256 != 0 || keyMode == null) ControlMode else keyMode,
        composer as runtime.Composer, 0,
    )
}
