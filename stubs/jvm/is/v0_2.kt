// Hand-on for kotlinx.coroutines.flow.StateFlowKt (and the flow functions merged beside it) under R8's
// name is.v0_2: c(value) is MutableStateFlow(value).
package `is`

object v0_2 {
    @JvmStatic
    fun c(value: Any?): e1_2 = e1_2(value)
}
