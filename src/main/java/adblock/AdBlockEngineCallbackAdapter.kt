package adblock

import adapter.CallbackAdapter

/**
 * AdBlockEngineCallback's newAdapter, a Mobile Ads adapter R8 merged into it that nothing calls, as
 * the first commit had it (here over the callback it was a member of). Stays out of the build until
 * the adapter type it names exists.
 */
fun AdBlockEngineCallback.newAdapter() = CallbackAdapter(this)
