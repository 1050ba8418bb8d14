/*
 * Runs one of two jobs, depending on which interface is called, so the same three fields mean
 * different things in each role. As a critical section, execute() uploads through an Uploader for
 * a transport context. As a resolver, attachCompleter() links a future to a completer and
 * schedules a timer that fires after timeoutMillis.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import executors.DirectExecutor;
import executors.DirectExecutors;
import executors.SchedulingExecutor;

import callbacks.FutureCanceller;

import try_.futures.Futures;
import futures.TimeoutFire;

// Serves both roles: an upload critical section and a resolver that fails a future after a timeout.
public final class TimeoutResolver implements SynchronizationGuard.CriticalSection, CallbackToFutureAdapter.Resolver {
    /**
     * Holds an Uploader when execute() is used and a ListenableFuture when attachCompleter() is
     * used; the other cast would fail.
     */
    public final Object target;
    /**
     * Holds a TransportContext for execute() and a SchedulingExecutor for attachCompleter().
     */
    public final Object transportContext;
    public final long timeoutMillis;

    public TimeoutResolver(Object target, long timeoutMillis, Object transportContext) {
        this.target = target;
        this.transportContext = transportContext;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object execute() {
        return Uploader.upload((Uploader) this.target, (TransportContext) this.transportContext, this.timeoutMillis);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        DirectExecutor directExecutor = DirectExecutors.directExecutor();
        ListenableFuture<Object> delegate = (ListenableFuture<Object>)this.target;
        // The link comes first so that a delegate that is already done completes the completer at
        // once, and the isDone check below then skips the timer.
        Futures.linkFuture(true, delegate, completer, directExecutor);
        if (!delegate.isDone()) {
            TimeoutFire timeoutFire = new TimeoutFire(completer, delegate, this.timeoutMillis);
            // Runs TimeoutFire once timeoutMillis milliseconds have passed, unless the delegate
            // finishes first.
            ScheduledFuture timeoutFuture = ((SchedulingExecutor)this.transportContext).schedule(timeoutFire, this.timeoutMillis, TimeUnit.MILLISECONDS);
            // When the delegate completes, this listener cancels the pending timer, so a late
            // TimeoutFire does not act on a settled future.
            delegate.addListener(new FutureCanceller(timeoutFuture, 5), DirectExecutors.directExecutor());
        }
        // This string only labels the adapter's future for debugging; it is not a result value.
        return "TimeoutFuture[" + delegate + "]";
    }
}
