/*
 * Bundles the views of activity_code into final fields: the root, a native ad container, a card,
 * four frames, four images, a list, six labels and two plain views. One constructor fills every
 * field at once. With no setters, the binding holds exactly the views it was given from then on,
 * and callers read them directly by field.
 */
package app.details;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.myapplication.ad.nativead.NativeAdContainer;

/**
 * Holds the views of activity_code. Unlike most bindings here, the root layout is kept, as root.
 * Twenty views are taken by position, several of the same type, so swapping two same-typed
 * arguments compiles but binds the wrong view.
 */
public final class ShowCodeBinding {

    public final ConstraintLayout root;
    /**
     * NativeAdContainer is the one app-specific type among these fields; the rest are platform or
     * AndroidX view classes.
     */
    public final NativeAdContainer adContainer;
    public final CardView cvStyle;
    /**
     * The four frames share one type and differ only by number, so the order of the constructor
     * arguments alone decides which is flCode1 through flCode4.
     */
    public final FrameLayout flCode1;
    public final FrameLayout flCode2;
    public final FrameLayout flCode3;
    public final FrameLayout flCode4;
    public final ImageView ivBack;
    public final ImageView ivCode;
    public final ImageView ivCountry;
    public final ImageView ivType;
    public final RecyclerView rvActions;
    /**
     * The six TextViews run consecutively from tvCreateTime to tvSource. This is the longest
     * same-typed run, so it is the easiest place to misorder arguments.
     */
    public final TextView tvCreateTime;
    public final TextView tvDetailsContent;
    public final TextView tvDetailsName;
    public final TextView tvDetailsType;
    public final TextView tvMore;
    public final TextView tvSource;
    /**
     * vIndDetails and vIndStyle are plain Views taken as the last two arguments, so any View, not
     * just an indicator, is accepted for either.
     */
    public final View vIndDetails;
    public final View vIndStyle;

    /**
     * Arguments are assigned in declaration order with no null checks, so a null passed for a view
     * stays null in its field.
     */
    public ShowCodeBinding(ConstraintLayout root,
                NativeAdContainer adContainer,
                CardView cvStyle,
                FrameLayout flCode1,
                FrameLayout flCode2,
                FrameLayout flCode3,
                FrameLayout flCode4,
                ImageView ivBack,
                ImageView ivCode,
                ImageView ivCountry,
                ImageView ivType,
                RecyclerView rvActions,
                TextView tvCreateTime,
                TextView tvDetailsContent,
                TextView tvDetailsName,
                TextView tvDetailsType,
                TextView tvMore,
                TextView tvSource,
                View vIndDetails,
                View vIndStyle) {
        // Each field is assigned exactly once here, which the final modifier requires; adding a
        // field means adding a parameter and an assignment, or the class will not compile.
        this.root = root;
        this.adContainer = adContainer;
        this.cvStyle = cvStyle;
        this.flCode1 = flCode1;
        this.flCode2 = flCode2;
        this.flCode3 = flCode3;
        this.flCode4 = flCode4;
        this.ivBack = ivBack;
        this.ivCode = ivCode;
        this.ivCountry = ivCountry;
        this.ivType = ivType;
        this.rvActions = rvActions;
        this.tvCreateTime = tvCreateTime;
        this.tvDetailsContent = tvDetailsContent;
        this.tvDetailsName = tvDetailsName;
        this.tvDetailsType = tvDetailsType;
        this.tvMore = tvMore;
        this.tvSource = tvSource;
        this.vIndDetails = vIndDetails;
        this.vIndStyle = vIndStyle;
    }
}
