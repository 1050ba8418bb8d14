/*
 * Binds one row of layout item_batch_code: a CardView holding a code-type icon, a menu icon and
 * four text views for content, creation time, name and source. Rows come from inflate, which
 * inflates the layout and then calls bind. bind checks all six child IDs before the binding is
 * built, while the public constructor lets code assemble a binding without those checks.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.example.myapplication.R;

/** View binding for layout item_batch_code. */
public final class ItemBatchCodeBinding {
    public final CardView root;
    public final ImageView ivCodeType;
    public final ImageView ivMenu;
    public final TextView tvContent;
    public final TextView tvCreateTime;
    public final TextView tvName;
    public final TextView tvSource;

    /**
     * Stores the arguments as given; nothing here checks for null or ties the views to one tree.
     */
    public ItemBatchCodeBinding(CardView root, ImageView ivCodeType, ImageView ivMenu, TextView tvContent, TextView tvCreateTime, TextView tvName, TextView tvSource) {
        this.root = root;
        this.ivCodeType = ivCodeType;
        this.ivMenu = ivMenu;
        this.tvContent = tvContent;
        this.tvCreateTime = tvCreateTime;
        this.tvName = tvName;
        this.tvSource = tvSource;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Inflates detached with no parent, so the CardView gets no layout params from a parent until
     * it is added somewhere.
     */
    public static ItemBatchCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBatchCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps inflate returning the CardView itself
        // instead of parent, which bind's cast needs, while still letting parent supply layout
        // params.
        View root = inflater.inflate(R.layout.item_batch_code, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Child IDs are checked in field order, and the first missing one throws NullPointerException
     * with its resource name.
     */
    public static ItemBatchCodeBinding bind(View root) {
        ImageView ivCodeType = root.findViewById(R.id.iv_code_type);
        if (ivCodeType == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_code_type));
        ImageView ivMenu = root.findViewById(R.id.iv_menu);
        if (ivMenu == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_menu));
        TextView tvContent = root.findViewById(R.id.tv_content);
        if (tvContent == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_content));
        TextView tvCreateTime = root.findViewById(R.id.tv_create_time);
        if (tvCreateTime == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_create_time));
        TextView tvName = root.findViewById(R.id.tv_name);
        if (tvName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_name));
        TextView tvSource = root.findViewById(R.id.tv_source);
        if (tvSource == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_source));
        // Throws ClassCastException if root is not a CardView.
        return new ItemBatchCodeBinding((CardView) root, ivCodeType, ivMenu, tvContent, tvCreateTime, tvName, tvSource);
    }
}
