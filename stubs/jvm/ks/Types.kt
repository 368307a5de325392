// Hand-on for kotlinx.coroutines.internal.ContextScope under R8's name ks.d_2 (a CoroutineScope).
package ks

typealias d_2 = kotlinx.coroutines.CoroutineScope
