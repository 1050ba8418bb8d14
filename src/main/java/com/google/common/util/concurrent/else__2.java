/*
 * Function with three branches chosen by the constructor's int: mode 0 maps a Constructor, mode 1
 * maps a ClosingFuture, and any other mode turns a Long millisecond count into a Duration.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Function;

import java.lang.reflect.Constructor;
import java.time.Duration;

public final class else__2 implements Function {
    public final int synchronized__3;

    public else__2(int i) {
        this.synchronized__3 = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.synchronized__3) {
            case 0:
                return FuturesGetChecked.Hello((Constructor) obj);
            case 1:
                return ClosingFuture.Combiner.Hello((ClosingFuture) obj);
            default:
                // For example, 1500L becomes Duration.ofMillis(1500), which is 1.5 seconds.
                return Duration.ofMillis(((Long) obj).longValue());
        }
    }
}
