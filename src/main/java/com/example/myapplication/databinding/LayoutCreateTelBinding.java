/*
 * Binds the layout_create_tel tree to a holder with its root and single telephone edit text.
 * inflate creates the tree with no parent and hands it to bind, which requires et_tel.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_tel. */
public final class LayoutCreateTelBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etTel;

    private LayoutCreateTelBinding(ConstraintLayout root, AppCompatEditText etTel) {
        this.root = root;
        this.etTel = etTel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateTelBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_create_tel, null, false));
    }

    public static LayoutCreateTelBinding bind(View root) {
        AppCompatEditText etTel = root.findViewById(R.id.et_tel);
        // The message appends the resource name of R.id.et_tel, looked up through the root's
        // resources, to the fixed prefix.
        if (etTel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_tel));
        return new LayoutCreateTelBinding((ConstraintLayout) root, etTel);
    }
}
