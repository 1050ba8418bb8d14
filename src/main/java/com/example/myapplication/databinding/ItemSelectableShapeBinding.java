/*
 * Holds the ConstraintLayout root and the ImageFilterView of a selectable shape item, both set
 * only through the public constructor; getRoot returns the root.
 */
package com.example.myapplication.databinding;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding for layout item_selectable_shape (CodeListAdapter looks the views up itself). */
public final class ItemSelectableShapeBinding {
    public final ConstraintLayout root;
    public final ImageFilterView shape;

    public ItemSelectableShapeBinding(ConstraintLayout root, ImageFilterView shape) {
        this.root = root;
        this.shape = shape;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
