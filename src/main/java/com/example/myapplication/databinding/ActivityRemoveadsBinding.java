/*
 * Keeps the activity_removeads root, purchase area, back icon and price text together in final
 * fields.
 */
package com.example.myapplication.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout activity_removeads (its views are looked up by RemoveAdsActivity). */
public final class ActivityRemoveadsBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clPurchase;
    public final ImageView ivBack;
    public final TextView tvPrice;

    /**
     * No lookups happen here. Each argument is stored as is, so a null passed in stays null.
     */
    public ActivityRemoveadsBinding(ConstraintLayout root, ConstraintLayout clPurchase, ImageView ivBack,
                                    TextView tvPrice) {
        this.root = root;
        this.clPurchase = clPurchase;
        this.ivBack = ivBack;
        this.tvPrice = tvPrice;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
