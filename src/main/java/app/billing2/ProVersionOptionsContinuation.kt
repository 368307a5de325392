/*
 * Keeps the suspended state of FullscreenState.loadProVersionOptions so the call can pick up where
 * it stopped. The fields hold that function's locals between suspension points, and label records
 * which point was reached. Each resume stores the incoming result and calls loadProVersionOptions
 * again with this object.
 */
package app.billing2

import android.content.Context
import app.billing3.ProductDetails
import com.common.components.billing.proversion.ProVersionOptionsConfig
import app.ui5.FullscreenState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.c0_2

class ProVersionOptionsContinuation(private val fullscreenState: FullscreenState, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var config: ProVersionOptionsConfig? = null
    var pricingList: List<PricingPhase?>? = null
    var rawResult: Any? = null
    var productDetails: ProductDetails? = null
    var ref: c0_2? = null
    var options: MutableList<ProVersionOptionWithCard?>? = null
    var context: Context? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.rawResult = result
        // Setting the sign bit of label lets loadProVersionOptions tell that it is being resumed
        // with this object, not started fresh.
        this.label = this.label or Integer.MIN_VALUE
        return fullscreenState.loadProVersionOptions(null, this)
    }
}
