package app.billing

import android.webkit.WebView
import com.common.components.billing.webbuyscreen.CalreRenInterface
import app.core.Logger2

/** Tells the web buy screen of a purchase update (variant 23 of app.background.BackgroundWorker, which hands it here). */
class PurchasesNotifyBlock(
    @JvmField val target: CalreRenInterface,
    @JvmField val resumeIndex: Int,
    @JvmField val payload: List<*>,
    completion: yo.c_2?
) : ap.i_2(2, completion), kp.n_2 {

    override fun create(value: Any?, completion: yo.c_2): kotlin.coroutines.Continuation<Unit> =
        PurchasesNotifyBlock(target, resumeIndex, payload, completion)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        (create(p1, p2 as yo.c_2) as PurchasesNotifyBlock).invokeSuspend(Result.success(Unit))
        return uo.e0_2.a
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        return notifyPurchasesUpdated(result)
    }

    private fun notifyPurchasesUpdated(arg: Any?): Any? {
        val iface = target as CalreRenInterface
        uo.r_2.p(arg)
        try {
            val view: WebView? = iface.webView
            if (view != null) {
                // resumeIndex is the purchase response code here, not a resume label. For example,
                // code 0 with two purchases gives "window.onPurchasesUpdated(0, " followed by the
                // text built from the purchase list and a closing parenthesis.
                view.evaluateJavascript(
                    "window.onPurchasesUpdated(" + resumeIndex + ", " + iface.gson.g(payload as ArrayList<*>) + ")",
                    null
                )
            }
        } catch (e: Exception) {
            // A failure to build or run the script is logged and the block still ends with Unit.
            // The web page then gets no update.
            Logger2.e("CalreRenInterface", "onPurchasesUpdated: $e", null)
        }
        return uo.e0_2.a
    }
}
