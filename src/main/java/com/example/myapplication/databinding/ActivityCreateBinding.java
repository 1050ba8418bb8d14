/*
 * Binds the activity_create layout's card, back and type icons, save text and title to final
 * fields. Unlike most bindings here it has only the parent-less inflate, so the root never gets
 * LayoutParams from a container and is never attached by this class. bind checks each child in
 * turn and throws NullPointerException naming the first ID it can't find.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout activity_create. */
public final class ActivityCreateBinding {
    public final ConstraintLayout root;
    public final CardView cardView;
    public final ImageView ivBack;
    public final ImageView ivType;
    public final TextView saveButton;
    public final TextView tvTitle;

    private ActivityCreateBinding(ConstraintLayout root, CardView cardView, ImageView ivBack, ImageView ivType, TextView saveButton, TextView tvTitle) {
        this.root = root;
        this.cardView = cardView;
        this.ivBack = ivBack;
        this.ivType = ivType;
        this.saveButton = saveButton;
        this.tvTitle = tvTitle;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates and binds in one step. Any missing view surfaces as the NullPointerException from
     * bind, before a binding exists.
     */
    public static ActivityCreateBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_create, null, false));
    }

    public static ActivityCreateBinding bind(View root) {
        // findViewById searches the whole subtree under root, so these views may sit at any depth.
        // If an ID is repeated, the first match found in traversal is used.
        CardView cardView = root.findViewById(R.id.cv_code);
        if (cardView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cv_code));
        ImageView ivBack = root.findViewById(R.id.iv_back);
        if (ivBack == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_back));
        ImageView ivType = root.findViewById(R.id.iv_type);
        if (ivType == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_type));
        TextView saveButton = root.findViewById(R.id.tv_save);
        if (saveButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_save));
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_title));
        // Only the root is cast here. It throws ClassCastException if activity_create's top
        // element is not a ConstraintLayout.
        return new ActivityCreateBinding((ConstraintLayout) root, cardView, ivBack, ivType, saveButton, tvTitle);
    }
}
