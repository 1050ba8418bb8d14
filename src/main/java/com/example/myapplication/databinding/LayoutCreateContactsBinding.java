/*
 * Wraps the layout_create_contacts view tree with direct references to its name, mobile and mail
 * edit texts, so screens can read or fill them without repeated lookups. inflate creates the tree
 * and passes it to bind, which resolves every ID before it builds the holder. A binding therefore
 * exists only when all three views were found.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_contacts. */
public final class LayoutCreateContactsBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etName;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etMail;

    private LayoutCreateContactsBinding(ConstraintLayout root, AppCompatEditText etName, AppCompatEditText etMobile, AppCompatEditText etMail) {
        this.root = root;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etMail = etMail;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateContactsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_create_contacts, null, false));
    }

    /**
     * Lookups run in field order and stop at the first missing ID, so if both et_name and et_mail
     * are absent the exception names only et_name.
     */
    public static LayoutCreateContactsBinding bind(View root) {
        AppCompatEditText etName = root.findViewById(R.id.et_name);
        if (etName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_name));
        AppCompatEditText etMobile = root.findViewById(R.id.et_mobile);
        if (etMobile == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mobile));
        AppCompatEditText etMail = root.findViewById(R.id.et_mail);
        if (etMail == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mail));
        // The root cast runs after the lookups, so a root that is not a ConstraintLayout fails
        // with a ClassCastException only once all three IDs were found.
        return new LayoutCreateContactsBinding((ConstraintLayout) root, etName, etMobile, etMail);
    }
}
