// Hand-on for the Kotlin stdlib function types kotlin.jvm.functions.Function0..Function4 under R8's
// names kp.a_2, k_2, n_2, o_2, p_2: Java classes implement them and call invoke(), Kotlin passes
// lambdas where they are expected (fun interfaces take both).
package kp

fun interface a_2 : Function0<Any?>

fun interface k_2 : Function1<Any?, Any?>

fun interface n_2 : Function2<Any?, Any?, Any?>

fun interface o_2 : Function3<Any?, Any?, Any?, Any?>

fun interface p_2 : Function4<Any?, Any?, Any?, Any?, Any?>
