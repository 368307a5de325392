// Hand-on for kotlin.coroutines.Continuation under R8's name yo.c_2
// (Kotlin users; Java users name the real types).
package yo

typealias c_2 = kotlin.coroutines.Continuation<*>
