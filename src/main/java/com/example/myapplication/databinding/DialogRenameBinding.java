/*
 * Binds the dialog_rename layout's name field, close icon and OK text. The inflate overloads share
 * one path into bind, which checks the three children in order and throws NullPointerException
 * naming the first missing ID. The public constructor skips those checks.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout dialog_rename. */
public final class DialogRenameBinding {
    public final ConstraintLayout root;
    public final EditText nameEdit;
    public final ImageView closeButton;
    public final TextView okButton;

    public DialogRenameBinding(ConstraintLayout root, EditText nameEdit, ImageView closeButton, TextView okButton) {
        this.root = root;
        this.nameEdit = nameEdit;
        this.closeButton = closeButton;
        this.okButton = okButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogRenameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRenameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the binding's root is the layout's top view; a given parent only
        // provides LayoutParams.
        View root = inflater.inflate(R.layout.dialog_rename, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogRenameBinding bind(View root) {
        // The field is nameEdit while the ID is et_name; this lookup is the only link between
        // them.
        EditText nameEdit = root.findViewById(R.id.et_name);
        if (nameEdit == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_name));
        ImageView closeButton = root.findViewById(R.id.iv_close);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_close));
        TextView okButton = root.findViewById(R.id.tv_ok);
        if (okButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_ok));
        // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
        // after the children pass.
        return new DialogRenameBinding((ConstraintLayout) root, nameEdit, closeButton, okButton);
    }
}
