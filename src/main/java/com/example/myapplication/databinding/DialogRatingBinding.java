package com.example.myapplication.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/** The views of layout dialog_rating that RatingDialog uses. */
public final class DialogRatingBinding {
    public final ImageFilterView closeButton;
    /** The rate button. */
    public final Button cropRegion;
    /** The message under the stars. */
    public final TextView callback;
    public final LinearLayout starGroup;

    public DialogRatingBinding(ImageFilterView closeButton, Button cropRegion, TextView callback, LinearLayout starGroup) {
        this.closeButton = closeButton;
        this.cropRegion = cropRegion;
        this.callback = callback;
        this.starGroup = starGroup;
    }
}
