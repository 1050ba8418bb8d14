/*
 * Cancels a continuation with its parent job's cancellation exception when invoked. For a reusable
 * continuation, compare-and-set loops first update the dispatched continuation's shared state, so
 * a claimed slot keeps the cause and the handler returns early.
 */
package app.coroutines

import dispatch.DispatchedContinuation
import dispatch.REUSABLE_CLAIMED
import java.util.concurrent.CancellationException

class CancelHandler(@JvmField val continuation: CancellableContinuation<*>) : JobCancellationHandler() {
    public override fun onCancellation(e: Throwable?) {
        val parentJob = job
        val child = continuation
        val cause: CancellationException = parentJob.getCancellationException()
        if (child.isReusable()) {
            // A claimed reusable continuation keeps the cause instead of being cancelled now.
            val dispatched = child.delegate as DispatchedContinuation<*>
            outer@ while (true) {
                val updater = DispatchedContinuation.stateUpdater
                val state = updater.get(dispatched)
                val claimed = REUSABLE_CLAIMED
                // If the claimed marker is still present, swap in the cause and stop; if another
                // thread changed it, the outer loop re-reads the state.
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cause)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue
                }
                // A cause is already stored, so the handler does nothing more.
                if (state is Throwable) {
                    return
                }
                // Any other state is cleared to null before the continuation is cancelled below.
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@outer
                    }
                } while (updater.get(dispatched) === state)
            }
        }
        child.cancel(cause)
        if (!child.isReusable()) {
            child.detachChildIfNotReusable()
        }
    }

    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }
}
