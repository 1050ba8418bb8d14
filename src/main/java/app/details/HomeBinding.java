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
 * Holds the home layout views. Unlike most bindings here, the root layout is kept, as rootLayout.
 * Twenty views are taken by position, several of the same type, so swapping two same-typed
 * arguments compiles but binds the wrong view.
 */
public final class HomeBinding {

    public final ConstraintLayout rootLayout;
    public final NativeAdContainer adContainer;
    public final CardView cardView;
    public final FrameLayout bannerFrame;
    public final FrameLayout iconFrame;
    public final FrameLayout mediaFrame;
    public final FrameLayout contentFrame;
    public final ImageView logoImage;
    public final ImageView iconImage;
    public final ImageView coverImage;
    public final ImageView badgeImage;
    public final RecyclerView itemList;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView bodyText;
    public final TextView ctaText;
    public final TextView priceText;
    public final TextView ratingText;
    public final View dividerView;
    public final View spacerView;

    /**
     * Arguments are assigned in declaration order with no null checks, so a null passed for a view
     * stays null in its field.
     */
    public HomeBinding(ConstraintLayout rootLayout,
                NativeAdContainer adContainer,
                CardView cardView,
                FrameLayout bannerFrame,
                FrameLayout iconFrame,
                FrameLayout mediaFrame,
                FrameLayout contentFrame,
                ImageView logoImage,
                ImageView iconImage,
                ImageView coverImage,
                ImageView badgeImage,
                RecyclerView itemList,
                TextView titleText,
                TextView subtitleText,
                TextView bodyText,
                TextView ctaText,
                TextView priceText,
                TextView ratingText,
                View dividerView,
                View spacerView) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.cardView = cardView;
        this.bannerFrame = bannerFrame;
        this.iconFrame = iconFrame;
        this.mediaFrame = mediaFrame;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.itemList = itemList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.ctaText = ctaText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.dividerView = dividerView;
        this.spacerView = spacerView;
    }
}
