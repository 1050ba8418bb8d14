/*
 * Adapts a java.util.Random to the kotlin.random.Random API, so subclasses only choose which
 * java.util.Random instance serves each call.
 */
package app.random

import kotlin.random.Random

/**
 * [Random] that delegates every call to the [java.util.Random] returned by [impl].
 */
abstract class SafeRandom : Random() {
    abstract fun impl(): java.util.Random

    /**
     * Keeps the top bitCount bits, so bitCount 8 shifts right by 24 and gives 0 to 255. The mask
     * is all ones for positive bitCount and 0 for bitCount 0, so nextBits(0) returns 0.
     */
    final override fun nextBits(bitCount: Int): Int =  impl().nextInt() ushr (32 - bitCount) and (-bitCount shr 31)

    final override fun nextInt(): Int = impl().nextInt()

    final override fun nextInt(until: Int) = impl().nextInt(until)

    final override fun nextLong() = impl().nextLong()

    final override fun nextBoolean() = impl().nextBoolean()

    final override fun nextDouble() = impl().nextDouble()

    final override fun nextFloat() = impl().nextFloat()

    /**
     * Fills the given array in place and returns that same array.
     */
    final override fun nextBytes(array: ByteArray) = array.also(impl()::nextBytes)
}
