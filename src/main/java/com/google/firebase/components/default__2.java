/*
 * Provider holding one object that get passes either as a String to ComponentDiscovery.Hello in
 * mode 0, or as a FirebaseApp to FirebaseInstallations.package__3 otherwise.
 */
package com.google.firebase.components;

import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class default__2 implements Provider {
    public final Object default__3;
    public final int Hello;

    public default__2(Object obj, int i) {
        this.Hello = i;
        this.default__3 = obj;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        // The cast runs on each get call, so a mismatched object fails only when the value is
        // requested.
        switch (this.Hello) {
            case 0:
                return ComponentDiscovery.Hello((String) this.default__3);
            default:
                return FirebaseInstallations.package__3((FirebaseApp) this.default__3);
        }
    }
}
