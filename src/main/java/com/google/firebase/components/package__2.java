/*
 * Runnable that carries two objects and dispatches by mode: modes 0 and 1 pass a holder and a
 * Provider to ComponentRuntime, and any other mode passes a map entry and an Event to
 * EventBus.Hello.
 */
package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.inject.Provider;

import java.util.Map;

public final class package__2 implements Runnable {
    public final int synchronized__3;
    public final Object a;
    public final Object World;

    public package__2(int i, Object obj, Object obj2) {
        this.synchronized__3 = i;
        this.a = obj;
        this.World = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 expects an OptionalProvider and mode 1 a LazySet, each paired with a Provider in
        // World.
        switch (this.synchronized__3) {
            case 0:
                ComponentRuntime.default__3((OptionalProvider) this.a, (Provider) this.World);
                return;
            case 1:
                ComponentRuntime.finally__2((LazySet) this.a, (Provider) this.World);
                return;
            default:
                EventBus.Hello((Map.Entry) this.a, (Event) this.World);
                return;
        }
    }
}
