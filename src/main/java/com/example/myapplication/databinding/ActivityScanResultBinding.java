/*
 * Holds the activity_scan_result views: the native ad slot, back icon, three images, action list
 * and two texts. It has no inflate or bind, so the caller finds each view and passes it in.
 * Several field names differ from their layout IDs, as the field comments record.
 */
package com.example.myapplication.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.example.myapplication.ad.nativead.NativeAdContainer;

/** View binding for layout activity_scan_result; ScanResultActivity looks the views up. */
public final class ActivityScanResultBinding {
    public final ConstraintLayout root;
    public final NativeAdContainer adContainer;
    public final ImageView ivBack;
    /** iv_country: the GS1 country flag or prefix icon. */
    public final ImageView ivLogo;
    /** iv_origin: the code cut out of the scan image. */
    public final ImageView ivBitmap;
    /** iv_type: the code type icon. */
    public final ImageView ivIcon;
    public final RecyclerView rvActions;
    /** tv_content: the decoded content. */
    public final TextView tvCode;
    public final TextView tvType;

    /**
     * Argument order matters. ivLogo, ivBitmap and ivIcon all have type ImageView, and tvCode and
     * tvType both have type TextView, so swapping two of them compiles but binds the wrong views.
     */
    public ActivityScanResultBinding(ConstraintLayout root, NativeAdContainer adContainer, ImageView ivBack,
            ImageView ivLogo, ImageView ivBitmap, ImageView ivIcon, RecyclerView rvActions, TextView tvCode,
            TextView tvType) {
        this.root = root;
        this.adContainer = adContainer;
        this.ivBack = ivBack;
        this.ivLogo = ivLogo;
        this.ivBitmap = ivBitmap;
        this.ivIcon = ivIcon;
        this.rvActions = rvActions;
        this.tvCode = tvCode;
        this.tvType = tvType;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
