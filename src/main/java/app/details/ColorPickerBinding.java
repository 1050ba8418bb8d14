/*
 * Turns the dialog_qr_designer_gradient_color_picker layout into a set of typed view references.
 * Either inflate overload inflates the layout, optionally adds it to a parent, and hands the
 * result to bind. bind can also be called directly on a view that is already inflated. It finds
 * every required child by id and passes them to the constructor. Lookup stops at the first absent
 * id with a NullPointerException naming that resource. All fields are final and set once, so a
 * binding keeps pointing at the same views.
 */
package app.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.widget.ArgbSeekBar;
import com.example.myapplication.R;

/**
 * View binding for layout dialog_qr_designer_gradient_color_picker. Its sixteen views, eight of them
 * ArgbSeekBar and five ImageFilterView, are passed in alphabetical order of their ids.
 */
public final class ColorPickerBinding {
    /**
     * The inflated layout itself. bind casts the view it is given to ConstraintLayout, so the
     * layout's top element must be one.
     */
    public final ConstraintLayout root;
    public final ArgbSeekBar endAlphaColor;
    public final ArgbSeekBar endBlueColor;
    public final ArgbSeekBar endGreenColor;
    public final ArgbSeekBar endRedColor;
    public final Flow orientation;
    public final ImageFilterView orientationHorizontal;
    public final ImageFilterView orientationLeftDiagonal;
    public final ImageFilterView orientationRadial;
    public final ImageFilterView orientationRightDiagonal;
    public final ImageFilterView orientationVertical;
    public final Button revert;
    public final Button save;
    public final ArgbSeekBar startAlphaColor;
    public final ArgbSeekBar startBlueColor;
    public final ArgbSeekBar startGreenColor;
    public final ArgbSeekBar startRedColor;

    /**
     * Stores each argument without a null check. bind only passes non-null views, but a direct
     * caller can pass null and the field will hold it. Neighbours of the same type, such as the
     * eight seek bars, can be swapped without a compile error and would then bind the wrong view.
     */
    public ColorPickerBinding(ConstraintLayout root, ArgbSeekBar endAlphaColor, ArgbSeekBar endBlueColor, ArgbSeekBar endGreenColor, ArgbSeekBar endRedColor, Flow orientation, ImageFilterView orientationHorizontal, ImageFilterView orientationLeftDiagonal, ImageFilterView orientationRadial, ImageFilterView orientationRightDiagonal, ImageFilterView orientationVertical, Button revert, Button save, ArgbSeekBar startAlphaColor, ArgbSeekBar startBlueColor, ArgbSeekBar startGreenColor, ArgbSeekBar startRedColor) {
        this.root = root;
        this.endAlphaColor = endAlphaColor;
        this.endBlueColor = endBlueColor;
        this.endGreenColor = endGreenColor;
        this.endRedColor = endRedColor;
        this.orientation = orientation;
        this.orientationHorizontal = orientationHorizontal;
        this.orientationLeftDiagonal = orientationLeftDiagonal;
        this.orientationRadial = orientationRadial;
        this.orientationRightDiagonal = orientationRightDiagonal;
        this.orientationVertical = orientationVertical;
        this.revert = revert;
        this.save = save;
        this.startAlphaColor = startAlphaColor;
        this.startBlueColor = startBlueColor;
        this.startGreenColor = startGreenColor;
        this.startRedColor = startRedColor;
    }

    /**
     * Returns the root field: the view that inflate produced, or the one passed to bind.
     */
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent. Without a parent, LayoutInflater builds no layout
     * params for the root, so the caller supplies them when adding it somewhere.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the view itself when attachToParent is
     * true. This way the returned view is the layout's own top view rather than the parent, which
     * bind's ConstraintLayout cast relies on. When attachToParent is true, parent must be non-null
     * or addView throws NullPointerException.
     */
    public static ColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_qr_designer_gradient_color_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Looks up the sixteen children in the constructor's order and throws at the first one not
     * found. The message uses getResourceName, so an absent end_alpha_color is reported by its
     * full resource name rather than as a raw integer.
     */
    public static ColorPickerBinding bind(View root) {
        ArgbSeekBar endAlphaColor = root.findViewById(R.id.end_alpha_color);
        // findViewById searches the whole subtree under root, so a view nested inside another
        // group is still found. A null result means no view in that subtree carries the id.
        if (endAlphaColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.end_alpha_color));
        ArgbSeekBar endBlueColor = root.findViewById(R.id.end_blue_color);
        if (endBlueColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.end_blue_color));
        ArgbSeekBar endGreenColor = root.findViewById(R.id.end_green_color);
        if (endGreenColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.end_green_color));
        ArgbSeekBar endRedColor = root.findViewById(R.id.end_red_color);
        if (endRedColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.end_red_color));
        Flow orientation = root.findViewById(R.id.orientation);
        if (orientation == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation));
        ImageFilterView orientationHorizontal = root.findViewById(R.id.orientation_horizontal);
        if (orientationHorizontal == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation_horizontal));
        ImageFilterView orientationLeftDiagonal = root.findViewById(R.id.orientation_left_diagonal);
        if (orientationLeftDiagonal == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation_left_diagonal));
        ImageFilterView orientationRadial = root.findViewById(R.id.orientation_radial);
        if (orientationRadial == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation_radial));
        ImageFilterView orientationRightDiagonal = root.findViewById(R.id.orientation_right_diagonal);
        if (orientationRightDiagonal == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation_right_diagonal));
        ImageFilterView orientationVertical = root.findViewById(R.id.orientation_vertical);
        if (orientationVertical == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.orientation_vertical));
        Button revert = root.findViewById(R.id.revert);
        if (revert == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.revert));
        Button save = root.findViewById(R.id.save);
        if (save == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.save));
        ArgbSeekBar startAlphaColor = root.findViewById(R.id.start_alpha_color);
        if (startAlphaColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.start_alpha_color));
        ArgbSeekBar startBlueColor = root.findViewById(R.id.start_blue_color);
        if (startBlueColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.start_blue_color));
        ArgbSeekBar startGreenColor = root.findViewById(R.id.start_green_color);
        if (startGreenColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.start_green_color));
        ArgbSeekBar startRedColor = root.findViewById(R.id.start_red_color);
        if (startRedColor == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.start_red_color));
        // The ConstraintLayout cast runs only after all sixteen lookups succeed. A root of another
        // type therefore throws ClassCastException even when every child is present.
        return new ColorPickerBinding((ConstraintLayout) root, endAlphaColor, endBlueColor, endGreenColor, endRedColor, orientation, orientationHorizontal, orientationLeftDiagonal, orientationRadial, orientationRightDiagonal, orientationVertical, revert, save, startAlphaColor, startBlueColor, startGreenColor, startRedColor);
    }
}
