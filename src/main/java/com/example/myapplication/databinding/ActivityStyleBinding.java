/*
 * Binds the activity_style layout: back icon, save text, code preview image, tab strip and pager.
 * The two inflate overloads share one path into bind, which checks each child in a fixed order and
 * throws NullPointerException with the resource name of the first missing one. The constructor is
 * public, so a binding can also be built from views found elsewhere, without any checks.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.example.myapplication.R;

/** View binding for layout activity_style. */
public final class ActivityStyleBinding {
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView saveButton;
    public final ImageView ivCode;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityStyleBinding(ConstraintLayout root, ImageView backButton, TextView saveButton, ImageView ivCode, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.ivCode = ivCode;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attach.
     */
    public static ActivityStyleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityStyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies LayoutParams here. Attaching happens separately,
        // so the binding's root is the layout's own top view.
        View root = inflater.inflate(R.layout.activity_style, parent, false);
        // A true flag needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityStyleBinding bind(View root) {
        ImageView backButton = root.findViewById(R.id.iv_back);
        if (backButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_back));
        TextView saveButton = root.findViewById(R.id.tv_save);
        if (saveButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_save));
        ImageView ivCode = root.findViewById(R.id.iv_code);
        if (ivCode == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_code));
        // The field is tabLayout but the layout ID is tab; this lookup is the only link between
        // the two.
        TabLayout tabLayout = root.findViewById(R.id.tab);
        if (tabLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        ViewPager2 viewPager = root.findViewById(R.id.view_pager);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.view_pager));
        // All five children are found before the root cast. A layout that is missing a child
        // reports that first, even if its root is the wrong class.
        return new ActivityStyleBinding((ConstraintLayout) root, backButton, saveButton, ivCode, tabLayout, viewPager);
    }
}
