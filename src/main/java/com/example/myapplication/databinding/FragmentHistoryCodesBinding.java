/*
 * Gives the fragment_history_codes screen typed access to its code list and its empty-state text,
 * which share a FrameLayout root. inflate creates the view tree and passes it to bind. bind also
 * works on a tree inflated elsewhere, as long as that tree contains both IDs.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.R;

/** View binding for layout fragment_history_codes. */
public final class FragmentHistoryCodesBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    private FragmentHistoryCodesBinding(FrameLayout root, RecyclerView recyclerView, TextView emptyView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentHistoryCodesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHistoryCodesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params that fit it; attaching waits
        // for the explicit addView below.
        View root = inflater.inflate(R.layout.fragment_history_codes, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Requires rv_codes and tv_empty under root and a FrameLayout root. It throws on the first
     * absent ID or on a wrong root type.
     */
    public static FragmentHistoryCodesBinding bind(View root) {
        RecyclerView recyclerView = root.findViewById(R.id.rv_codes);
        if (recyclerView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.rv_codes));
        TextView emptyView = root.findViewById(R.id.tv_empty);
        if (emptyView == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_empty));
        return new FragmentHistoryCodesBinding((FrameLayout) root, recyclerView, emptyView);
    }
}
