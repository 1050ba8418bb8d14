/*
 * Provider bound to a ComponentRegistrar whose get returns ComponentRuntime.extends__3 of it in
 * mode 0, or ComponentRuntime.Builder.Hello of it in any other mode.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class extends__2 implements Provider {
    public final ComponentRegistrar default__3;
    public final int Hello;

    public extends__2(ComponentRegistrar componentRegistrar, int i) {
        this.Hello = i;
        this.default__3 = componentRegistrar;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // Nothing is cached, so each get call repeats the helper call with the same registrar.
        switch (this.Hello) {
            case 0:
                return ComponentRuntime.extends__3(this.default__3);
            default:
                return ComponentRuntime.Builder.Hello(this.default__3);
        }
    }
}
