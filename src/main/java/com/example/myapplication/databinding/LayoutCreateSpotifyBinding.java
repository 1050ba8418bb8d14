/*
 * Gives the artist and song edit texts of the layout_create_spotify tree, together with its root,
 * as final fields. inflate builds the tree unattached and passes it to bind. bind throws on the
 * first missing ID, checking et_artist before et_song.
 */
package com.example.myapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.example.myapplication.R;

/** View binding for layout layout_create_spotify. */
public final class LayoutCreateSpotifyBinding {
    public final ConstraintLayout root;
    public final AppCompatEditText etArtist;
    public final AppCompatEditText etSong;

    private LayoutCreateSpotifyBinding(ConstraintLayout root, AppCompatEditText etArtist, AppCompatEditText etSong) {
        this.root = root;
        this.etArtist = etArtist;
        this.etSong = etSong;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static LayoutCreateSpotifyBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout params are not resolved against any container until
        // the caller attaches getRoot.
        return bind(inflater.inflate(R.layout.layout_create_spotify, null, false));
    }

    public static LayoutCreateSpotifyBinding bind(View root) {
        AppCompatEditText etArtist = root.findViewById(R.id.et_artist);
        if (etArtist == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_artist));
        AppCompatEditText etSong = root.findViewById(R.id.et_song);
        if (etSong == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.et_song));
        // The root is cast only after both views are found, so a root of another type fails with
        // ClassCastException rather than the missing-view message.
        return new LayoutCreateSpotifyBinding((ConstraintLayout) root, etArtist, etSong);
    }
}
