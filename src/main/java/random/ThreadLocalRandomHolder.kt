/*
 * Gives each calling thread its own Random, created on that thread's first call.
 */
package random

import java.util.Random

class ThreadLocalRandomHolder : RandomProvider() {

    private val randomHolder = ThreadRandom()

    override fun currentRandom(): Random = randomHolder.get()

    class ThreadRandom: ThreadLocal<Random>() {
        override fun initialValue() = Random()
    }
}
