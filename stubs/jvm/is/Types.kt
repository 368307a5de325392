// Hand-on for kotlinx.coroutines.flow.FlowCollector under R8's name is.j_2 (Kotlin users; Java users
// name the real type).
package `is`

typealias j_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
