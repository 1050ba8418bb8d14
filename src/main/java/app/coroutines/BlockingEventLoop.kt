/*
 * A coroutine bound to one thread and task queue; waking it unparks that thread.
 */
package app.coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(
    coroutineContext: CoroutineContext,
    @JvmField val thread: Thread,
    @JvmField val loop: TaskQueue,
) : BaseCoroutine(coroutineContext, true) {

    override fun wakeUp(value: Any?) {
        // Skipped on the owning thread, which is already running rather than parked.
        if (Thread.currentThread() != thread) {
            LockSupport.unpark(thread)
        }
    }
}
