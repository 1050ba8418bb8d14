/*
 * Groups the settings screen's root layout, five tappable rows, three switches and four labels
 * into final fields. A single constructor fills every field at once, and since there are no
 * setters, the binding holds exactly the views it was given for its whole life.
 */
package app.details;

import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views of the settings screen (fragment_setting) that SettingsFragment looks up.
 */
public final class SettingsBinding {

    /**
     * Unlike PhoneFormBinding, the root layout is kept here, so callers can get the screen's top
     * view straight from the binding.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout clConsumeRemoveads;
    public final ConstraintLayout clLanguage;
    public final ConstraintLayout clPrivacy;
    public final ConstraintLayout clTerms;
    public final Switch swAutosave;
    public final Switch swSettingsClose;
    public final Switch swTone;
    public final TextView tvDiscount;
    public final TextView tvLanguageValue;
    public final TextView tvRemoveAd;
    public final TextView tvVersionValue;
    /**
     * clVersion is declared and passed last, after the labels, so its constructor position differs
     * from the other rows; it must go in the final argument.
     */
    public final ConstraintLayout clVersion;

    /**
     * Arguments are matched by position, so same-typed rows, switches or labels can be swapped
     * without a compile error.
     */
    public SettingsBinding(ConstraintLayout root,
                       ConstraintLayout clConsumeRemoveads,
                       ConstraintLayout clLanguage,
                       ConstraintLayout clPrivacy,
                       ConstraintLayout clTerms,
                       Switch swAutosave,
                       Switch swSettingsClose,
                       Switch swTone,
                       TextView tvDiscount,
                       TextView tvLanguageValue,
                       TextView tvRemoveAd,
                       TextView tvVersionValue,
                       ConstraintLayout clVersion) {
        // Assignments follow parameter order with no null checks, so a view passed as null stays
        // null and fails only when used.
        this.root = root;
        this.clConsumeRemoveads = clConsumeRemoveads;
        this.clLanguage = clLanguage;
        this.clPrivacy = clPrivacy;
        this.clTerms = clTerms;
        this.swAutosave = swAutosave;
        this.swSettingsClose = swSettingsClose;
        this.swTone = swTone;
        this.tvDiscount = tvDiscount;
        this.tvLanguageValue = tvLanguageValue;
        this.tvRemoveAd = tvRemoveAd;
        this.tvVersionValue = tvVersionValue;
        this.clVersion = clVersion;
    }
}
