/*
 * Builds a Runnable that hands one stored result to a target chosen by kind. Kind 0 casts vState
 * to RequestContext and passes the request name, chst as a code and the three payloads to its
 * NetworkResultListener. Any other kind treats vState as a CallbackRunnable and passes the
 * payloads on through fs.c0_2.C, wrapped in a CallbackRunnable2.
 */
package app.core

import java.io.Serializable
import sync.CallbackRunnable2
import sync.PdfViewAdapter

class DeferredCallback(
    val vState: Any,
    val chst: Int,
    val pCrypto: Serializable?,
    val acctAcess: Serializable?,
    val data: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val txDbHelper = vState as RequestContext
                // The payload fields are cast to the types each branch expects, so the stored
                // objects must match the kind given at construction or run throws
                // ClassCastException.
                val exception = pCrypto as Exception?
                val ex = acctAcess as ByteArray?
                val s = data as Map<*, *>?
                (txDbHelper.listener as NetworkResultListener).onResult(txDbHelper.requestName, chst, exception, ex, s)
            }
            else -> {
                val channel = vState as app.core.CallbackRunnable
                // In this branch chst is a cycle number, so a result queued for an earlier cycle
                // is dropped once cycleNth has moved on.
                val cycle = channel.cycleNth
                // Only the current, unfinished cycle gets the result.
                if (cycle == chst && !channel.isFinished) {
                    fs.c0_2.C(
                        channel.scope,
                        null,
                        null,
                        CallbackRunnable2(
                            channel,
                            chst,
                            pCrypto as kotlin.jvm.internal.a0_2?,
                            acctAcess as kotlin.jvm.internal.c0_2?,
                            data as PdfViewAdapter?,
                            null
                        ),
                        3
                    )
                }
            }
        }
    }
}
