/*
 * Groups the activity_language_settings root, back icon, language list and next button in one
 * immutable holder.
 */
package com.example.myapplication.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** View binding for layout activity_language_settings (its views are looked up by the activity). */
public final class ActivityLanguageSettingsBinding {
    public final ConstraintLayout root;
    public final ImageView ivBack;
    public final RecyclerView rvLanguage;
    public final TextView tvNext;

    /**
     * Unlike the bind-based bindings, nothing here checks that the views are non-null or belong to
     * the same tree, so callers must pass the right ones.
     */
    public ActivityLanguageSettingsBinding(ConstraintLayout root, ImageView ivBack, RecyclerView rvLanguage, TextView tvNext) {
        this.root = root;
        this.ivBack = ivBack;
        this.rvLanguage = rvLanguage;
        this.tvNext = tvNext;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
