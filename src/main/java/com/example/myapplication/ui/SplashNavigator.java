package com.example.myapplication.ui;

import android.content.Intent;

import app.analytics.AdCompleteListener;

public final class SplashNavigator implements AdCompleteListener {
    public final int mode;
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity, int mode){
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public final void onComplete() {
        SplashActivity activity=this.activity;
        // Modes 0 and 1 (the guide was shown) open MainActivity, and every other mode opens
        // LanguageActivity. The splash always finishes, so going back never returns to it.
        switch (mode){
            case 0: {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return; }
            case 1: {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return; }
            default: {
                activity.startActivity(new Intent(activity, LanguageActivity.class));
                activity.finish();
                return; }
        }

    }
}
