package app.data

import com.common.components.adblocker.RsAdBlocker

/** Creates the value a lazy or handler of the caller's [kind] asks for: 10 is the ad-block engine. */
class ClearActionHandler(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> RsAdBlocker()
        else -> Unit
    }
}
