/*
 * Binds fragment_qr_designer_logo: a picture, a remove view, a crop toggle, a size slider and a
 * constraint Flow, all under a ConstraintLayout root. Both inflate overloads funnel into bind,
 * which checks each ID before calling the constructor. The binding keeps only final references and
 * no other state.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.slider.Slider;
import com.example.myapplication.R;

/** View binding for layout fragment_qr_designer_logo. */
public final class FragmentQrDesignerLogoBinding {
    public final ConstraintLayout root;
    public final ImageView picture;
    public final View remove;
    /**
     * Typed as CompoundButton, so its checked state and change listener are available directly.
     */
    public final CompoundButton crop;
    public final Slider sizeSlider;
    /**
     * Flow is a ConstraintLayout helper that arranges the views it references rather than drawing
     * content of its own; it is found by ID like any other view.
     */
    public final Flow popularFlow;

    public FragmentQrDesignerLogoBinding(ConstraintLayout root, ImageView picture, View remove, CompoundButton crop, Slider sizeSlider, Flow popularFlow) {
        this.root = root;
        this.picture = picture;
        this.remove = remove;
        this.crop = crop;
        this.sizeSlider = sizeSlider;
        this.popularFlow = popularFlow;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrDesignerLogoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrDesignerLogoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_qr_designer_logo, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up five children in field order. The first absent ID throws NullPointerException with
     * its resource name, so the IDs after it are not checked.
     */
    public static FragmentQrDesignerLogoBinding bind(View root) {
        ImageView picture = root.findViewById(R.id.picture);
        if (picture == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.picture));
        View remove = root.findViewById(R.id.remove);
        if (remove == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.remove));
        CompoundButton crop = root.findViewById(R.id.crop);
        if (crop == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.crop));
        Slider sizeSlider = root.findViewById(R.id.size_slider);
        if (sizeSlider == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.size_slider));
        Flow popularFlow = root.findViewById(R.id.popular_flow);
        if (popularFlow == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.popular_flow));
        // The cast throws ClassCastException if bind is given a root of another type, for example
        // a child view of this layout.
        return new FragmentQrDesignerLogoBinding((ConstraintLayout) root, picture, remove, crop, sizeSlider, popularFlow);
    }
}
