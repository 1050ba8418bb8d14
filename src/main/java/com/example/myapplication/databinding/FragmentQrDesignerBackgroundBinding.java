/*
 * Binds fragment_qr_designer_background, a ConstraintLayout holding an image view and sliders for
 * padding, horizontal offset and vertical offset. Callers either inflate the layout, which goes
 * through bind, or bind an existing tree. Either way, bind checks every required ID before
 * anything is built. The constructor is public, so code can also assemble a binding from views it
 * found itself, and then those checks are skipped.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.Slider;
import com.example.myapplication.R;

/** View binding for layout fragment_qr_designer_background. */
public final class FragmentQrDesignerBackgroundBinding {
    public final ConstraintLayout root;
    public final ImageView picture;
    public final Slider paddingSlider;
    public final Slider offsetHorizontalSlider;
    public final Slider offsetVerticalSlider;

    public FragmentQrDesignerBackgroundBinding(ConstraintLayout root, ImageView picture, Slider paddingSlider, Slider offsetHorizontalSlider, Slider offsetVerticalSlider) {
        this.root = root;
        this.picture = picture;
        this.paddingSlider = paddingSlider;
        this.offsetHorizontalSlider = offsetHorizontalSlider;
        this.offsetVerticalSlider = offsetVerticalSlider;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrDesignerBackgroundBinding inflate(LayoutInflater inflater) {
        // Shorthand for inflating with no parent; the returned root is detached and has no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static FragmentQrDesignerBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_designer_background, parent, false);
        // addView runs after inflation completes, so the root is added with layout params already
        // resolved against parent. A null parent with attachToParent true throws here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Each ID is searched anywhere below root, in field order. The first missing one stops binding
     * with a NullPointerException naming its resource, and a root that is not a ConstraintLayout
     * fails at the final cast.
     */
    public static FragmentQrDesignerBackgroundBinding bind(View root) {
        ImageView picture = root.findViewById(R.id.picture);
        if (picture == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.picture));
        Slider paddingSlider = root.findViewById(R.id.padding_slider);
        if (paddingSlider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.padding_slider));
        Slider offsetHorizontalSlider = root.findViewById(R.id.offset_horizontal_slider);
        if (offsetHorizontalSlider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.offset_horizontal_slider));
        Slider offsetVerticalSlider = root.findViewById(R.id.offset_vertical_slider);
        if (offsetVerticalSlider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.offset_vertical_slider));
        return new FragmentQrDesignerBackgroundBinding((ConstraintLayout) root, picture, paddingSlider, offsetHorizontalSlider, offsetVerticalSlider);
    }
}
