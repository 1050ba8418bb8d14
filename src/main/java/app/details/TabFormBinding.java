package app.details;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the content field, tab container and tab layout. The root layout is accepted but not stored.
 */
public final class TabFormBinding {

    public final AppCompatEditText contentField;
    public final FrameLayout tabContainer;
    public final TabLayout tabLayout;

    public TabFormBinding(ConstraintLayout root, AppCompatEditText contentField, FrameLayout tabContainer, TabLayout tabLayout) {
        this.contentField = contentField;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
    }
}
