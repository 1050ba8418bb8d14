/*
 * Binds the dialog_qr_designer_solid_color_picker layout: four PreciseColorPicker views, one each
 * for red, green, blue and alpha, plus revert and save buttons. Either inflate overload ends in
 * bind, which resolves the six children in a fixed order and throws NullPointerException with the
 * resource name of the first one missing. The public constructor also allows building a binding
 * from views found elsewhere, with no checks.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.widget.PreciseColorPicker;
import com.example.myapplication.R;

/** View binding for layout dialog_qr_designer_solid_color_picker. */
public final class DialogQrDesignerSolidColorPickerBinding {
    public final ConstraintLayout root;
    /**
     * The four pickers share one type, so only their IDs in bind keep each channel on the right
     * field.
     */
    public final PreciseColorPicker colorPickerRed;
    public final PreciseColorPicker colorPickerGreen;
    public final PreciseColorPicker colorPickerBlue;
    public final PreciseColorPicker colorPickerAlpha;
    public final Button revert;
    public final Button save;

    /**
     * Parameter order is red, green, blue, alpha, revert, save. Because neighbours share a type, a
     * swapped argument still compiles.
     */
    public DialogQrDesignerSolidColorPickerBinding(ConstraintLayout root, PreciseColorPicker colorPickerRed, PreciseColorPicker colorPickerGreen, PreciseColorPicker colorPickerBlue, PreciseColorPicker colorPickerAlpha, Button revert, Button save) {
        this.root = root;
        this.colorPickerRed = colorPickerRed;
        this.colorPickerGreen = colorPickerGreen;
        this.colorPickerBlue = colorPickerBlue;
        this.colorPickerAlpha = colorPickerAlpha;
        this.revert = revert;
        this.save = save;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogQrDesignerSolidColorPickerBinding inflate(LayoutInflater inflater) {
        // Parent-less form: nothing is attached and the root gets no container LayoutParams.
        return inflate(inflater, null, false);
    }

    public static DialogQrDesignerSolidColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout root itself, which bind needs; the
        // optional attach follows.
        View root = inflater.inflate(R.layout.dialog_qr_designer_solid_color_picker, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static DialogQrDesignerSolidColorPickerBinding bind(View root) {
        // Each lookup is followed by its own check, so a layout without color_picker_red fails
        // here before the others are looked at.
        PreciseColorPicker colorPickerRed = root.findViewById(R.id.color_picker_red);
        if (colorPickerRed == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_picker_red));
        PreciseColorPicker colorPickerGreen = root.findViewById(R.id.color_picker_green);
        if (colorPickerGreen == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_picker_green));
        PreciseColorPicker colorPickerBlue = root.findViewById(R.id.color_picker_blue);
        if (colorPickerBlue == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_picker_blue));
        PreciseColorPicker colorPickerAlpha = root.findViewById(R.id.color_picker_alpha);
        if (colorPickerAlpha == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.color_picker_alpha));
        // revert and save are typed Button, so a view of another class under these IDs throws
        // ClassCastException at assignment.
        Button revert = root.findViewById(R.id.revert);
        if (revert == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.revert));
        Button save = root.findViewById(R.id.save);
        if (save == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.save));
        // Only the root is cast here, and it must be a ConstraintLayout.
        return new DialogQrDesignerSolidColorPickerBinding((ConstraintLayout) root, colorPickerRed, colorPickerGreen, colorPickerBlue, colorPickerAlpha, revert, save);
    }
}
