package app.adblock

import app.core.Logger2
import gd.BooleanWrapper

suspend fun WhitelistManager.addToWhitelist(host: String) {
    // Errors are logged and swallowed, so callers cannot tell whether the update applied.
    try {
        sitesSettings.update(host, adblockWhitelisted = BooleanWrapper(true))
    } catch (e: Exception) {
        Logger2.e("AdblockerConfig", "addToAddBlockWhitelist", e)
    }
}

/**
 * Writes false rather than deleting the host's entry.
 */
suspend fun WhitelistManager.removeFromWhitelist(host: String) {
    try {
        sitesSettings.update(host, adblockWhitelisted = BooleanWrapper(false))
    } catch (e: Exception) {
        Logger2.e("AdblockerConfig", "removeFromWhitelist", e)
    }
}
