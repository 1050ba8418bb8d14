/*
 * Binds one create-type row, a CardView with an icon and a label. The only entry point is bind,
 * which needs the row already inflated and hands the found views to the private constructor.
 */
package com.example.myapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.example.myapplication.R;

/** View binding for layout item_create_type. */
public final class ItemCreateTypeBinding {
    public final CardView root;
    public final ImageView ivCreateType;
    public final TextView tvCreateType;

    private ItemCreateTypeBinding(CardView root, ImageView ivCreateType, TextView tvCreateType) {
        this.root = root;
        this.ivCreateType = ivCreateType;
        this.tvCreateType = tvCreateType;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Throws NullPointerException naming iv_create_type or tv_create_type, whichever is missing
     * first, and ClassCastException if root is not a CardView.
     */
    public static ItemCreateTypeBinding bind(View root) {
        ImageView ivCreateType = root.findViewById(R.id.iv_create_type);
        if (ivCreateType == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_create_type));
        TextView tvCreateType = root.findViewById(R.id.tv_create_type);
        if (tvCreateType == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_create_type));
        return new ItemCreateTypeBinding((CardView) root, ivCreateType, tvCreateType);
    }
}
