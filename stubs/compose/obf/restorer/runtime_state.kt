// Stand-in for the Compose runtime's State and MutableState under the names the restorer gave them
// in package runtime; the one state object of the stand-in (i1.i1_2) is each of them.
@file:Suppress("unused")
package runtime

typealias ComposeStateBase = androidx.compose.runtime.MutableState<Any?>

interface MutableState<T> : androidx.compose.runtime.MutableState<T>
interface ReadableState : androidx.compose.runtime.State<Any?>
interface ObservedState : androidx.compose.runtime.State<Any?>
interface ObservableState : ComposeStateBase
interface ObservableValue : ComposeStateBase
interface MutableValue : ComposeStateBase
interface StateValue : ComposeStateBase
interface DelegatedState : androidx.compose.runtime.State<Any?>
interface ComposeState : ComposeStateBase
interface ComposeValueHolder : ComposeStateBase
interface ComposeStateHolder : ComposeStateBase
interface MutableStateHolder : ComposeStateBase
interface MutableStateValue : ComposeStateBase
interface SnapshotMutableValue : ComposeStateBase
