/*
 * Implements AudienceNetworkActivityApi by forwarding each lifecycle, result, back-press,
 * configuration, touch and dump call to a static accessor on AudienceNetworkActivity. The wrapped
 * activity is passed as the first argument. The wrapper keeps no state of its own beyond that
 * activity. Each interface method is tied to one specific accessor number, so changing a number
 * sends the call to a different accessor.
 */
package com.facebook.ads;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.ads.internal.api.AudienceNetworkActivityApi;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public final class AudienceNetworkActivityWrapper implements AudienceNetworkActivityApi {

    public AudienceNetworkActivityWrapper(AudienceNetworkActivity audienceNetworkActivity) {
        this.activity = audienceNetworkActivity;
    }

    @Override
    public void dump(String prefix, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        AudienceNetworkActivity.access$1201(this.activity, prefix, fileDescriptor, printWriter, args);
    }

    @Override
    public void finish(int i) {
        // The int argument is ignored, and the accessor receives only the activity.
        AudienceNetworkActivity.access$601(this.activity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AudienceNetworkActivity.access$1101(this.activity, requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        AudienceNetworkActivity.access$801(this.activity);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901(this.activity, configuration);
    }

    @Override
    public void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001(this.activity, bundle);
    }

    @Override
    public void onDestroy() {
        AudienceNetworkActivity.access$701(this.activity);
    }

    @Override
    public void onPause() {
        AudienceNetworkActivity.access$201(this.activity);
    }

    @Override
    public void onResume() {
        AudienceNetworkActivity.access$301(this.activity);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501(this.activity, bundle);
    }

    @Override
    public void onStart() {
        AudienceNetworkActivity.access$101(this.activity);
    }

    @Override
    public void onStop() {
        AudienceNetworkActivity.access$401(this.activity);
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        AudienceNetworkActivity audienceNetworkActivity = this.activity;
        // This is the only forwarding method that returns a value. It passes back the accessor's
        // boolean, which reports whether the touch was handled.
        return AudienceNetworkActivity.access$1001(audienceNetworkActivity, motionEvent);
    }

    /**
     * Set once in the constructor and shared by every forwarding call.
     */
    public final AudienceNetworkActivity activity;
}
