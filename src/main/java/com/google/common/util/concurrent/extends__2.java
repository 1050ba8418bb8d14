/*
 * Runnable that holds one untyped object and, on run, casts it to the type its mode requires
 * before passing it to the matching static helper.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;

public final class extends__2 implements Runnable {
    public final Object World;
    public final int synchronized__3;

    public extends__2(Object obj, int i) {
        this.synchronized__3 = i;
        this.World = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 expects an AbstractExecutionThreadService$1, 1 a ListenableFutureAdapter, 2 a
        // Callable, 3 an AutoCloseable, and 4 or any other value a ScheduledFuture; a mismatch
        // throws ClassCastException.
        switch (this.synchronized__3) {
            case 0:
                AbstractExecutionThreadService$1.default__3((AbstractExecutionThreadService$1) this.World);
                return;
            case 1:
                JdkFutureAdapters.ListenableFutureAdapter.default__3((JdkFutureAdapters.ListenableFutureAdapter) this.World);
                return;
            case 2:
                WrappingExecutorService.Hello((Callable) this.World);
                return;
            case 3:
                ClosingFuture.Hello((AutoCloseable) this.World);
                return;
            default:
                Futures.default__3((ScheduledFuture) this.World);
                return;
        }
    }
}
