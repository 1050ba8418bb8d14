package app.details;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a search field and its label. The root layout is not stored.
 */
public final class SearchFieldBinding {

    public final AppCompatEditText phoneInput;
    public final TextView countryCode;

    public SearchFieldBinding(ConstraintLayout root, AppCompatEditText phoneInput, TextView countryCode) {
        this.phoneInput = phoneInput;
        this.countryCode = countryCode;
    }
}
