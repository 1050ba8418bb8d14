/*
 * Bundles the root and three child views of a native-ad guide page in final fields set only by the
 * public constructor; getRoot hands back the root given there.
 */
package com.example.myapplication.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding for layout fragment_guide_native_full (a guide page holding a native ad); its
 * fragment looks the views up itself. adLayout is the layout_ad block the ad is bound into.
 */
public final class FragmentGuideNativeFullBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lavSwipeLeft;
    public final ConstraintLayout adLayout;
    public final TextView tvNext;

    /**
     * Stores each argument unchecked, so a null passed here shows up only when a caller uses that
     * field.
     */
    public FragmentGuideNativeFullBinding(ConstraintLayout root, LottieAnimationView lavSwipeLeft,
            ConstraintLayout adLayout, TextView tvNext) {
        this.root = root;
        this.lavSwipeLeft = lavSwipeLeft;
        this.adLayout = adLayout;
        this.tvNext = tvNext;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
