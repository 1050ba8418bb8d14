/*
 * Holds direct references to the seven views of the fragment_create layout, so callers can reach
 * them without repeated lookups. The only way to build one is bind. It searches a root that is
 * already inflated, checks each required view in turn and passes them all to the private
 * constructor; getRoot returns that same root. Beyond these final references the object keeps no
 * state, so it stays valid for as long as the view tree it was bound to.
 */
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
    public final CardView cvCreateBatch;
    public final TextView tvExitBatch;
    public final TextView tvCreate;
    public final RecyclerView rvCreateType;
    public final TextView tvBatchName;
    public final TextView countText;

    private FragmentCreateBinding(ConstraintLayout root, CardView cvCreateBatch, TextView tvExitBatch, TextView tvCreate, RecyclerView rvCreateType, TextView tvBatchName, TextView countText) {
        this.root = root;
        this.cvCreateBatch = cvCreateBatch;
        this.tvExitBatch = tvExitBatch;
        this.tvCreate = tvCreate;
        this.rvCreateType = rvCreateType;
        this.tvBatchName = tvBatchName;
        this.countText = countText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Looks up each view under root in field order and throws NullPointerException naming the
     * first ID that is absent, so a layout edit that drops or renames an ID fails here rather than
     * later. The root itself must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public static FragmentCreateBinding bind(View root) {
        CardView cvCreateBatch = root.findViewById(R.id.cv_create_batch);
        if (cvCreateBatch == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.cv_create_batch));
        TextView tvExitBatch = root.findViewById(R.id.tv_exit_batch);
        if (tvExitBatch == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_exit_batch));
        TextView tvCreate = root.findViewById(R.id.tv_create);
        if (tvCreate == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_create));
        RecyclerView rvCreateType = root.findViewById(R.id.rv_create_type);
        if (rvCreateType == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv_create_type));
        TextView tvBatchName = root.findViewById(R.id.tv_batch_name);
        if (tvBatchName == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_batch_name));
        // The countText field is filled from the view with ID tv_batch_count.
        TextView countText = root.findViewById(R.id.tv_batch_count);
        if (countText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_batch_count));
        return new FragmentCreateBinding((ConstraintLayout) root, cvCreateBatch, tvExitBatch, tvCreate, rvCreateType, tvBatchName, countText);
    }
}
