/*
 * Inflates or binds the fragment_history layout, whose LinearLayout root holds a TabLayout and a
 * ViewPager2. Both inflate overloads end in bind, which resolves the two children and builds the
 * immutable binding.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout fragment_history. */
public final class FragmentHistoryBinding {
    public final LinearLayout root;
    public final TabLayout tabs;
    public final ViewPager2 viewPager;

    private FragmentHistoryBinding(LinearLayout root, TabLayout tabs, ViewPager2 viewPager) {
        this.root = root;
        this.tabs = tabs;
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. The parent only supplies layout params for the root,
        // and attaching is done by the addView on the next line.
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static FragmentHistoryBinding bind(View root) {
        // The view with ID tab becomes tabs and viewpager becomes viewPager. The first one not
        // found stops binding with NullPointerException.
        TabLayout tabs = root.findViewById(R.id.tab);
        if (tabs == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        ViewPager2 viewPager = root.findViewById(R.id.viewpager);
        if (viewPager == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.viewpager));
        return new FragmentHistoryBinding((LinearLayout) root, tabs, viewPager);
    }
}
