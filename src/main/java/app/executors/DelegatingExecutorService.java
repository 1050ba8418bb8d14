/*
 * Exposes a ThreadPoolExecutor through the ExecutorService interface by forwarding each call
 * unchanged to the wrapped pool. The wrapper has no instance state besides the pool reference.
 * Submission, shutdown and termination therefore all act on that one pool, and results come
 * straight from it.
 */
package app.executors;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {

    /**
     * The pool that receives every forwarded call; any other holder of the same pool sees the
     * effects of calls made through this wrapper.
     */
    public final ThreadPoolExecutor delegate;

    public static volatile int poolSequence;

    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * The pool is stored as given. Calling shutdown here stops the pool for every other user of it
     * as well.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List<Runnable> shutdownNow() {
        // Interrupts running tasks and returns the queued tasks that never started. Queued work is
        // not lost silently: the caller must rerun or drop the returned list.
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        // Starts an orderly shutdown. New tasks are rejected, but tasks already submitted still
        // run to completion.
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        // Blocks until the pool terminates, the timeout passes or the thread is interrupted. It
        // returns false on timeout, so callers must check the result.
        return this.delegate.awaitTermination(timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> Future<T> submit(Callable<T> callable) {
        // Exceptions thrown by the callable are captured in the Future and rethrown from get(),
        // not thrown here.
        return this.delegate.submit(callable);
    }

    @Override // java.lang.Object
    public final String toString() {
        // Uses the pool's own description, which reports its state and task counts rather than
        // anything about the wrapper.
        return this.delegate.toString();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future<?> submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> Future<T> submit(Runnable runnable, T result) {
        return this.delegate.submit(runnable, result);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection) throws InterruptedException, ExecutionException {
        return (T) this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> collection, long timeout, TimeUnit unit) throws InterruptedException {
        // Tasks still unfinished when the timeout expires are cancelled in the returned futures.
        return this.delegate.invokeAll(collection, timeout, unit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final <T> T invokeAny(Collection<? extends Callable<T>> collection, long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return (T) this.delegate.invokeAny(collection, timeout, unit);
    }
}
