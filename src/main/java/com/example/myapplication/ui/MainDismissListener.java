package com.example.myapplication.ui;

import android.content.DialogInterface;

import ads.NativeAdSlot;

/**
 * Runs when the bottom sheet is cancelled. It frees the native ad slot and clears the activity's
 * dialog field so no stale dialog is cancelled later.
 */
public final class MainDismissListener implements DialogInterface.OnCancelListener {
    public final NativeAdSlot controller;
    public final MainActivity activity;

    public MainDismissListener(NativeAdSlot controller, MainActivity activity){
        this.controller=controller;
        this.activity=activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog){
        NativeAdSlot controller=this.controller;
        controller.release();
        controller.detach();
        this.activity.bottomSheetDialog=null;
    }
}
