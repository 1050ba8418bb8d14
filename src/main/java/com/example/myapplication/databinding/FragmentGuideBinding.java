/*
 * Groups the views of one guide page in public final fields that only the public constructor
 * fills, and it stores whatever it is given without checking for null.
 */
package com.example.myapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

/** View binding for layout fragment_guide (one guide page); its fragment looks the views up itself. */
public final class FragmentGuideBinding {
    public final View dot0;
    public final View dot1;
    public final View dot2;
    public final ImageView image;
    public final LottieAnimationView lavSwipeLeft;
    public final TextView description;
    public final TextView next;
    public final TextView start;
    public final TextView title;

    /**
     * Each argument goes to the field of the same name. Nothing is looked up here and there is no
     * root field, so the caller owns the view tree, and any null it passes stays in that field.
     */
    public FragmentGuideBinding(View dot0, View dot1, View dot2, ImageView image, LottieAnimationView lavSwipeLeft,
            TextView description, TextView next, TextView start, TextView title) {
        this.dot0 = dot0;
        this.dot1 = dot1;
        this.dot2 = dot2;
        this.image = image;
        this.lavSwipeLeft = lavSwipeLeft;
        this.description = description;
        this.next = next;
        this.start = start;
        this.title = title;
    }
}
