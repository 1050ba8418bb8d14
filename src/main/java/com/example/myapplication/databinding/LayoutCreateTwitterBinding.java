/*
 * Holds the views of the layout_create_twitter tree: a tab bar, an input frame, a user-name edit
 * text and a URL edit text. inflate builds the tree with no parent and delegates to bind. bind
 * finds each ID in field order, stops at the first missing one with a NullPointerException naming
 * it, and otherwise stores every view with the root. All fields are final, so one binding always
 * refers to one tree.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_twitter. */
public final class LayoutCreateTwitterBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final FrameLayout flInput;
    public final AppCompatEditText etUserName;
    public final AppCompatEditText etUrl;

    private LayoutCreateTwitterBinding(ConstraintLayout root, TabLayout tab, FrameLayout flInput, AppCompatEditText etUserName, AppCompatEditText etUrl) {
        this.root = root;
        this.tab = tab;
        this.flInput = flInput;
        this.etUserName = etUserName;
        this.etUrl = etUrl;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateTwitterBinding inflate(LayoutInflater inflater) {
        // attachToRoot false with a null parent returns the inflated root unattached, leaving its
        // placement to the caller.
        return bind(inflater.inflate(R.layout.layout_create_twitter, null, false));
    }

    /**
     * Lookups search only within the given root, so a tree inflated elsewhere can be bound as long
     * as all four IDs appear under it.
     */
    public static LayoutCreateTwitterBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etUserName = root.findViewById(R.id.et_user_name);
        if (etUserName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_user_name));
        AppCompatEditText etUrl = root.findViewById(R.id.et_url);
        if (etUrl == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_url));
        return new LayoutCreateTwitterBinding((ConstraintLayout) root, tab, flInput, etUserName, etUrl);
    }
}
