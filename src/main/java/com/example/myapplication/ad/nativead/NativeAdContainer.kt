package com.example.myapplication.ad.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The slot in a layout that a native ad is shown in (see app.ads.NativeAdLoader).
 */
class NativeAdContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs)
