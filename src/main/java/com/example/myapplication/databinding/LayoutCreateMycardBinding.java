/*
 * Collects the six edit texts of the layout_create_mycard tree (name, mobile, mail, address, org
 * and content) behind one holder. inflate builds the tree and delegates to bind, which resolves
 * the IDs one by one and refuses to build the holder if any is missing. The fields are final, so a
 * binding always reflects the tree it was created from.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_mycard. */
public final class LayoutCreateMycardBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etName;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etMail;
    public final AppCompatEditText etAddress;
    public final AppCompatEditText etOrg;
    public final AppCompatEditText etContent;

    private LayoutCreateMycardBinding(ConstraintLayout root, AppCompatEditText etName, AppCompatEditText etMobile, AppCompatEditText etMail, AppCompatEditText etAddress, AppCompatEditText etOrg, AppCompatEditText etContent) {
        this.root = root;
        this.etName = etName;
        this.etMobile = etMobile;
        this.etMail = etMail;
        this.etAddress = etAddress;
        this.etOrg = etOrg;
        this.etContent = etContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateMycardBinding inflate(LayoutInflater inflater) {
        // The tree is inflated without a parent or attachment, so it has no container until the
        // caller adds getRoot to one.
        return bind(inflater.inflate(R.layout.layout_create_mycard, null, false));
    }

    /**
     * The order of lookups decides which ID an error reports: with et_address and et_content both
     * absent, the exception names et_address, because the et_content lookup is never reached.
     */
    public static LayoutCreateMycardBinding bind(View root) {
        AppCompatEditText etName = root.findViewById(R.id.et_name);
        if (etName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_name));
        AppCompatEditText etMobile = root.findViewById(R.id.et_mobile);
        if (etMobile == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mobile));
        AppCompatEditText etMail = root.findViewById(R.id.et_mail);
        if (etMail == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mail));
        AppCompatEditText etAddress = root.findViewById(R.id.et_address);
        if (etAddress == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_address));
        AppCompatEditText etOrg = root.findViewById(R.id.et_org);
        if (etOrg == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_org));
        AppCompatEditText etContent = root.findViewById(R.id.et_content);
        if (etContent == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_content));
        // The root is cast to ConstraintLayout only here, after all six lookups, so a wrong root
        // type surfaces as a ClassCastException rather than the missing-view message.
        return new LayoutCreateMycardBinding((ConstraintLayout) root, etName, etMobile, etMail, etAddress, etOrg, etContent);
    }
}
