/*
 * Gives direct access to the layout_create_facebook tree: a tab bar, an input frame and two edit
 * texts, one for an ID and one for a URL. inflate builds the tree and passes it to bind, which
 * resolves each view by ID, throws on the first absent one and stores all of them with the root in
 * final fields. Both edit texts are always bound together, since bind requires all four IDs before
 * it builds the holder.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_facebook. */
public final class LayoutCreateFacebookBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final FrameLayout flInput;
    public final AppCompatEditText etFacebookId;
    public final AppCompatEditText etUrl;

    private LayoutCreateFacebookBinding(ConstraintLayout root, TabLayout tab, FrameLayout flInput, AppCompatEditText etFacebookId, AppCompatEditText etUrl) {
        this.root = root;
        this.tab = tab;
        this.flInput = flInput;
        this.etFacebookId = etFacebookId;
        this.etUrl = etUrl;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateFacebookBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent means the root's layout params are not applied against a
        // container, so the caller attaches getRoot where it belongs.
        return bind(inflater.inflate(R.layout.layout_create_facebook, null, false));
    }

    /**
     * Each lookup searches only this root and its descendants, so IDs such as tab or fl_input that
     * recur in other layouts do not clash here.
     */
    public static LayoutCreateFacebookBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etFacebookId = root.findViewById(R.id.et_facebook_id);
        if (etFacebookId == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_facebook_id));
        AppCompatEditText etUrl = root.findViewById(R.id.et_url);
        if (etUrl == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_url));
        return new LayoutCreateFacebookBinding((ConstraintLayout) root, tab, flInput, etFacebookId, etUrl);
    }
}
