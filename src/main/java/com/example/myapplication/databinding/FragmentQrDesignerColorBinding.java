/*
 * Binds fragment_qr_designer_color: two views for adding a solid or a gradient color, and two
 * RecyclerViews, colorSolid and colorGradient, under a ConstraintLayout root. inflate builds the
 * tree and delegates to bind. bind validates every ID and then calls the public constructor, which
 * itself checks nothing.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;

/** View binding for layout fragment_qr_designer_color. */
public final class FragmentQrDesignerColorBinding {
    public final ConstraintLayout root;
    /**
     * addSolidColor and addGradientColor are typed only as View, so any widget type under those
     * IDs binds. Callers can attach listeners, but widget-specific methods need a cast.
     */
    public final View addSolidColor;
    public final View addGradientColor;
    public final RecyclerView colorSolid;
    public final RecyclerView colorGradient;

    public FragmentQrDesignerColorBinding(ConstraintLayout root, View addSolidColor, View addGradientColor, RecyclerView colorSolid, RecyclerView colorGradient) {
        this.root = root;
        this.addSolidColor = addSolidColor;
        this.addGradientColor = addGradientColor;
        this.colorSolid = colorSolid;
        this.colorGradient = colorGradient;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentQrDesignerColorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentQrDesignerColorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false even when attachToParent is true. The
        // returned root is therefore always the inflated layout itself rather than parent, which
        // is what bind needs for its cast.
        View root = inflater.inflate(R.layout.fragment_qr_designer_color, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Fails on the first ID absent from root's subtree, so one missing view means none of the four
     * references are returned.
     */
    public static FragmentQrDesignerColorBinding bind(View root) {
        View addSolidColor = root.findViewById(R.id.add_solid_color);
        if (addSolidColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.add_solid_color));
        View addGradientColor = root.findViewById(R.id.add_gradient_color);
        if (addGradientColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.add_gradient_color));
        RecyclerView colorSolid = root.findViewById(R.id.color_solid);
        if (colorSolid == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_solid));
        RecyclerView colorGradient = root.findViewById(R.id.color_gradient);
        if (colorGradient == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_gradient));
        return new FragmentQrDesignerColorBinding((ConstraintLayout) root, addSolidColor, addGradientColor, colorSolid, colorGradient);
    }
}
