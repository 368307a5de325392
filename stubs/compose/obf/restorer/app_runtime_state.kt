// Stand-in for the Compose runtime's State and MutableState under the names the restorer gave them
// in app.runtime; the one state object of the stand-in (i1.i1_2) is each of them.
package app.runtime

interface MutableState<T> : androidx.compose.runtime.MutableState<T>
interface ReadableState : androidx.compose.runtime.State<Any?>
interface ObservedState : androidx.compose.runtime.State<Any?>
