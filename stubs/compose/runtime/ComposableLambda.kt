// Stand-in for androidx.compose.runtime.internal's ComposableLambda and its factories.
@file:JvmName("ComposableLambdaKt")
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

interface ComposableLambda :
    Function2<Any?, Any?, Any?>,
    Function3<Any?, Any?, Any?, Any?>,
    Function4<Any?, Any?, Any?, Any?, Any?>,
    Function5<Any?, Any?, Any?, Any?, Any?, Any?>,
    Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = q1.b_2(block, tracked, key)

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    q1.c_2.e(key, tracked, block, composer)

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    q1.c_2.e(key, tracked, block, Composer.current())

fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer): ComposableLambda =
    q1.c_2.e(key, tracked, block, composer)
