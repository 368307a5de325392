// Hand-on for kotlin.coroutines.Continuation and CoroutineContext under R8's names yo.c_2 and yo.j_2
// (Kotlin users; Java users name the real types).
package yo

typealias c_2 = kotlin.coroutines.Continuation<*>

typealias j_2 = kotlin.coroutines.CoroutineContext
