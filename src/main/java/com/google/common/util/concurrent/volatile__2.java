/*
 * LongBinaryOperator that returns its operands' sum via Long.sum; overflow wraps as in plain long
 * addition, so Long.MAX_VALUE plus 1 gives Long.MIN_VALUE.
 */
package com.google.common.util.concurrent;

import java.util.function.LongBinaryOperator;

public final class volatile__2 implements LongBinaryOperator {
    @Override // java.util.function.LongBinaryOperator
    public final long applyAsLong(long j, long j2) {
        return Long.sum(j, j2);
    }
}
