/*
 * Holds typed references to the views of the YouTube input layout: a tab row, an input frame and
 * three text fields for a video id, a URL and a channel. inflate builds the view tree and hands it
 * to bind. bind finds each view by id and throws at once if any is missing, so a binding it
 * returns never holds a null view.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;
import com.google.android.material.tabs.TabLayout;

/** View binding for layout layout_create_youtube. */
public final class LayoutCreateYoutubeBinding {
    public final ConstraintLayout root;
    public final TabLayout tab;
    public final FrameLayout flInput;
    public final AppCompatEditText etVideoId;
    public final AppCompatEditText etUrl;
    public final AppCompatEditText etChannel;

    private LayoutCreateYoutubeBinding(ConstraintLayout root, TabLayout tab, FrameLayout flInput, AppCompatEditText etVideoId, AppCompatEditText etUrl, AppCompatEditText etChannel) {
        this.root = root;
        this.tab = tab;
        this.flInput = flInput;
        this.etVideoId = etVideoId;
        this.etUrl = etUrl;
        this.etChannel = etChannel;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateYoutubeBinding inflate(LayoutInflater inflater) {
        // The tree is inflated with no parent, so layout attributes on its root that need a parent
        // are not applied. The caller attaches getRoot() to its own container.
        return bind(inflater.inflate(R.layout.layout_create_youtube, null, false));
    }

    /**
     * findViewById searches root and all of its descendants, so each view may sit at any depth.
     * The checks run in field order, so when several views are missing the message names only the
     * first, tab before fl_input.
     */
    public static LayoutCreateYoutubeBinding bind(View root) {
        TabLayout tab = root.findViewById(R.id.tab);
        if (tab == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tab));
        FrameLayout flInput = root.findViewById(R.id.fl_input);
        if (flInput == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fl_input));
        AppCompatEditText etVideoId = root.findViewById(R.id.et_video_id);
        if (etVideoId == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_video_id));
        AppCompatEditText etUrl = root.findViewById(R.id.et_url);
        if (etUrl == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_url));
        AppCompatEditText etChannel = root.findViewById(R.id.et_channel);
        if (etChannel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_channel));
        // root itself must be a ConstraintLayout. Any other view type passed to bind throws
        // ClassCastException here, after all five lookups have succeeded.
        return new LayoutCreateYoutubeBinding((ConstraintLayout) root, tab, flInput, etVideoId, etUrl, etChannel);
    }
}
