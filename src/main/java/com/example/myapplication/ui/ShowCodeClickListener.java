package com.example.myapplication.ui;

import android.view.View;

public final class ShowCodeClickListener implements View.OnClickListener {
    public final int mode;
    public final ShowCodeActivity activity;

    public ShowCodeClickListener(ShowCodeActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v){
        ShowCodeActivity activity=this.activity;
        // Mode 0 acts as the back button; modes 1 to 4 and any other value all call
        // handleAction().
        switch (mode){
            case 0: {
                activity.onBackPressed();
                return; }
            case 1: {
                activity.handleAction();
                return; }
            case 2: {
                activity.handleAction();
                return; }
            case 3: {
                activity.handleAction();
                return; }
            case 4:{
                activity.handleAction();
                return;
            }
            default: {
                activity.handleAction();
                return; }
        }
    }
}
