/*
 * Sends clicks from several buttons of SaveCodeIntoAlbumActivity to one of three actions, picked
 * by the position given at construction.
 */
package com.example.myapplication.ui;

import android.view.View;

/**
 * Position 0 closes the activity, 1 calls requestStoragePermission(false), and any other value
 * calls requestStoragePermission(true).
 */
public final class SaveCodeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each button needs its own listener object.
     */
    public final int position;
    public final SaveCodeIntoAlbumActivity activity;

    public SaveCodeClickListener(SaveCodeIntoAlbumActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0:
                activity.finish();
                return;
            case 1:
                activity.requestStoragePermission(false);
                return;
            default:
                activity.requestStoragePermission(true);
                return;
        }
    }
}
