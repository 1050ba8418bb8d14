/*
 * ToLongFunction that casts its argument to Long and unboxes it, so a null argument throws
 * NullPointerException.
 */
package com.google.common.util.concurrent;

import java.util.function.ToLongFunction;

public final class instanceof__2 implements ToLongFunction {
    @Override // java.util.function.ToLongFunction
    public final long applyAsLong(Object obj) {
        return ((Long) obj).longValue();
    }
}
