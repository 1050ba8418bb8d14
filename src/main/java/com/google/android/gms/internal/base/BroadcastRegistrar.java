/*
 * Registers a broadcast receiver, choosing between the flagged and unflagged
 * Context.registerReceiver overloads based on a platform version check.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class BroadcastRegistrar extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // On versions that pass the check, the inner test repeats it, so flags 2 are used; older
        // versions use the two-argument overload, which takes no flags.
        return BuildVersionUtils.isAtLeastT() ? context.registerReceiver(broadcastReceiver, intentFilter, true != BuildVersionUtils.isAtLeastT() ? 0 : 2) : context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
