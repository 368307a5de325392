/*
 * Each call builds a new c0_2 from two zero arguments.
 */
package app.compose3

import app.compose3.c0_2

internal class StateFactory : () -> c0_2 {
    override operator fun invoke(): c0_2 = c0_2(0, 0)
}
