/*
 * Groups the username and confirm edit fields with a frame container and a TabLayout, all passed
 * in by the caller. The root argument is dropped.
 */
package app.details;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

public final class RegisterBinding {

    public final AppCompatEditText usernameField;
    public final AppCompatEditText confirmField;
    public final FrameLayout formContainer;
    public final TabLayout tabLayout;

    /**
     * Assigns the four views exactly as given, with no lookup and no null check.
     */
    public RegisterBinding(ConstraintLayout root, AppCompatEditText usernameField, AppCompatEditText confirmField, FrameLayout formContainer, TabLayout tabLayout) {
        this.usernameField = usernameField;
        this.confirmField = confirmField;
        this.formContainer = formContainer;
        this.tabLayout = tabLayout;
    }
}
