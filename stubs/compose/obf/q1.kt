// Stand-in for the Compose runtime's ComposableLambdaImpl (q1.b_2) and ComposableLambdaKt (q1.c_2):
// a composable lambda that forwards its invoke to the block it wraps.
package q1

import androidx.compose.runtime.Composer

/** ComposableLambdaImpl: block takes the lambda's parameters, then the composer and the flags; it is
 *  each FunctionN the lowered code casts it to (kp.n_2, o_2, p_2). */
@Suppress("UNCHECKED_CAST")
open class b_2(@JvmField var block: Any, val tracked: Boolean, val key: Int) :
    androidx.compose.runtime.internal.ComposableLambda, kp.n_2, kp.o_2, kp.p_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (block as Function3<Any?, Any?, Any?, Any?>).invoke(p1, p2, p3)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        (block as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? =
        (block as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5)
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? =
        (block as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(p1, p2, p3, p4, p5, p6)

    fun b(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p1, p2, p3)
    fun c(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = invoke(p1, p2, p3, p4)

    /** update(block): a remembered lambda takes the block of the latest run */
    fun update(block: Any) { this.block = block }
}

/** ComposableLambdaKt */
object c_2 {
    /** rememberComposableLambda(key, tracked, block, composer) */
    @JvmStatic fun e(key: Int, block: Any, composer: Composer): b_2 = remember(composer, key, block)

    @JvmStatic fun e(key: Int, tracked: Boolean, block: Any, composer: Composer): b_2 = remember(composer, key, block)

    @JvmStatic fun b(composer: Composer, key: Int, block: Any): b_2 = remember(composer, key, block)

    private fun remember(composer: Composer, key: Int, block: Any): b_2 {
        val l = composer.cache(false) { b_2(block, true, key) }
        l.update(block)
        return l
    }
}
