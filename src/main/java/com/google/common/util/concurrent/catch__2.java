/*
 * DoubleBinaryOperator that returns the sum of its two operands via Double.sum, so 1.5 and 2.25
 * give 3.75.
 */
package com.google.common.util.concurrent;

import java.util.function.DoubleBinaryOperator;

public final class catch__2 implements DoubleBinaryOperator {
    @Override // java.util.function.DoubleBinaryOperator
    public final double applyAsDouble(double d, double d2) {
        return Double.sum(d, d2);
    }
}
