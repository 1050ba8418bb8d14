/*
 * Groups the username and password edit fields with a frame container and a TabLayout. The caller
 * supplies every view, and the root argument is discarded.
 */
package app.details;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class SignInBinding {

    public final AppCompatEditText usernameField;
    public final AppCompatEditText passwordField;
    public final FrameLayout formContainer;
    public final TabLayout tabLayout;

    /**
     * Stores each view unchecked, so a null argument stays null in its field.
     */
    public SignInBinding(ConstraintLayout root, AppCompatEditText usernameField, AppCompatEditText passwordField, FrameLayout formContainer, TabLayout tabLayout) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.formContainer = formContainer;
        this.tabLayout = tabLayout;
    }
}
