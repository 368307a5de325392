// Stand-in for the runtime's composableLambda(composer, key, block) under the restorer's name
// lambdas.ComposableLambdas.
@file:Suppress("unused")
package lambdas

object ComposableLambdas {
    @JvmStatic fun create(key: Int, block: Any, composer: androidx.compose.runtime.Composer): q1.b_2 = q1.c_2.e(key, block, composer)
}
