/*
 * Runnable that passes its AFg1gSDK array to one of two static AFLogger methods, picked by the int
 * given at construction: 0 selects default__3.
 */
package com.appsflyer;

import com.appsflyer.internal.AFg1gSDK;

public final class Hello_2 implements Runnable {
    public final int synchronized__3;

    public final AFg1gSDK[] World;

    public Hello_2(AFg1gSDK[] sdks, int i) {
        this.synchronized__3 = i;
        this.World = sdks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (synchronized__3) {
            case 0:
                AFLogger.default__3(World);
                return;
            // Any other selector value, negatives included, goes to AFLogger.Hello.
            default:
                AFLogger.Hello(World);
                return;
        }
    }
}
