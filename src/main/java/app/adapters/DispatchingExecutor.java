package app.adapters;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;

/**
 * Runs tasks directly on the calling thread (kind 0) or hands them to the shared background executor.
 */
public final class DispatchingExecutor implements Executor {

    public final int kind;

    public DispatchingExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            // Runs synchronously, so exceptions reach the caller and execute returns only after
            // the task finishes.
            case 0:
                runnable.run();
                return;
            // Every nonzero kind shares the same background executor.
            default:
                TaskExecutor.getInstance().delegate.backgroundExecutor.execute(runnable);
                return;
        }
    }
}
