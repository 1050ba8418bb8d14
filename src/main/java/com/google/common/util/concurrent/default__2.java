/*
 * Supplier that passes the held AbstractService to a static helper on either
 * AbstractExecutionThreadService$1 or AbstractScheduledService.ServiceDelegate, chosen by the mode
 * fixed at construction.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class default__2 implements Supplier {
    public final AbstractService World;
    public final int synchronized__3;

    public default__2(AbstractService abstractService, int i) {
        this.synchronized__3 = i;
        this.World = abstractService;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // The field is typed as AbstractService but is downcast per mode, so mode 0 needs an
        // AbstractExecutionThreadService$1 and any other mode a ServiceDelegate.
        switch (this.synchronized__3) {
            case 0:
                return AbstractExecutionThreadService$1.Hello((AbstractExecutionThreadService$1) this.World);
            default:
                return AbstractScheduledService.ServiceDelegate.Hello((AbstractScheduledService.ServiceDelegate) this.World);
        }
    }
}
