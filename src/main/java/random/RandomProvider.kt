package random

import java.util.Random

/**
 * A kotlin.random.Random that draws every value from the java.util.Random currentRandom returns.
 */
abstract class RandomProvider : kotlin.random.Random() {

    abstract fun currentRandom(): Random

    override fun nextBits(bitCount: Int): Int =
        currentRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
