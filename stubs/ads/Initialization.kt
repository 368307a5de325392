// Stand-in for Google Mobile Ads' initialization types (com.google.android.gms.ads.initialization):
// the SDK is not rebuilt; initialization completes at once with no adapters.
package com.google.android.gms.ads.initialization

/** The adapters' states after initialization; none here. */
class InitializationStatus {
    val adapterStatusMap: Map<String, Any?> = emptyMap()
}

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
