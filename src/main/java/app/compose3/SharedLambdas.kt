package app.compose3

import i1.f1_2
import app.compose3.c0_2
import app.compose3.x_2

/**
 * Stateless shared lambdas: kind 0 yields a unit item for any index,
 * any other kind saves a state as its two position values.
 */
internal class SharedLambdas(private val kind: Int) : (Any?, Any?) -> Any? {
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> x_2(1)
            else -> {
                // Throws ClassCastException when second is not a c0_2; first is ignored by both
                // kinds.
                val state = second as c0_2
                listOf((state.a.b as f1_2).g(), (state.a.c as f1_2).g())
            }
        }
    }

    /**
     * Shared instances, so callers reuse them instead of allocating one per call.
     */
    companion object {
        @JvmField
        val defaultValue = SharedLambdas(0)

        @JvmField
        val saver = SharedLambdas(1)
    }
}
