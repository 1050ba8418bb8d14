/*
 * Back-press callback with an empty handler, so while it is enabled, back presses are consumed and
 * nothing happens.
 */
package com.example.myapplication.ui;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }
}
