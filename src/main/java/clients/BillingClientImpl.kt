package clients

import adblock.AdBlocker
import app.adblock.WhitelistManager

/** The view model's client over the ad blocker and its site whitelist (ZeusAppViewModel.billingClient). */
class BillingClientImpl(
    val adBlocker: AdBlocker,
    val whitelist: WhitelistManager
)
