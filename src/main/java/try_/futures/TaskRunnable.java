/*
 * One Runnable type serves many unrelated callbacks, and run picks its behaviour by switching on
 * kind. The arg and payload fields are read differently for each kind, and the casts in each
 * branch fix which types each kind expects. The jobs include passing future results on to
 * listeners and completers, finishing and scheduling work, draining task queues, resuming
 * continuations, handling billing timeouts, and wrapping a task with thread policy and error
 * handling. The extra constructors set kinds 11 and 1 themselves, and one constructor places arg
 * before payload.
 */
package try_.futures;

import app.binding.EmailBinding;

import app.work.WorkRunner;

import app.coroutines.AnalyticsScopes;
import app.coroutines.Dispatcher;

import app.dispatch.TaskDispatcher;

import android.app.Activity;
import android.app.Application;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.view.Window;

import androidx.work.impl.workers.ConstraintTrackingWorker;
import androidx.work.interface__2;
import androidx.work.volatile__2;

import com.android.billingclient.api.throw__2;
import com.google.android.gms.internal.play_billing.zze;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch of run; it is fixed at construction.
     */
    public final int kind;
    public final Object arg;
    /**
     * payload is not final because kind 10 replaces it with each next task it takes from the
     * worker's queue.
     */
    public Object payload;

    public TaskRunnable(int kind, Object payload, Object arg) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The future's done value goes to onSuccess only when getDoneValue returns
                // normally. An ExecutionException is unwrapped to its cause when one exists, and
                // runtime exceptions and errors go to onFailure unchanged.
                CancelListener cancelListener = (CancelListener) this.arg;
                Object result;
                try {
                    result = Futures.getDoneValue((ListenableFuture) this.payload);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        cancelListener.onFailure(e);
                        return;
                    } else {
                        cancelListener.onFailure(cause);
                        return;
                    }
                } catch (RuntimeException exception) {
                    cancelListener.onFailure(exception);
                    return;
                } catch (Error error) {
                    cancelListener.onFailure(error);
                    return;
                }
                cancelListener.onSuccess(result);
                return;
            case 1:
                // A non-null worker result is stored on the WorkRunner. A null result,
                // cancellation, interruption and execution failure are only logged. The finally
                // block calls onFinished on every path, including when get throws something not
                // caught here.
                WorkRunner workRunner = (WorkRunner) this.arg;
                try {
                    app.concurrent.ResultFuture resultFuture = (app.concurrent.ResultFuture) this.payload;
                    try {
                        try {
                            Object workerResult = (volatile__2) resultFuture.get();
                            if (workerResult == null) {
                                interface__2 logger = interface__2.finally__2();
                                int tag = WorkRunner.TAG;
                                String workerName = workRunner.spec.workerName;
                                logger.extends__3();
                            } else {
                                interface__2 logger2 = interface__2.finally__2();
                                int tag2 = WorkRunner.TAG;
                                String.format("%s returned a %s result.", workRunner.spec.workerName, workerResult);
                                logger2.default__3();
                                workRunner.result = (volatile__2) workerResult;
                            }
                        } catch (CancellationException cancelled) {
                            interface__2 logger3 = interface__2.finally__2();
                            int tag3 = WorkRunner.TAG;
                            logger3.package__3(cancelled);
                        }
                    } catch (InterruptedException interrupted) {
                        interface__2 logger4 = interface__2.finally__2();
                        int tag4 = WorkRunner.TAG;
                        logger4.extends__3(interrupted);
                    } catch (ExecutionException failed) {
                        interface__2 logger42 = interface__2.finally__2();
                        int tag42 = WorkRunner.TAG;
                        logger42.extends__3(failed);
                    }
                } finally {
                    workRunner.onFinished();
                }
                return;
            case 2:
                interface__2 logger5 = interface__2.finally__2();
                int tag5 = app.scheduling.DelayedScheduler.TAG;
                // The single WorkSpec is wrapped in a one-element array, because the scheduler's
                // schedule call takes an array.
                app.model.WorkSpec[] workSpecs = new app.model.WorkSpec[1];
                app.model.WorkSpec workSpec = (app.model.WorkSpec) this.payload;
                workSpecs[0] = workSpec;
                logger5.default__3();
                app.scheduling.DelayedScheduler delayedScheduler = (app.scheduling.DelayedScheduler) this.arg;
                delayedScheduler.scheduler.schedule(workSpecs);
                return;
            case 3:
                // Pushes the StateSource's current state to each observer in the list. The state
                // is stored on the observer before it is delivered to the observer's target, and
                // it is read again for every observer.
                for (Object item : (ArrayList) this.payload) {
                    app.observers.ValueObserver observer = (app.observers.ValueObserver) item;
                    Object state = ((app.camera.StateSource) this.arg).state;
                    observer.value = state;
                    observer.deliver(observer.target, state);
                }
                return;
            case 4:
                app.serial.SerialExecutor serialExecutor = (app.serial.SerialExecutor) this.payload;
                try {
                    ((Runnable) this.arg).run();
                } finally {
                    // scheduleNext is in finally, so the serial queue moves on even when the task
                    // throws.
                    serialExecutor.scheduleNext();
                }
                return;
            case 5:
                // Resumes the continuation with Unit without dispatching it again. Kinds 5 and 6
                // differ only in which field holds the continuation and which holds the
                // dispatcher.
                Unit unit = Unit.INSTANCE;
                ((app.coroutines.CancellableContinuation) this.arg).resumeUndispatched((Dispatcher) this.payload, unit);
                return;
            case 6:
                Unit unit2 = Unit.INSTANCE;
                ((app.coroutines.CancellableContinuation) this.payload).resumeUndispatched((app.ui.animation.HandlerDispatcher) this.arg, unit2);
                return;
            case 7:
                // All work happens under the worker's World lock. If flag a is set, a new
                // continue__2 goes to b.catch__3; otherwise the payload future goes to
                // b.continue__3.
                synchronized (((ConstraintTrackingWorker) this.arg).World) {
                    if (((ConstraintTrackingWorker) this.arg).a) {
                        ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.arg;
                        androidx.work.continue__2 retry = new androidx.work.continue__2();
                        constraintTrackingWorker.b.catch__3(retry);
                    } else {
                        ((ConstraintTrackingWorker) this.arg).b.continue__3((ListenableFuture<volatile__2>) this.payload);
                    }
                }
                return;
            case 8:
                app.res.FontRetrievalCallback fontRetrievalCallback = (app.res.FontRetrievalCallback) ((EmailBinding) this.payload).callback;
                // Nothing happens when the binding holds no callback.
                if (fontRetrievalCallback != null) {
                    fontRetrievalCallback.onFontRetrieved((Typeface) this.arg);
                    return;
                }
                return;
            case 9:
                ((app.event.EventDispatcher) this.payload).accept(this.arg);
                return;
            case 10:
                // Runs the LimitedWorker's tasks inline: it runs the current payload, passes any
                // throwable to AnalyticsScopes.handleException, then polls the next task into
                // payload, and it returns once the queue is empty. Worked example: the first pass
                // runs the original task and i becomes 1. After the 16th task runs and a 17th is
                // polled, ++i reaches 16 and the loop exits. This same runnable, now holding the
                // 17th task, is then dispatched again.
                int i = 0;
                app.limited.LimitedWorker worker;
                do {
                    try {
                        ((Runnable) this.payload).run();
                    } catch (Throwable th) {
                        AnalyticsScopes.handleException(th, EmptyCoroutineContext.INSTANCE);
                    }
                    worker = (app.limited.LimitedWorker) this.arg;
                    Runnable next = worker.pollTask();
                    if (next == null) {
                        return;
                    }
                    this.payload = next;
                } while (++i < 16);
                // After 16 tasks in a row, hand the rest back to the dispatcher
                TaskDispatcher taskDispatcher = worker.dispatcher;
                taskDispatcher.dispatch(worker, this);
                return;
            case 11:
                // Takes one pending post from the queue that the one-argument constructor created;
                // an empty queue throws instead of doing nothing.
                threadlocal.PendingPost pendingPost = ((app.work.ApkEntryResult) this.payload).poll();
                if (pendingPost == null) {
                    throw new IllegalStateException("No pending post available");
                }
                ((threadlocal.ActionDispatcher) this.arg).invokePending(pendingPost);
                return;
            case 12:
                ((androidx.core.app.package__2) this.payload).synchronized__3 = this.arg;
                return;
            case 13:
                ((Application) this.payload).unregisterActivityLifecycleCallbacks((androidx.core.app.package__2) this.arg);
                return;
            case 14:
                try {
                    // Calls the reflected method finally__2 with an extra reason string when it
                    // exists. Otherwise it calls the three-argument package__3 with the same
                    // receiver, token and FALSE.
                    Method method = androidx.core.app.private__2.finally__2;
                    Object token = this.arg;
                    Object receiver = this.payload;
                    if (method != null) {
                        method.invoke(receiver, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.private__2.package__3.invoke(receiver, token, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e) {
                    // Only a plain RuntimeException, not a subclass, whose message starts with
                    // "Unable to stop" is rethrown; every other failure of the reflective call is
                    // swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            case 15:
                Future future = (Future) this.payload;
                // A future that has already finished or been cancelled is left alone. Otherwise it
                // is cancelled with interruption, a message is logged, and the timeout callback
                // runs if one was given.
                if (future.isDone() || future.isCancelled()) {
                    return;
                }
                future.cancel(true);
                zze.zzl("BillingClient", "Async task is taking too long, cancel it!");
                Runnable timeoutCallback = (Runnable) this.arg;
                if (timeoutCallback != null) {
                    timeoutCallback.run();
                    return;
                }
                return;
            case 16:
                com.android.billingclient.api.finally_ billingClient = (com.android.billingclient.api.finally_) this.payload;
                com.android.billingclient.api.this__2 billingResult = (com.android.billingclient.api.this__2) this.arg;
                // Passes the billing result, with a null second argument, to the PurchaseManager
                // found at package__3.extends__3, or only logs when none is set.
                if (((app.billing.PurchaseManager) billingClient.package__3.extends__3) != null) {
                    ((app.billing.PurchaseManager) billingClient.package__3.extends__3).handlePurchases(billingResult, null);
                    return;
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager");
                    return;
                }
            case 17:
                com.android.billingclient.api.finally_ billingClient2 = (com.android.billingclient.api.finally_) this.payload;
                billingClient2.getClass();
                // The same fixed result object goes both to try__3, with 24 and 3, and to the
                // listener, so both see the same result.
                com.android.billingclient.api.this__2 timeoutResult = throw__2.strictfp__3;
                billingClient2.try__3(24, 3, timeoutResult);
                ((app.billing.BillingResultListener) this.arg).onResult(timeoutResult);
                return;
            case 18:
                try {
                    // Applies the Integer in arg as the window's soft input mode. A missing window
                    // is skipped, and any exception is ignored.
                    Window window = ((Activity) this.payload).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(((Integer) this.arg).intValue());
                    }
                } catch (Exception unused3) {
                }
                return;
            case 19:
                ((io.reactivex.rxjava3.internal.operators.observable.private__2) this.arg).default__3.else__3((io.reactivex.rxjava3.internal.operators.observable.package__2) this.payload);
                return;
            case 20:
                app.executors.ThreadConfig threadConfig = (app.executors.ThreadConfig) this.arg;
                // When strictMode is set, installs a thread policy before the task runs that ends
                // the process on any network access from this thread. Anything the task throws
                // goes to the config's errorHandler instead of propagating.
                if (threadConfig.strictMode) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.payload).run();
                    return;
                } catch (Throwable th2) {
                    threadConfig.errorHandler.handle(th2);
                    return;
                }
            default:
                // Passes the payload future's outcome to the ClickListener's completer: a value
                // goes through Hello, and a failure's cause goes through default__3. Cancellation
                // instead cancels the listener without interruption. A null completer skips
                // delivery, and pending is cleared in finally on every path.
                try {
                    CompleterTask completerTask = (ClickListener) this.arg;
                    Object value = Futures.getUninterruptibly((ListenableFuture) this.payload);
                    androidx.concurrent.futures.abstract__2 completer = completerTask.completer;
                    if (completer != null) {
                        completer.Hello(value);
                    }
                } catch (CancellationException unused4) {
                    ((ClickListener) this.arg).cancel(false);
                } catch (ExecutionException failure) {
                    CompleterTask completerTask2 = (ClickListener) this.arg;
                    Throwable cause2 = failure.getCause();
                    androidx.concurrent.futures.abstract__2 completer2 = completerTask2.completer;
                    if (completer2 != null) {
                        completer2.default__3(cause2);
                    }
                } finally {
                    ((ClickListener) this.arg).pending = null;
                }
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 has its own string, made of the class name and the listener.
                return TaskRunnable.class.getSimpleName() + "," + ((CancelListener) this.arg);
            default:
                return super.toString();
        }
    }

    /**
     * Kind-11 constructor; it creates its own ApkEntryResult as the queue that run polls.
     */
    public TaskRunnable(threadlocal.ActionDispatcher actionDispatcher) {
        this.kind = 11;
        this.arg = actionDispatcher;
        this.payload = new app.work.ApkEntryResult();
    }

    /**
     * The boolean is not stored. Here arg comes before payload, the reverse of the three-argument
     * constructor.
     */
    public TaskRunnable(Object argObj, int kind, Object payloadObj, boolean b) {
        this.kind = kind;
        this.arg = argObj;
        this.payload = payloadObj;
    }

    /**
     * Kind-1 constructor; description is not stored.
     */
    public TaskRunnable(WorkRunner workRunner, app.concurrent.ResultFuture resultFuture, String description) {
        this.kind = 1;
        this.arg = workRunner;
        this.payload = resultFuture;
    }
}
