/*
 * Static wrappers for single platform calls: a method that does nothing, turning on
 * show-when-locked for an activity, and creating a DelegateLastClassLoader.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class OverlayHelper {
    public static void noOp() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static DelegateLastClassLoader createClassLoader(String string, ClassLoader classLoader) {
        // The string is given as the loader's dex path, and classLoader becomes its parent.
        return new DelegateLastClassLoader(string, classLoader);
    }
}
