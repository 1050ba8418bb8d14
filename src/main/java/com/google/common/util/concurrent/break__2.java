/*
 * Runnable that carries two untyped objects and, by the mode given first to the constructor,
 * passes them to AggregateFuture.Hello for mode 0 or to Callables.Hello for any other mode.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableCollection;

public final class break__2 implements Runnable {
    public final Object World;
    public final Object a;
    public final int synchronized__3;

    public break__2(int i, Object obj, Object obj2) {
        this.synchronized__3 = i;
        this.World = obj;
        this.a = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The objects are cast only when run executes, so a wrong pairing of mode and arguments
        // fails at that point, not at construction.
        switch (this.synchronized__3) {
            case 0:
                AggregateFuture.Hello((AggregateFuture) this.World, (ImmutableCollection) this.a);
                return;
            default:
                Callables.Hello((Supplier) this.World, (Runnable) this.a);
                return;
        }
    }
}
