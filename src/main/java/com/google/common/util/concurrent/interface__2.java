/*
 * LongUnaryOperator that binds a LongBinaryOperator and a fixed long, then passes both with each
 * call's argument to one of two AtomicLongMap helpers chosen by the mode.
 */
package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class interface__2 implements LongUnaryOperator {
    public final LongBinaryOperator default__3;
    public final long extends__3;
    public final int Hello;

    public interface__2(LongBinaryOperator longBinaryOperator, long j, int i) {
        this.Hello = i;
        this.default__3 = longBinaryOperator;
        this.extends__3 = j;
    }

    @Override // java.util.function.LongUnaryOperator
    public final long applyAsLong(long j) {
        // Mode 0 selects AtomicLongMap.extends__3, and every other value, negatives included,
        // selects private__3.
        switch (this.Hello) {
            case 0:
                return AtomicLongMap.extends__3(this.default__3, this.extends__3, j);
            default:
                return AtomicLongMap.private__3(this.default__3, this.extends__3, j);
        }
    }
}
