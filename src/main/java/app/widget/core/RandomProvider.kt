/*
 * Supplies one java.util.Random per thread through a ThreadLocal whose initialValue creates a new
 * Random on each thread's first get.
 */
package app.widget.core

import java.util.Random

class RandomProvider : RandomSource() {
    @JvmField
    val randomHolder: ThreadLocal<Random?> =
        ThreadLocalRandom()

    class ThreadLocalRandom : ThreadLocal<Random?>() {
        override fun initialValue(): Random {
            return Random()
        }
    }
}
