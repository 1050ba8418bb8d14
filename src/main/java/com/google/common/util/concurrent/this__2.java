/*
 * Runnable that carries two objects and an int and passes them, by mode, to
 * AggregateFuture.default__3 or Futures.Hello; both branches forward the int as the helper's third
 * argument.
 */
package com.google.common.util.concurrent;

import com.google.common.collect.ImmutableList;

public final class this__2 implements Runnable {
    public final int synchronized__3;
    public final Object a;
    public final Object b;
    public final int World;

    /**
     * Of the two ints, the first becomes World and is passed on to the helper, and the second
     * selects the branch.
     */
    public this__2(Object obj, Object obj2, int i, int i2) {
        this.synchronized__3 = i2;
        this.a = obj;
        this.b = obj2;
        this.World = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.synchronized__3) {
            case 0:
                int i = this.World;
                AggregateFuture.default__3((AggregateFuture) this.a, (ListenableFuture) this.b, i);
                return;
            default:
                Futures.Hello((Futures.InCompletionOrderState) this.a, (ImmutableList) this.b, this.World);
                return;
        }
    }
}
