// Hand-on for kotlinx.coroutines types under R8's names (Kotlin users; Java users name the real types):
// CoroutineScope, Job, Deferred, CompletableDeferred, CancellableContinuation.
package fs

typealias a0_2 = kotlinx.coroutines.CoroutineScope

typealias v1_2 = kotlinx.coroutines.Job

typealias o1_2 = kotlinx.coroutines.Job

typealias g1_2 = kotlinx.coroutines.Job

typealias g0_2 = kotlinx.coroutines.Deferred<Any?>

/** kotlinx.coroutines.CompletableDeferred (CompletableDeferredImpl) under R8's name; Java users name the real type. */
typealias q_2 = kotlinx.coroutines.CompletableDeferred<Any?>

/** await() under R8's name. */
suspend fun q_2.m(): Any? = await()

/** complete(value) under R8's name. */
fun q_2.L(value: Any?): Boolean = complete(value)
