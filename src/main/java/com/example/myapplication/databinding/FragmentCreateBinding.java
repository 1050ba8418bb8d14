package com.example.myapplication.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;

/** View binding for layout fragment_create. */
public final class FragmentCreateBinding {
    public final ConstraintLayout root;
    public final CardView primaryView;
    public final TextView secondaryView;
    public final TextView tertiaryView;
    public final RecyclerView quaternaryView;
    public final TextView checkableIds;
    public final TextView countText;

    private FragmentCreateBinding(ConstraintLayout root, CardView primaryView, TextView secondaryView, TextView tertiaryView, RecyclerView quaternaryView, TextView checkableIds, TextView countText) {
        this.root = root;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.checkableIds = checkableIds;
        this.countText = countText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentCreateBinding bind(View root) {
        CardView primaryView = root.findViewById(R.id.cv_create_batch);
        if (primaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cv_create_batch));
        TextView secondaryView = root.findViewById(R.id.tv_exit_batch);
        if (secondaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_exit_batch));
        TextView tertiaryView = root.findViewById(R.id.tv_create);
        if (tertiaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_create));
        RecyclerView quaternaryView = root.findViewById(R.id.rv_create_type);
        if (quaternaryView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv_create_type));
        TextView checkableIds = root.findViewById(R.id.tv_batch_name);
        if (checkableIds == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_batch_name));
        TextView countText = root.findViewById(R.id.tv_batch_count);
        if (countText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_batch_count));
        return new FragmentCreateBinding((ConstraintLayout) root, primaryView, secondaryView, tertiaryView, quaternaryView, checkableIds, countText);
    }
}
