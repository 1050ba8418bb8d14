/*
 * Holds four views of dialog_rating: the close button, rate button, message text and star row.
 */
package com.example.myapplication.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;

/** The views of layout dialog_rating that RatingDialog uses. */
public final class DialogRatingBinding {
    /**
     * There is no root field or getRoot; the layout root stays with whoever inflated it.
     */
    public final ImageFilterView closeButton;
    /** The rate button. */
    public final Button comment;
    /** The message under the stars. */
    public final TextView message;
    public final LinearLayout starGroup;

    /**
     * Stores the views as given, with no null checks.
     */
    public DialogRatingBinding(ImageFilterView closeButton, Button comment, TextView message, LinearLayout starGroup) {
        this.closeButton = closeButton;
        this.comment = comment;
        this.message = message;
        this.starGroup = starGroup;
    }
}
