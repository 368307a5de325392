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

/**
 * The whitelist's change as the privacy switch launches it on the manager's scope (the R8 form of
 * the two functions above): kind 0 adds [host], any other kind removes it.
 */
class WhitelistCoroutine(
    private val manager: WhitelistManager,
    private val host: String,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val kind: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        if (kind == 0) manager.addToWhitelist(host) else manager.removeFromWhitelist(host)
    }
}
