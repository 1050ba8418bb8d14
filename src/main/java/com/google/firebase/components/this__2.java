/*
 * Provider whose get returns OptionalProvider.Hello() in mode 0 and, for any other mode,
 * Collections.emptySet(), an immutable empty set.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

import java.util.Collections;

public final class this__2 implements Provider {
    public final int Hello;

    public this__2(int i) {
        this.Hello = i;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.Hello) {
            case 0:
                return OptionalProvider.Hello();
            default:
                return Collections.emptySet();
        }
    }
}
