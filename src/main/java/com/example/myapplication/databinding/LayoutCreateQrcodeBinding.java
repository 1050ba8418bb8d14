/*
 * Binds the layout_create_qrcode tree, which has a tab bar, an input frame and one content edit
 * text. inflate builds the tree without attaching it and hands it to bind. bind resolves the three
 * IDs in field order and throws a NullPointerException naming the first one it cannot find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_qrcode. */
public final class LayoutCreateQrcodeBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final FrameLayout flInput;
    public final AppCompatEditText etContent;

    private LayoutCreateQrcodeBinding(ConstraintLayout root, TabLayout tab, FrameLayout flInput, AppCompatEditText etContent) {
        this.root = root;
        this.tab = tab;
        this.flInput = flInput;
        this.etContent = etContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateQrcodeBinding inflate(LayoutInflater inflater) {
        // The root is returned unattached, so the caller is responsible for placing getRoot in a
        // container.
        return bind(inflater.inflate(R.layout.layout_create_qrcode, null, false));
    }

    public static LayoutCreateQrcodeBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etContent = root.findViewById(R.id.et_content);
        if (etContent == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_content));
        // The root cast runs only after all three lookups succeed, so a wrong root type is
        // reported as a ClassCastException.
        return new LayoutCreateQrcodeBinding((ConstraintLayout) root, tab, flInput, etContent);
    }
}
