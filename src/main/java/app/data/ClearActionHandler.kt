package app.data

import com.common.components.adblocker.RsAdBlocker

/**
 * Creates the value that a lazy or handler of the caller's [kind] asks for: 10 is the ad-block
 * engine; 13 is the download dialog's handler that does nothing (its info row's click and its
 * variant details'). Kind 16 belongs to a video screen that is not written here yet.
 */
class ClearActionHandler(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        10 -> RsAdBlocker()
        13 -> Unit
        else -> error("ClearActionHandler: kind $kind is not written")
    }
}
