package app.data

import com.common.components.adblocker.RsAdBlocker

/**
 * Creates the value that a lazy or handler of the caller's [kind] asks for: 10 is the ad-block
 * engine. The other kinds (13, 16) belong to download and video screens that are not written here yet.
 */
class ClearActionHandler(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> RsAdBlocker()
        else -> error("ClearActionHandler: kind $kind is not written")
    }
}
