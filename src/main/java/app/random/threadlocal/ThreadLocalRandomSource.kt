/*
 * Implements RandomSource by sending each call to the calling thread's ThreadLocalRandom, so this
 * class holds no state and uses no seed. Both constructors pass 0 to the base class.
 */
package app.random.threadlocal

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : RandomSource {
    constructor() : super(0)

    // The argument is ignored.
    constructor(i: Int) : super(0)

    /**
     * The instance returned belongs to the current thread, so it should be used on that thread
     * only.
     */
    override fun random(): Random = ThreadLocalRandom.current()
    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
    /**
     * The upper bound is exclusive, and from must be less than until or ThreadLocalRandom throws
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)
    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)
}
