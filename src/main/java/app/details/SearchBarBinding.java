/*
 * Keeps the search edit field and its frame container as given by the caller. The root argument is
 * not kept, so this binding offers no way back to the root view.
 */
package app.details;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchBarBinding {

    public final AppCompatEditText searchField;
    public final FrameLayout searchContainer;

    public SearchBarBinding(ConstraintLayout root, AppCompatEditText searchField, FrameLayout searchContainer) {
        this.searchField = searchField;
        this.searchContainer = searchContainer;
    }
}
