/*
 * Collects the activity_web root, browser layout, back and quit icons, progress bar and title text
 * in final fields.
 */
package com.example.myapplication.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.widget.BrowserLayout;

/** View binding for layout activity_web (its views are looked up by WebActivity). */
public final class ActivityWebBinding {
    public final ConstraintLayout root;
    public final BrowserLayout browserLayout;
    public final ImageView ivBack;
    public final ImageView ivQuit;
    public final ProgressBar pbWeb;
    public final TextView tvTitle;

    /**
     * Nothing is looked up or checked. The two ImageView parameters sit side by side, so ivBack
     * and ivQuit must be passed in that order.
     */
    public ActivityWebBinding(ConstraintLayout root, BrowserLayout browserLayout, ImageView ivBack, ImageView ivQuit,
                              ProgressBar pbWeb, TextView tvTitle) {
        this.root = root;
        this.browserLayout = browserLayout;
        this.ivBack = ivBack;
        this.ivQuit = ivQuit;
        this.pbWeb = pbWeb;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
