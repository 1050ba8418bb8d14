/*
 * Click handler for ShowCodeActivity with only two outcomes, back or opening the code style
 * screen, chosen by the mode passed to the constructor.
 */
package com.example.myapplication.ui;

import android.view.View;

public final class ShowCodeClickListener implements View.OnClickListener {
    /**
     * Fixed per listener; since every case but 0 runs the same call, giving one mode its own
     * action means changing only that case's body.
     */
    public final int mode;
    public final ShowCodeActivity activity;

    public ShowCodeClickListener(ShowCodeActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }

    @Override
    public final void onClick(View v){
        ShowCodeActivity activity=this.activity;
        // Mode 0 acts as the back button; modes 1 to 4 and any other value all open the style
        // designer.
        switch (mode){
            case 0: {
                activity.onBackPressed();
                return; }
            case 1: {
                activity.openCodeStyle();
                return; }
            case 2: {
                activity.openCodeStyle();
                return; }
            case 3: {
                activity.openCodeStyle();
                return; }
            case 4:{
                activity.openCodeStyle();
                return;
            }
            default: {
                activity.openCodeStyle();
                return; }
        }
    }
}
