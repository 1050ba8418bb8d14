/*
 * One Function whose branch is fixed by the constructor's int: mode 0 takes a String, and any
 * other mode takes a Collection.
 */
package com.google.common.net;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;

import java.util.Collection;

public final class Hello_2 implements Function {
    public final int synchronized__3;

    public Hello_2(int i) {
        this.synchronized__3 = i;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.synchronized__3) {
            case 0:
                return MediaType.Hello((String) obj);
            default:
                // An argument that is not a Collection throws ClassCastException here, before
                // copyOf runs.
                return ImmutableMultiset.copyOf((Collection) obj);
        }
    }
}
