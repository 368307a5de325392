package app.flow

import app.ui5.SyncController
import kotlinx.coroutines.suspendCancellableCoroutine

/** Marks a SyncController busy and waits for it (was kind 1 of ConfigLoader; SyncController.refreshAsync runs it). */
class SyncWaitTask(val source: Any?) : suspend () -> Any? {
    /** The form Java callers use, with the completion the lambda was built with. */
    constructor(source: Any?, completion: kotlin.coroutines.Continuation<Any?>?) : this(source)

    override suspend fun invoke(): Any? {
        val controller = source as SyncController
        // Marks the controller busy and waits until it resumes the stored continuation
        suspendCancellableCoroutine<Unit> { continuation ->
            controller.loadingState.z.value = true
            // z is the target state of the controller's visibility transition (clearFlag resets it).
            // The continuation is stored after busy is set; if the controller never
            // resumes it, this call stays suspended until cancelled.
            controller.pendingJob = continuation
        }
        return Unit
    }
}
