/*
 * Binds the activity_user_guidance screen: the native ad slot, three dot views, the guidance pager
 * and the next button. bind resolves all six children through find, then the private constructor
 * stores them with the root cast to ConstraintLayout. A layout lacking any of them therefore fails
 * before a binding exists.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.example.myapplication.R;
import com.example.myapplication.ad.nativead.NativeAdContainer;

/** View binding for layout activity_user_guidance (the three guidance pages). */
public final class ActivityUserGuidanceBinding {
    public final ConstraintLayout root;
    public final NativeAdContainer adContainer;
    /**
     * The dots are typed View, so a view of any class with the IDs dot_0 to dot_2 binds without a
     * ClassCastException.
     */
    public final View dot0;
    public final View dot1;
    public final View dot2;
    public final ViewPager2 guidance;
    public final TextView tvNext;

    private ActivityUserGuidanceBinding(ConstraintLayout root, NativeAdContainer adContainer, View dot0, View dot1,
            View dot2, ViewPager2 guidance, TextView tvNext) {
        this.root = root;
        this.adContainer = adContainer;
        this.dot0 = dot0;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.guidance = guidance;
        this.tvNext = tvNext;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityUserGuidanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUserGuidanceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps the binding's root as the layout root, even when attaching.
        View root = inflater.inflate(R.layout.activity_user_guidance, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityUserGuidanceBinding bind(View root) {
        // Lookups run left to right: ad_container, dot_0, dot_1, dot_2, guidance, tv_next. The
        // first one missing is the one named in the exception.
        return new ActivityUserGuidanceBinding((ConstraintLayout) root, find(root, R.id.ad_container),
                find(root, R.id.dot_0), find(root, R.id.dot_1), find(root, R.id.dot_2),
                find(root, R.id.guidance), find(root, R.id.tv_next));
    }

    /**
     * Returns the match under root, cast to the type the caller expects. The cast is only checked
     * where the result is used, which is the constructor call in bind.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
