// Stand-in for R8's merged lambda class k3.h_2 (library lambdas picked by kind). Kind 3 is coil's
// transformations memory-cache-key lambda given to joinToString: a transformation's cacheKey
// (read through its getter, as coil's Transformation.cacheKey); the captured counter is kept.
@file:Suppress("ClassName")
package k3

class h_2(private val kind: Int, private val captured: Any?) : kp.k_2 {
    override fun invoke(p1: Any?): Any? = when (kind) {
        3 -> p1!!.javaClass.getMethod("getCacheKey").invoke(p1) as String
        else -> throw UnsupportedOperationException("k3.h_2 kind $kind")
    }
}
