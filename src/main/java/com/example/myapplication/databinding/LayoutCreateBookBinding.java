/*
 * Binds the book input form, where an edit text for an ISBN-13 value sits in a FrameLayout under a
 * ConstraintLayout root. inflate creates a detached tree, and bind checks both children before
 * building the binding.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_book. */
public final class LayoutCreateBookBinding {
    public final ConstraintLayout root;
    public final FrameLayout flInput;
    public final AppCompatEditText etIsbn13;

    private LayoutCreateBookBinding(ConstraintLayout root, FrameLayout flInput, AppCompatEditText etIsbn13) {
        this.root = root;
        this.flInput = flInput;
        this.etIsbn13 = etIsbn13;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateBookBinding inflate(LayoutInflater inflater) {
        // The returned root has no parent yet; the caller must add it to a container before it is
        // shown.
        return bind(inflater.inflate(R.layout.layout_create_book, null, false));
    }

    /**
     * Throws NullPointerException for a missing fl_input or et_isbn13, checked in that order, and
     * ClassCastException for a root of the wrong type.
     */
    public static LayoutCreateBookBinding bind(View root) {
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etIsbn13 = root.findViewById(R.id.et_isbn13);
        if (etIsbn13 == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_isbn13));
        return new LayoutCreateBookBinding((ConstraintLayout) root, flInput, etIsbn13);
    }
}
