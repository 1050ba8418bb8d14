package com.example.myapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.example.myapplication.R;

/** View binding for layout item_create_type. */
public final class ItemCreateTypeBinding {
    public final CardView root;
    public final ImageView primaryView;
    public final TextView secondaryView;

    private ItemCreateTypeBinding(CardView root, ImageView primaryView, TextView secondaryView) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    public CardView getRoot() {
        return root;
    }

    public static ItemCreateTypeBinding bind(View root) {
        ImageView primaryView = root.findViewById(R.id.iv_create_type);
        if (primaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_create_type));
        TextView secondaryView = root.findViewById(R.id.tv_create_type);
        if (secondaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_create_type));
        return new ItemCreateTypeBinding((CardView) root, primaryView, secondaryView);
    }
}
