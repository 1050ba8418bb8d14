/*
 * Binds the activity_language layout: the native ad slot, loading bar, language list and next
 * button. Both inflate paths end in bind, which resolves every child through the shared require
 * helper, so each lookup gets the same null check and error message. The root must be a
 * ConstraintLayout.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;
import com.example.myapplication.ad.nativead.NativeAdContainer;

/** View binding for layout activity_language. */
public final class ActivityLanguageBinding {
    public final ConstraintLayout root;
    public final NativeAdContainer adContainer;
    public final ProgressBar pbLoading;
    public final RecyclerView rvLanguage;
    public final TextView tvNext;

    private ActivityLanguageBinding(ConstraintLayout root, NativeAdContainer adContainer, ProgressBar pbLoading,
                                    RecyclerView rvLanguage, TextView tvNext) {
        this.root = root;
        this.adContainer = adContainer;
        this.pbLoading = pbLoading;
        this.rvLanguage = rvLanguage;
        this.tvNext = tvNext;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached by hand, so the binding holds the layout root. Passing
        // attachToParent true with a null parent throws when addView is reached.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View root) {
        // Arguments are evaluated left to right, so ad_container is checked first. require's type
        // parameter is inferred from each constructor parameter, and a view of the wrong class
        // there throws ClassCastException.
        return new ActivityLanguageBinding((ConstraintLayout) root, require(root, R.id.ad_container),
                require(root, R.id.pb_loading), require(root, R.id.rv_language), require(root, R.id.tv_next));
    }

    /**
     * Returns the view with the given ID under root, cast unchecked to the expected type. When the
     * ID is absent it throws NullPointerException carrying the ID's resource name.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
