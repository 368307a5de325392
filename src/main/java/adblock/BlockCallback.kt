/*
 * Fills one shared holder with the engine's answer, so the holder's element becomes a String after
 * onSuccess or a BlockResult after onBlockResult, with the latest call winning.
 */
package adblock

import com.common.components.adblocker.AdblockCallback
import com.common.components.adblocker.JNICallback
import kotlin.jvm.internal.Ref

/** Stores the engine's answer in [holder]; errors are ignored when [kind] is 0 and thrown otherwise. */
class BlockCallback(
	private val holder: Ref.ObjectRef<*>,
	private val kind: Int
) : AdblockCallback, JNICallback {
	
	private fun ignoreMessage(msg: String?) = Unit
	
	/**
	 * Any kind other than 0 turns the engine error into an Exception thrown from inside the
	 * callback.
	 */
	override fun onError(errorMessage: String) {
		when (kind) {
			0 -> ignoreMessage(errorMessage)
			else -> throw Exception(errorMessage)
		}
	}
	
	override fun onSuccess(message: String) {
		(holder as Ref.ObjectRef<Any?>).element = message
	}
	
	/**
	 * Arguments go into BlockResult by position, so shouldRedirect fills important, url fills
	 * redirect and matches fills filter.
	 */
	override fun onBlockResult(
		shouldBlock: Boolean,
		shouldRedirect: Boolean,
		reqType: String,
		url: String,
		matches: String
	) {
		(holder as Ref.ObjectRef<Any?>).element = BlockResult(
			shouldBlock,
			shouldRedirect,
			reqType,
			url,
			matches
		)
	}
}
