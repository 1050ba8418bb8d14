/*
 * Keeps a phone entry field and its country code label together as final fields, set once by the
 * constructor.
 */
package app.details;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds a phone number field and its country code label. The root layout is not stored.
 */
public final class PhoneFormBinding {

    public final AppCompatEditText phoneInput;
    public final TextView countryCode;

    public PhoneFormBinding(ConstraintLayout root, AppCompatEditText phoneInput, TextView countryCode) {
        // Both views are stored as given, with no null checks, so a null argument stays null.
        this.phoneInput = phoneInput;
        this.countryCode = countryCode;
    }
}
