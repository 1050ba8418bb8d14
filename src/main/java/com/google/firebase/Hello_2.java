/*
 * Firebase Provider with two constructors, each fixing its own branch: one takes a FirebaseApp and
 * a Context, the other a Context and a String, and get passes the pair to a static helper.
 */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.inject.Provider;

public final class Hello_2 implements Provider {
    /**
     * Holds either the FirebaseApp or the String, depending on which constructor ran, so get casts
     * it back according to the mode.
     */
    public final Object extends__3;
    public final Context default__3;
    public final int Hello;

    public Hello_2(FirebaseApp firebaseApp, Context context) {
        this.Hello = 0;
        this.extends__3 = firebaseApp;
        this.default__3 = context;
    }

    public Hello_2(Context context, String str) {
        this.Hello = 1;
        this.default__3 = context;
        this.extends__3 = str;
    }

    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        switch (this.Hello) {
            case 0:
                return FirebaseApp.default__3((FirebaseApp) this.extends__3, this.default__3);
            default:
                return DefaultHeartBeatController.default__3(this.default__3, (String) this.extends__3);
        }
    }
}
