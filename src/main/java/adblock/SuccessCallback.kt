/*
 * Receives native engine callbacks and writes each result into the holder it was given. A success
 * leaves a String in the holder and a block result leaves a BlockResult, so whoever reads the
 * holder must check which type arrived. When several callbacks fire, the last one decides the
 * content.
 */
package adblock

import com.common.components.adblocker.AdblockCallback
import com.common.components.adblocker.JNICallback
import kotlin.jvm.internal.Ref

/** Stores the engine's answer in [holder]; errors are ignored when [kind] is 0 and thrown otherwise. */
class SuccessCallback(private val holder: Ref.ObjectRef<*>,
                      private val kind: Int):

	AdblockCallback, JNICallback {

    private fun ignoreMessage(msg: String?) = Unit

	/**
	 * With kind 0 the error is dropped and the holder keeps whatever it held before, possibly
	 * nothing.
	 */
	override fun onError(errorMessage: String) {
        when (kind) {
            0 -> ignoreMessage(errorMessage)
            else -> throw Exception(errorMessage)
        }
    }

    /**
     * The cast is unchecked, so any holder accepts the String.
     */
    override fun onSuccess(message: String) {
        (holder as Ref.ObjectRef<Any?>).element = message
    }

    /**
     * Arguments are placed by position, so shouldRedirect becomes important, url becomes redirect
     * and matches becomes filter.
     */
    override fun onBlockResult(shouldBlock: Boolean,
                               shouldRedirect: Boolean,
                               reqType: String,
                               url: String,
                               matches: String) {
        (holder as Ref.ObjectRef<Any?>).element = BlockResult(
            shouldBlock,
            shouldRedirect,
            reqType,
            url,
            matches
        )
	}
}
