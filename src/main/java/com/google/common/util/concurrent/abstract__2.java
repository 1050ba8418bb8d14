/*
 * DoubleUnaryOperator that binds a DoubleBinaryOperator and a fixed double, then passes both with
 * each call's argument to one of four AtomicDouble or AtomicDoubleArray helpers picked by the
 * mode.
 */
package com.google.common.util.concurrent;

import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

public final class abstract__2 implements DoubleUnaryOperator {
    public final DoubleBinaryOperator default__3;
    public final double extends__3;
    public final int Hello;

    public abstract__2(int i, double d, DoubleBinaryOperator doubleBinaryOperator) {
        this.Hello = i;
        this.default__3 = doubleBinaryOperator;
        this.extends__3 = d;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Modes 0 and 1 go to AtomicDouble and mode 2 to AtomicDoubleArray; 3 or any other value
        // falls to the last AtomicDoubleArray helper.
        switch (this.Hello) {
            case 0:
                return AtomicDouble.default__3(this.default__3, this.extends__3, d);
            case 1:
                return AtomicDouble.Hello(this.default__3, this.extends__3, d);
            case 2:
                return AtomicDoubleArray.default__3(this.default__3, this.extends__3, d);
            default:
                return AtomicDoubleArray.Hello(this.default__3, this.extends__3, d);
        }
    }
}
