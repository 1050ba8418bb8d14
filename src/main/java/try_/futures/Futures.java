/*
 * Static helpers around ListenableFuture: wrapping a plain value as a future, passing a future's
 * outcome on to a completer, batching a list of futures, reading a finished future's value, and
 * attaching a listener. getDoneValue relies on getUninterruptibly, which keeps waiting through
 * interrupts. linkFuture and TaskRunnable work together: the listener linkFuture registers is a
 * kind-0 TaskRunnable that reads the value back through getDoneValue.
 */
package try_.futures;

import app.callbacks.Changer;
import app.resolve.FutureResolver;
import app.runtime.TaskExecutor;
import app.runtime.TaskExecutors;
import app.tasks.FutureAction;
import app.utils.CodeUtils;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract class Futures {
    /**
     * A null value always gets the shared ImmediateFutures.nullFuture instance; any other value
     * gets a new ImmediateFutures wrapping it.
     */
    public static ImmediateFutures immediateFuture(Object obj) {
        if (obj == null) {
            return ImmediateFutures.nullFuture;
        }
        return new ImmediateFutures(obj, 0);
    }

    public static ListenableFuture propagateCancel(ListenableFuture future) {
        // Calling getClass on a null future throws NullPointerException, so this line serves as
        // the null check.
        future.getClass();
        // A future that is already done is returned unchanged; otherwise it is wrapped in a
        // FutureResolver and passed to CodeUtils.createResolverFuture.
        if (future.isDone()) {
            return future;
        }
        return CodeUtils.createResolverFuture(new FutureResolver(future, 2));
    }

    /**
     * Registers a kind-0 TaskRunnable on future that reports the future's outcome through a
     * Changer built around completer, running on executor. When z is true, it also attaches a
     * FutureAction for future to the completer's extends__3 future on the default executor; that
     * step is skipped if extends__3 is null.
     */
    public static void linkFuture(boolean z, ListenableFuture future, androidx.concurrent.futures.abstract__2 completer, TaskExecutor executor) {
        future.getClass();
        completer.getClass();
        executor.getClass();
        Changer changer = new Changer(completer);
        future.addListener(new TaskRunnable(0, future, changer), executor);
        if (z) {
            FutureAction futureAction = new FutureAction(future, 21);
            TaskExecutor defaultExecutor = TaskExecutors.defaultExecutor();
            ListenableFuture listenableFuture = completer.extends__3;
            if (listenableFuture != null) {
                listenableFuture.addListener(futureAction, defaultExecutor);
            }
        }
    }

    public static TaskBatch allAsList(List list) {
        // The list is copied, so later changes the caller makes to its own list do not reach the
        // batch.
        ArrayList arrayList = new ArrayList(list);
        TaskExecutor executor = TaskExecutors.defaultExecutor();
        return new TaskBatch(arrayList, false, executor);
    }

    public static Object getDoneValue(ListenableFuture future) throws ExecutionException {
        // Checks through CodeUtils.checkState that the future has finished, so the get that
        // follows is not expected to block.
        CodeUtils.checkState(future.isDone(), "Future was expected to be done, " + future);
        return getUninterruptibly(future);
    }

    /**
     * Keeps calling get until it returns or fails with something other than InterruptedException.
     * Each interrupt is swallowed and recorded in z. The thread's interrupt flag is set again
     * before returning or rethrowing, so callers can still see that an interrupt happened.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean z = false;
        while (true) {
            try {
                Object obj = future.get();
                if (z) {
                    Thread.currentThread().interrupt();
                }
                return obj;
            } catch (InterruptedException unused) {
                z = true;
            } catch (Throwable th) {
                if (z) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static ClickListener addCallback(ListenableFuture future, FutureTransform transform, Executor executor) {
        // The returned object is the same ClickListener instance that was registered on future.
        ClickListener listener = new ClickListener(transform, future);
        future.addListener(listener, executor);
        return listener;
    }
}
