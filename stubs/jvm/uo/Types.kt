// Hand-on for kotlin.Pair under R8's name uo.n_2 (Kotlin users; Java users name kotlin.Pair).
package uo

typealias n_2 = Pair<Any?, Any?>
