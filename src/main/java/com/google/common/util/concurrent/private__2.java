/*
 * Runnable bound to an AbstractScheduledService.ServiceDelegate that, when run, calls its static
 * default__3 helper in mode 0 and extends__3 in any other mode.
 */
package com.google.common.util.concurrent;

public final class private__2 implements Runnable {
    public final AbstractScheduledService.ServiceDelegate World;
    public final int synchronized__3;

    public private__2(AbstractScheduledService.ServiceDelegate serviceDelegate, int i) {
        this.synchronized__3 = i;
        this.World = serviceDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Nothing here catches exceptions, so any exception from the chosen helper propagates to
        // whoever runs this task.
        switch (this.synchronized__3) {
            case 0:
                AbstractScheduledService.ServiceDelegate.default__3(this.World);
                return;
            default:
                AbstractScheduledService.ServiceDelegate.extends__3(this.World);
                return;
        }
    }
}
