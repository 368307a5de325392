/*
 * Keeps the last t_2 from compute and returns it when a_2.b finds the new key equal to lastKey and
 * density.a() equals lastScale.
 */
package app.compose3

import app.ui.t2_2
import ui.density.a_2
import ui.density.b_2
import ui.density.c_2
import app.compose3.t_2

// Recomputes the result only when the constraints or the density change.
internal class MemoizedCompute(private val compute: t2_2) : (c_2, a_2) -> t_2 {
    /**
     * This start key and the 0f scale are never compared, since cachedResult begins null and the
     * first call always computes.
     */
    private var lastKey: Long = b_2.b(0, 0, 15)
    private var lastScale: Float = 0f
    private var cachedResult: t_2? = null

    override operator fun invoke(
        density: c_2,
        constraints: a_2
    ): t_2 {
        val key = constraints.a
        cachedResult?.let { cached ->
            if (a_2.b(lastKey, key) && lastScale == density.a()) {
                return cached
            }
        }
        lastKey = key
        lastScale = density.a()
        val result = compute.invoke(density, a_2(key)) as t_2
        cachedResult = result
        return result
    }
}
