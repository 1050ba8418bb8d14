/*
 * Holds the root and two text views of a country-code row, named for a country and its code. Only
 * the public constructor fills them, and getRoot returns the root.
 */
package com.example.myapplication.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout item_country_code. */
public final class ItemCountryCodeBinding {
    public final ConstraintLayout root;
    public final TextView tvCountry;
    public final TextView tvCountryCode;

    public ItemCountryCodeBinding(ConstraintLayout root, TextView tvCountry, TextView tvCountryCode) {
        this.root = root;
        this.tvCountry = tvCountry;
        this.tvCountryCode = tvCountryCode;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
