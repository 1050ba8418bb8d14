/*
 * Wraps the activity_splash root without looking up any children, so any root view type is
 * accepted.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.myapplication.R;

/** View binding for layout activity_splash. */
public final class ActivitySplashBinding {
    /**
     * Typed as View rather than a layout class, so no cast is made and bind cannot fail.
     */
    public final View root;

    private ActivitySplashBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a given parent only provides LayoutParams. The view is added below
        // when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySplashBinding bind(View root) {
        return new ActivitySplashBinding(root);
    }
}
