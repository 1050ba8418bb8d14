/*
 * Connects a navigation back stack entry and a list of entries to lifecycle events, handing each
 * event, together with both stored values, to a shared handler.
 */
package com.google.accompanist.navigation.animation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import java.util.List;

public final class AnimatedNavHostObserver implements LifecycleEventObserver {
    public final List visibleEntries;
    public final NavBackStackEntry navController;

    public AnimatedNavHostObserver(NavBackStackEntry navController, List visibleEntries) {
        this.visibleEntries = visibleEntries;
        this.navController = navController;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The handler receives the list before the entry, which is the reverse of the
        // constructor's argument order.
        AnimatedNavHostKt$PopulateVisibleList$1$1.handleStateChange(this.visibleEntries, this.navController, owner, event);
    }
}
