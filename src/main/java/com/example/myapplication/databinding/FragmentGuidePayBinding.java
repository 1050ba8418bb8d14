/*
 * Binds the pay page of the guide. bind takes an inflated root, fetches six required child views
 * through find, and passes them with the root, cast to ConstraintLayout, to the private
 * constructor. The fields are final, so a binding always points at the view tree it was made from.
 */
package com.example.myapplication.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/**
 * View binding for layout fragment_guide_pay (the guide's pay page), under the names its callers
 * use: primaryView = cl_purchase, secondaryView = sw_free_version, tertiaryView = iv_close,
 * actionButton = tv_continue, checkableIds = tv_continue_desc, quaternaryView =
 * tv_feature_price_details.
 */
public final class FragmentGuidePayBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout primaryView;
    public final CompoundButton secondaryView;
    public final ImageView tertiaryView;
    public final TextView actionButton;
    public final TextView checkableIds;
    public final TextView quaternaryView;

    private FragmentGuidePayBinding(ConstraintLayout root, ConstraintLayout primaryView, CompoundButton secondaryView,
            ImageView tertiaryView, TextView actionButton, TextView checkableIds, TextView quaternaryView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.actionButton = actionButton;
        this.checkableIds = checkableIds;
        this.quaternaryView = quaternaryView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Arguments are evaluated left to right, so when several IDs are missing the exception names
     * the first in this order, cl_purchase before sw_free_version and so on.
     */
    public static FragmentGuidePayBinding bind(View root) {
        return new FragmentGuidePayBinding((ConstraintLayout) root, find(root, R.id.cl_purchase),
                find(root, R.id.sw_free_version), find(root, R.id.iv_close), find(root, R.id.tv_continue),
                find(root, R.id.tv_continue_desc), find(root, R.id.tv_feature_price_details));
    }

    /**
     * T is inferred from the constructor parameter each result is passed to. A view of the wrong
     * type therefore fails with ClassCastException in bind, while a missing one throws
     * NullPointerException here with its resource name.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
