/*
 * Supplier that calls one of two Striped helpers with a stored int, picking the helper by the
 * second constructor argument.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class const__2 implements Supplier {
    public final int World;
    public final int synchronized__3;

    /**
     * The argument order is the reverse of the field order: i is the value handed to Striped, and
     * i2 is the mode.
     */
    public const__2(int i, int i2) {
        this.synchronized__3 = i2;
        this.World = i;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        switch (this.synchronized__3) {
            case 0:
                return Striped.Hello(this.World);
            default:
                return Striped.extends__3(this.World);
        }
    }
}
