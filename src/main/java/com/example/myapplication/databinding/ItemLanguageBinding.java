/*
 * Binds a language row whose CardView root wraps an inner ConstraintLayout, a done icon and two
 * name text views. bind resolves the four children through require and builds the binding in one
 * expression.
 */
package com.example.myapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout item_language. */
public final class ItemLanguageBinding {
    public final CardView root;
    /**
     * clRoot is the child with ID cl_root, a different view from the CardView root returned by
     * getRoot.
     */
    public final ConstraintLayout clRoot;
    public final ImageView ivDone;
    public final TextView tvLanguageName;
    public final TextView tvLocalName;

    private ItemLanguageBinding(CardView root, ConstraintLayout clRoot, ImageView ivDone, TextView tvLanguageName,
                                TextView tvLocalName) {
        this.root = root;
        this.clRoot = clRoot;
        this.ivDone = ivDone;
        this.tvLanguageName = tvLanguageName;
        this.tvLocalName = tvLocalName;
    }

    public CardView getRoot() {
        return root;
    }

    public static ItemLanguageBinding bind(View root) {
        return new ItemLanguageBinding((CardView) root, require(root, R.id.cl_root), require(root, R.id.iv_done),
                require(root, R.id.tv_language_name), require(root, R.id.tv_local_name));
    }

    /**
     * Fails fast with the missing ID's resource name. The type T comes from the constructor
     * parameter, so a mismatched widget fails with ClassCastException in bind instead.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
