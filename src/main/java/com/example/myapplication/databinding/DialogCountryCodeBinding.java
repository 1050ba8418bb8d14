/*
 * Binds the dialog_country_code layout's close icon and country code list. inflate always builds
 * the tree without a parent. bind then checks both children and throws NullPointerException naming
 * the first missing ID.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;

/** View binding for layout dialog_country_code. */
public final class DialogCountryCodeBinding {
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final RecyclerView rvCountryCode;

    private DialogCountryCodeBinding(ConstraintLayout root, ImageView ivClose, RecyclerView rvCountryCode) {
        this.root = root;
        this.ivClose = ivClose;
        this.rvCountryCode = rvCountryCode;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogCountryCodeBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not applied, so the container the
        // caller later places it in decides its size.
        return bind(inflater.inflate(R.layout.dialog_country_code, null, false));
    }

    public static DialogCountryCodeBinding bind(View root) {
        ImageView ivClose = root.findViewById(R.id.iv_close);
        if (ivClose == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_close));
        RecyclerView rvCountryCode = root.findViewById(R.id.rv_country_code);
        if (rvCountryCode == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv_country_code));
        // The root is cast last. A root that is not a ConstraintLayout throws ClassCastException
        // once both children were found.
        return new DialogCountryCodeBinding((ConstraintLayout) root, ivClose, rvCountryCode);
    }
}
