package com.example.myapplication.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout item_country_code. */
public final class ItemCountryCodeBinding {
    public final ConstraintLayout root;
    public final TextView primaryView;
    public final TextView secondaryView;

    public ItemCountryCodeBinding(ConstraintLayout root, TextView primaryView, TextView secondaryView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
