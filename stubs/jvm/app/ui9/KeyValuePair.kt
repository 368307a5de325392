// Hand-on for kotlin.Pair under the restorer's name app.ui9.KeyValuePair (Kotlin users).
package app.ui9

typealias KeyValuePair<A, B> = kotlin.Pair<A, B>
