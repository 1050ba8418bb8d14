/*
 * Binds the layout_create_email tree to a holder that exposes its root and its single mail edit
 * text. inflate creates the tree without a parent and passes it to bind, which fails at once if
 * et_mail is absent.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_email. */
public final class LayoutCreateEmailBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etMail;

    private LayoutCreateEmailBinding(ConstraintLayout root, AppCompatEditText etMail) {
        this.root = root;
        this.etMail = etMail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateEmailBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_create_email, null, false));
    }

    public static LayoutCreateEmailBinding bind(View root) {
        AppCompatEditText etMail = root.findViewById(R.id.et_mail);
        // The message carries the resource name of the missing ID, resolved through the root's own
        // resources, so it names the failing entry directly.
        if (etMail == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mail));
        return new LayoutCreateEmailBinding((ConstraintLayout) root, etMail);
    }
}
