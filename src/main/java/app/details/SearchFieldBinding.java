package app.details;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a search field and its label. The root layout is not stored.
 */
public final class SearchFieldBinding {

    public final AppCompatEditText searchField;
    public final TextView labelView;

    public SearchFieldBinding(ConstraintLayout root, AppCompatEditText searchField, TextView labelView) {
        this.searchField = searchField;
        this.labelView = labelView;
    }
}
