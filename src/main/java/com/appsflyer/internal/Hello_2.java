/*
 * Runnable that acts on its stored Object according to the selector given at construction: 0 hands
 * it to AFa1zSDK.extends__3 as an AFc1fSDK.
 */
package com.appsflyer.internal;

public final class Hello_2 implements Runnable {
    public final int synchronized__3;

    public final Object World;

    public Hello_2(Object obj, int i) {
        this.synchronized__3 = i;
        this.World = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (synchronized__3) {
            case 0:
                AFa1zSDK.extends__3((AFc1fSDK) this.World);
                return;
            // Any other selector casts World to AFd1qSDK and discards the getCurrencyIso4217Code
            // result; a wrong type fails with ClassCastException at run time, not in the
            // constructor.
            default:
                ((AFd1qSDK) this.World).getCurrencyIso4217Code();
                return;
        }
    }
}
