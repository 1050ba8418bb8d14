package com.example.myapplication.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public MainClickListener(MainActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onClick(View v){
        // Mode 0 leaves through the exit sheet. Any other mode cancels the bottom sheet if one is open.
        switch (mode){
            case 0: {
                this.activity.dismissExitDialogAndBack();
                return; }
            default: {
                BottomSheetDialog dialog=this.activity.getExitDialog();
                if (dialog != null) {
                    // cancel() rather than dismiss(), so the dialog's cancel listener runs as
                    // well.
                    dialog.cancel();
                }
                return;
            }
        }
    }
}
