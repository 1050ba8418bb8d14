/*
 * Holds the mobile and content edit texts of the layout_create_sms tree with its root. inflate
 * creates the tree with no parent and passes it to bind. bind checks both IDs before it builds the
 * holder.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_sms. */
public final class LayoutCreateSmsBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etMobile;
    public final AppCompatEditText etContent;

    private LayoutCreateSmsBinding(ConstraintLayout root, AppCompatEditText etMobile, AppCompatEditText etContent) {
        this.root = root;
        this.etMobile = etMobile;
        this.etContent = etContent;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateSmsBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_create_sms, null, false));
    }

    /**
     * et_mobile is looked up first, so when both views are absent only et_mobile appears in the
     * exception message.
     */
    public static LayoutCreateSmsBinding bind(View root) {
        AppCompatEditText etMobile = root.findViewById(R.id.et_mobile);
        if (etMobile == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_mobile));
        AppCompatEditText etContent = root.findViewById(R.id.et_content);
        if (etContent == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_content));
        // The cast to ConstraintLayout comes after the lookups and raises ClassCastException for
        // any other root type.
        return new LayoutCreateSmsBinding((ConstraintLayout) root, etMobile, etContent);
    }
}
