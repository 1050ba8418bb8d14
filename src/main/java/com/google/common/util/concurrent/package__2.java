/*
 * Runnable bound to an AbstractIdleService.DelegateService that, when run, calls its static Hello
 * helper for mode 0 and its default__3 helper for any other mode.
 */
package com.google.common.util.concurrent;

public final class package__2 implements Runnable {
    public final int synchronized__3;
    public final AbstractIdleService.DelegateService World;

    /**
     * Both fields are final, so a given instance always runs the same branch on the same service.
     */
    public package__2(AbstractIdleService.DelegateService delegateService, int i) {
        this.synchronized__3 = i;
        this.World = delegateService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.synchronized__3) {
            case 0:
                AbstractIdleService.DelegateService.Hello(this.World);
                return;
            default:
                AbstractIdleService.DelegateService.default__3(this.World);
                return;
        }
    }
}
