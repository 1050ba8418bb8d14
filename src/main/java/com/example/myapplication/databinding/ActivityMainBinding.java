/*
 * Holds the activity_main root with its bottom navigation bar, two frame containers and view
 * pager. There is no inflate or bind, so the views come from whoever calls the constructor.
 */
package com.example.myapplication.databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding for layout activity_main. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bnveBar;
    public final FrameLayout contentLayout;
    public final FrameLayout flAdcontainer;
    public final ViewPager2 viewPager;

    /**
     * Stores the arguments as given; null checks and matching them to the layout are left to the
     * caller.
     */
    public ActivityMainBinding(ConstraintLayout root, BottomNavigationView bnveBar, FrameLayout contentLayout,
            FrameLayout flAdcontainer, ViewPager2 viewPager) {
        this.root = root;
        this.bnveBar = bnveBar;
        this.contentLayout = contentLayout;
        this.flAdcontainer = flAdcontainer;
        this.viewPager = viewPager;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
