/*
 * Carries six view references under fixed field names, with one constructor per layout shape. Each
 * constructor takes its views in its own order and types, routes them to the fields, and drops any
 * root argument. As a result, the same field holds a different kind of view depending on which
 * constructor built the holder. Nothing records which constructor ran, so that knowledge stays
 * with the caller.
 */
package app.details;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.myapplication.ad.nativead.NativeAdContainer;

/**
 * Holder of six views shared by several view bindings (the "my card" form among them).
 */
public final class SharedHolder {

    /**
     * The fields are typed Object because each constructor fills them with different views.
     * Callers must cast to what their constructor stored, and a wrong cast throws
     * ClassCastException.
     */
    public final Object primaryView;
    public final Object secondaryView;
    public final Object tertiaryView;
    public final Object quaternaryView;
    public final Object quinaryView;
    /**
     * Depending on the constructor, this holds a TextView, a ViewPager2 or an ImageView, or
     * whatever the all-Object constructor was given.
     */
    public final Object checkableIds;

    public SharedHolder(ConstraintLayout root, View primaryView, View secondaryView, View tertiaryView, View quaternaryView, TextView quinaryView, TextView checkableIds) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
    }

    /**
     * Overload resolution picks the most specific constructor from the arguments' declared types.
     * Six arguments declared as ConstraintLayout, ConstraintLayout, TextView, TextView, TextView,
     * View select the next constructor, which stores the third in quinaryView. The same views held
     * in View variables select this one instead and store the third in tertiaryView.
     */
    public SharedHolder(Object primaryView, Object secondaryView, Object tertiaryView, Object quaternaryView, Object quinaryView, Object checkableIds) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
    }

    /**
     * Argument order differs from field order here: the second argument becomes quinaryView and
     * the fourth becomes primaryView. Copy this mapping exactly when adding a call.
     */
    public SharedHolder(ConstraintLayout root, TextView quinaryView, TextView checkableIds, ImageFilterView primaryView, NativeAdContainer secondaryView, ImageView tertiaryView, ImageFilterView quaternaryView) {
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    public SharedHolder(ConstraintLayout primaryView, ConstraintLayout secondaryView, TextView quinaryView, TextView checkableIds, TextView tertiaryView, View quaternaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
    }

    /**
     * Positions six and seven map to checkableIds and quinaryView. This is the reverse of the
     * first constructor, where position six is quinaryView.
     */
    public SharedHolder(ConstraintLayout root, NativeAdContainer primaryView, View secondaryView, View tertiaryView, View quaternaryView, ViewPager2 checkableIds, TextView quinaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.checkableIds = checkableIds;
        this.quinaryView = quinaryView;
    }

    /**
     * The last argument, not the third, becomes secondaryView, and the CardView goes to
     * primaryView.
     */
    public SharedHolder(ConstraintLayout root, CardView primaryView, ImageView tertiaryView, RecyclerView quaternaryView, TextView quinaryView, TextView checkableIds, TextView secondaryView) {
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.quaternaryView = quaternaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
        this.secondaryView = secondaryView;
    }

    public SharedHolder(ConstraintLayout root, ConstraintLayout primaryView, ConstraintLayout secondaryView, CardView quaternaryView, ImageView tertiaryView, ImageView quinaryView, ImageView checkableIds) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.quaternaryView = quaternaryView;
        this.tertiaryView = tertiaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
    }

    /**
     * The Switch lands in secondaryView and the last TextView in quaternaryView, so code reading
     * secondaryView after this constructor gets a Switch.
     */
    public SharedHolder(ConstraintLayout root, ConstraintLayout primaryView, ImageView tertiaryView, Switch secondaryView, TextView quinaryView, TextView checkableIds, TextView quaternaryView) {
        this.primaryView = primaryView;
        this.tertiaryView = tertiaryView;
        this.secondaryView = secondaryView;
        this.quinaryView = quinaryView;
        this.checkableIds = checkableIds;
        this.quaternaryView = quaternaryView;
    }
}
