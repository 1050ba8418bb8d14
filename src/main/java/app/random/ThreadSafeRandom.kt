/*
 * Gives each thread its own java.util.Random, created on that thread's first call, so no single
 * instance is shared across threads.
 */
package app.random

/**
 * Thread local [SafeRandom]
 */
class ThreadSafeRandom : SafeRandom() {
    private val holder = Holder()

    private class Holder: ThreadLocal<java.util.Random>() {
        public override fun initialValue(): java.util.Random = java.util.Random()
    }
    override fun impl(): java.util.Random = holder.get()
}
