// Hand-on for kotlinx.coroutines types under R8's names (Kotlin users; Java users name the real types):
// CoroutineScope, Job, Deferred, CompletableDeferred, CancellableContinuation.
package fs

typealias a0_2 = kotlinx.coroutines.CoroutineScope

typealias v1_2 = kotlinx.coroutines.Job

typealias o1_2 = kotlinx.coroutines.Job

typealias g1_2 = kotlinx.coroutines.Job

typealias g0_2 = kotlinx.coroutines.Deferred<Any?>
