/*
 * Implements AdComponentViewParentApi for one AdComponentFrameLayout. Each call, including all
 * five addView overloads, layout-parameter and measurement calls, and attach, detach, visibility
 * and focus callbacks, goes to a distinct static accessor on that layout. The layout is passed as
 * the first argument, followed by the original arguments in the same order. The wrapper holds no
 * state besides the layout.
 */
package com.facebook.ads.internal.api;

import android.view.View;
import android.view.ViewGroup;

public final class AdComponentViewParentWrapper implements AdComponentViewParentApi {

    public AdComponentViewParentWrapper(AdComponentFrameLayout adComponentFrameLayout) {
        this.frameLayout = adComponentFrameLayout;
    }

    public void addView(View view) {
        AdComponentFrameLayout.access$901(this.frameLayout, view);
    }

    public void addView(View view, int index) {
        AdComponentFrameLayout.access$1001(this.frameLayout, view, index);
    }

    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$801(this.frameLayout, view, index, layoutParams);
    }

    public void addView(View view, int width, int height) {
        // This overload's two ints are forwarded as width and height, not as an index and a size.
        AdComponentFrameLayout.access$1201(this.frameLayout, view, width, height);
    }

    public void addView(View view, ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$1101(this.frameLayout, view, layoutParams);
    }

    public void bringChildToFront(View view) {
        AdComponentFrameLayout.access$501(this.frameLayout, view);
    }

    public void onAttachedToWindow() {
        AdComponentFrameLayout.access$201(this.frameLayout);
    }

    public void onDetachedFromWindow() {
        AdComponentFrameLayout.access$301(this.frameLayout);
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AdComponentFrameLayout.access$101(this.frameLayout, widthMeasureSpec, heightMeasureSpec);
    }

    public void onVisibilityChanged(View view, int visibility) {
        AdComponentFrameLayout.access$701(this.frameLayout, view, visibility);
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdComponentFrameLayout.access$601(this.frameLayout, hasWindowFocus);
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        AdComponentFrameLayout.access$001(this.frameLayout, layoutParams);
    }

    public void setMeasuredDimension(int measuredWidth, int measuredHeight) {
        // The accessor receives the dimensions in width-then-height order.
        AdComponentFrameLayout.access$401(this.frameLayout, measuredWidth, measuredHeight);
    }

    /**
     * Fixed at construction, so a wrapper always serves the same layout.
     */
    public final AdComponentFrameLayout frameLayout;
}
