/*
 * Holds direct references to the views of the activity_batch_codes layout, so callers don't repeat
 * findViewById. Either inflate overload builds the view tree and hands it to bind. bind looks up
 * each required child by ID, fails fast with the resource name of the first one missing, and
 * passes the children with the root to the private constructor. The fields are final, so a binding
 * always points at one view tree.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding for layout activity_batch_codes. */
public final class ActivityBatchCodesBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView titleView;
    public final RecyclerView rvCodes;
    public final TextView tvEmpty;
    public final FloatingActionButton fab;

    private ActivityBatchCodesBinding(ConstraintLayout root, ImageView backButton, TextView titleView, RecyclerView rvCodes, TextView tvEmpty, FloatingActionButton fab) {
        this.root = root;
        this.backButton = backButton;
        this.titleView = titleView;
        this.rvCodes = rvCodes;
        this.tvEmpty = tvEmpty;
        this.fab = fab;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attach, so no container LayoutParams are applied and the root
     * is left detached.
     */
    public static ActivityBatchCodesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBatchCodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below still lets a non-null parent supply
        // LayoutParams to the root. It also keeps the result as the inflated root rather than the
        // parent, which inflate returns when it attaches.
        View root = inflater.inflate(R.layout.activity_batch_codes, parent, false);
        // parent must be non-null whenever attachToParent is true, because it is dereferenced
        // here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityBatchCodesBinding bind(View root) {
        // Checks run in field order, so when several IDs are missing only the first, starting with
        // iv_back, is named in the exception.
        ImageView backButton = root.findViewById(R.id.iv_back);
        if (backButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_back));
        TextView titleView = root.findViewById(R.id.tv_title);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_title));
        RecyclerView rvCodes = root.findViewById(R.id.rv_codes);
        if (rvCodes == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv_codes));
        TextView tvEmpty = root.findViewById(R.id.tv_empty);
        if (tvEmpty == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_empty));
        FloatingActionButton fab = root.findViewById(R.id.fab_add);
        if (fab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fab_add));
        // The root is cast, not looked up. A layout whose top element isn't a ConstraintLayout
        // fails here with ClassCastException, after all children were found.
        return new ActivityBatchCodesBinding((ConstraintLayout) root, backButton, titleView, rvCodes, tvEmpty, fab);
    }
}
