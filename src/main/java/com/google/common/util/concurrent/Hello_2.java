/*
 * Executor that forwards each submitted Runnable, together with the held service, to a static
 * helper on AbstractExecutionThreadService or AbstractIdleService, chosen by the mode fixed at
 * construction.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class Hello_2 implements Executor {
    public final int synchronized__3;
    public final Service World;

    public Hello_2(Service service, int i) {
        this.synchronized__3 = i;
        this.World = service;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // The service is cast to match the mode, so mode 0 needs an AbstractExecutionThreadService
        // and any other mode an AbstractIdleService; a mismatch throws ClassCastException.
        switch (this.synchronized__3) {
            case 0:
                AbstractExecutionThreadService.Hello((AbstractExecutionThreadService) this.World, runnable);
                return;
            default:
                AbstractIdleService.Hello((AbstractIdleService) this.World, runnable);
                return;
        }
    }
}
