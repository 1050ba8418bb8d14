/*
 * Holds the username and password edit fields handed to it. The root argument is not stored, and
 * nothing here inflates or looks up views.
 */
package app.details;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CredentialsBinding {

    public final AppCompatEditText usernameField;
    public final AppCompatEditText passwordField;

    public CredentialsBinding(ConstraintLayout root, AppCompatEditText usernameField, AppCompatEditText passwordField) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }
}
