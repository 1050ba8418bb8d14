/*
 * Binds the layout_create_website tree: one input edit text and two text views, tv_com and tv_www,
 * alongside the root. inflate builds the tree without attaching it and hands it to bind. bind
 * resolves the three IDs in field order and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_website. */
public final class LayoutCreateWebsiteBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etInput;
    /**
     * tvCom and tvWww are typed as plain TextView, so only TextView members are available through
     * them without a cast.
     */
    public final TextView tvCom;
    public final TextView tvWww;

    private LayoutCreateWebsiteBinding(ConstraintLayout root, AppCompatEditText etInput, TextView tvCom, TextView tvWww) {
        this.root = root;
        this.etInput = etInput;
        this.tvCom = tvCom;
        this.tvWww = tvWww;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateWebsiteBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root's layout params unresolved until the caller attaches
        // getRoot to a container.
        return bind(inflater.inflate(R.layout.layout_create_website, null, false));
    }

    public static LayoutCreateWebsiteBinding bind(View root) {
        AppCompatEditText etInput = root.findViewById(R.id.et_input);
        if (etInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_input));
        TextView tvCom = root.findViewById(R.id.tv_com);
        if (tvCom == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_com));
        TextView tvWww = root.findViewById(R.id.tv_www);
        if (tvWww == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_www));
        // The cast runs after all three lookups, so a wrong root type fails with
        // ClassCastException rather than the missing-view message.
        return new LayoutCreateWebsiteBinding((ConstraintLayout) root, etInput, tvCom, tvWww);
    }
}
