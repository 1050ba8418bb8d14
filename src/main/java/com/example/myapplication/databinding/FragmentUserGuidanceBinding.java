/*
 * Binds one guidance page: an image plus three title and three description text views under a
 * ConstraintLayout root. bind fetches the seven children through the helper find and passes them
 * to the private constructor. Every instance therefore comes from a tree that had all seven IDs.
 */
package com.example.myapplication.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout fragment_user_guidance (one guidance page). */
public final class FragmentUserGuidanceBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView title0;
    public final TextView title1;
    public final TextView title2;
    public final TextView describe0;
    public final TextView describe1;
    public final TextView describe2;

    private FragmentUserGuidanceBinding(ConstraintLayout root, ImageView image, TextView title0, TextView title1,
            TextView title2, TextView describe0, TextView describe1, TextView describe2) {
        this.root = root;
        this.image = image;
        this.title0 = title0;
        this.title1 = title1;
        this.title2 = title2;
        this.describe0 = describe0;
        this.describe1 = describe1;
        this.describe2 = describe2;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Arguments are evaluated left to right. With several IDs missing, the exception reports image
     * first, then title_0 to title_2, then describe_0 to describe_2.
     */
    public static FragmentUserGuidanceBinding bind(View root) {
        return new FragmentUserGuidanceBinding((ConstraintLayout) root, find(root, R.id.image),
                find(root, R.id.title_0), find(root, R.id.title_1), find(root, R.id.title_2),
                find(root, R.id.describe_0), find(root, R.id.describe_1), find(root, R.id.describe_2));
    }

    /**
     * Returns the view typed to whatever the caller's parameter expects. Only null is checked
     * here; a wrong type shows up as ClassCastException in bind.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return view;
    }
}
