/*
 * Supplies threads for an executor by wrapping each task in a new abstract__2.
 */
package app.executors;

import com.blankj.utilcode.util.abstract__2;

import java.util.concurrent.ThreadFactory;

public final class LoadThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new abstract__2(runnable);
    }
}
