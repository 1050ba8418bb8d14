package com.example.myapplication.ui;

import android.content.Intent;

import app.analytics.SplashCallback;

public final class SplashNavigator implements SplashCallback {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onFinished() {
        SplashActivity activity=this.activity;
        // Mode 0 opens MainActivity, and every other mode opens LanguageActivity. The splash
        // always finishes, so going back never returns to it.
        switch (mode){
            case 0: {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return; }
            case 1: {
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                activity.finish();
                return; }
            default: {
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                activity.finish();
                return; }
        }

    }
}
