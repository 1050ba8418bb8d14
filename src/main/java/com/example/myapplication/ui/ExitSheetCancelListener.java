/*
 * Cancel handler for MainActivity's bottom sheet. It holds the ad loader and the activity from
 * construction, so it needs nothing from the dialog it is given.
 */
package com.example.myapplication.ui;

import android.content.DialogInterface;

import app.ads.NativeAdLoader;

/**
 * Runs when the bottom sheet is cancelled. It frees the native ad slot and clears the activity's
 * dialog field so no stale dialog is cancelled later.
 */
public final class ExitSheetCancelListener implements DialogInterface.OnCancelListener {
    /**
     * The loader whose ad is shown in the sheet; it is fixed at construction and destroyed on
     * every cancel.
     */
    public final NativeAdLoader controller;
    public final MainActivity activity;

    public ExitSheetCancelListener(NativeAdLoader controller, MainActivity activity){
        this.controller=controller;
        this.activity=activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog){
        NativeAdLoader controller=this.controller;
        controller.destroy();
        this.activity.setExitDialog(null);
    }
}
