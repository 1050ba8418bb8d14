/*
 * Binds the privacy, start and terms texts of the activity_start welcome screen. inflate builds
 * the tree, and bind resolves the three TextViews through find, which throws NullPointerException
 * naming any missing ID. The private constructor then stores them with the root cast to
 * ConstraintLayout.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout activity_start (the welcome screen). */
public final class ActivityStartBinding {
    public final ConstraintLayout root;
    public final TextView tvPrivacy;
    public final TextView tvStart;
    public final TextView tvTerms;

    private ActivityStartBinding(ConstraintLayout root, TextView tvPrivacy, TextView tvStart, TextView tvTerms) {
        this.root = root;
        this.tvPrivacy = tvPrivacy;
        this.tvStart = tvStart;
        this.tvTerms = tvTerms;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityStartBinding bind(View root) {
        // find's result type comes from the constructor parameter, TextView for all three. The
        // lookups run in the order privacy, start, terms, and the first missing one is reported.
        return new ActivityStartBinding((ConstraintLayout) root, find(root, R.id.tv_privacy), find(root, R.id.tv_start), find(root, R.id.tv_terms));
    }

    /**
     * Holds the same null check the longer bindings repeat inline. findViewById also returns root
     * itself if root carries the ID.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
