/*
 * Serves RandomSource draws from the calling thread's ThreadLocalRandom, fetched anew on every
 * call.
 */
package concurrent

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource internal constructor() : RandomSource() {
        override val random: Random
                get() = ThreadLocalRandom.current()

        override fun nextIntInRange(origin: Int, bound: Int): Int =
                ThreadLocalRandom.current().nextInt(origin, bound)

        override fun nextLongBelow(bound: Long): Long =
                ThreadLocalRandom.current().nextLong(bound)

        /**
         * Range is zero inclusive to bound exclusive; a bound of zero or less throws.
         */
        override fun nextLongFromZero(bound: Long): Long =
                ThreadLocalRandom.current().nextLong(0, bound)
}
