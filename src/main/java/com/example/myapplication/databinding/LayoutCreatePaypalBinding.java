/*
 * Exposes the views of the layout_create_paypal tree: a tab bar, an input frame, a user-name edit
 * text and a link edit text. inflate creates the tree with no parent and passes it to bind. bind
 * looks up each ID in field order, throws on the first one it cannot find and otherwise builds the
 * holder with the root. No field changes after construction.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_paypal. */
public final class LayoutCreatePaypalBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final FrameLayout flInput;
    public final AppCompatEditText etUserName;
    public final AppCompatEditText etLink;

    private LayoutCreatePaypalBinding(ConstraintLayout root, TabLayout tab, FrameLayout flInput, AppCompatEditText etUserName, AppCompatEditText etLink) {
        this.root = root;
        this.tab = tab;
        this.flInput = flInput;
        this.etUserName = etUserName;
        this.etLink = etLink;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreatePaypalBinding inflate(LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root itself, which
        // bind then treats as the ConstraintLayout root.
        return bind(inflater.inflate(R.layout.layout_create_paypal, null, false));
    }

    public static LayoutCreatePaypalBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etUserName = root.findViewById(R.id.et_user_name);
        if (etUserName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_user_name));
        AppCompatEditText etLink = root.findViewById(R.id.et_link);
        // For an absent et_link, the message is the fixed prefix followed by the name
        // getResourceName returns for R.id.et_link.
        if (etLink == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_link));
        return new LayoutCreatePaypalBinding((ConstraintLayout) root, tab, flInput, etUserName, etLink);
    }
}
