// Hand-on for kotlinx.coroutines under R8's names (Kotlin users; Java users name the real types):
// CoroutineScope as a0_2, and CompletableDeferred's await and complete as m and L.
package fs

typealias a0_2 = kotlinx.coroutines.CoroutineScope

/** await() under R8's name. */
suspend fun kotlinx.coroutines.CompletableDeferred<Any?>.m(): Any? = await()

/** complete(value) under R8's name. */
fun kotlinx.coroutines.CompletableDeferred<Any?>.L(value: Any?): Boolean = complete(value)
