/*
 * FrameLayout that places a VerticalSeekBar held as its first child. In the app it makes the bar
 * as long as its inner height, rotates it about a top corner and translates it back inside,
 * centred across the width. In the layout editor, where the bar turns itself, it only sizes the
 * bar and centres it with a left margin. When its width is not exact it measures from the bar.
 */
package com.example.myapplication.util.verticalseekbar;


import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class VerticalSeekBarWrapper extends FrameLayout {
    public VerticalSeekBarWrapper(Context context) {
        this(context, null, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalSeekBarWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first child counts; otherwise this returns null and the wrapper behaves as a plain
     * FrameLayout.
     */
    private VerticalSeekBar getChildSeekBar() {
        View view = getChildCount() > 0 ? getChildAt(0) : null;
        return view instanceof VerticalSeekBar ? ((VerticalSeekBar) view) : null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        VerticalSeekBar seekBar = getChildSeekBar();
        if (seekBar != null && seekBar.isRuntimeMode()) {
            VerticalSeekBar child = getChildSeekBar();
            if (child != null) {
                // Padding comes off both sides; a 100 by 400 wrapper with no padding gives the bar
                // exactly 400 of length and at most 100 of thickness.
                int hPadding = this.getPaddingLeft() + this.getPaddingRight();
                int vPadding = this.getPaddingTop() + this.getPaddingBottom();
                // The child is rotated, so its width follows the wrapper's height
                int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, h - vPadding), MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, w - hPadding), MeasureSpec.AT_MOST);
                child.measure(widthSpec, heightSpec);
            }

            // Relies on the measure just done, since layoutSeekBar reads the bar's measured size.
            this.layoutSeekBar(w, h);
            super.onSizeChanged(w, h, oldW, oldH);
        } else {
            VerticalSeekBar child = getChildSeekBar();
            if (child != null) {
                int leftPadding = this.getPaddingLeft() + this.getPaddingRight();
                int topPadding = this.getPaddingTop() + this.getPaddingBottom();
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                layoutParams.width = LayoutParams.WRAP_CONTENT;
                layoutParams.height = Math.max(0, h - topPadding);
                child.setLayoutParams(layoutParams);
                // A 0 spec is UNSPECIFIED on both sides, giving the width the bar wants on its
                // own.
                child.measure(0, 0);
                int measuredWidth = child.getMeasuredWidth();
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, w - leftPadding), MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(Math.max(0, h - topPadding), MeasureSpec.EXACTLY));
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                // Centres that width: a 100-wide wrapper and a 40-wide bar give a margin of 30.
                layoutParams.leftMargin = (Math.max(0, w - leftPadding) - measuredWidth) / 2;
                child.setLayoutParams(layoutParams);
            }

            super.onSizeChanged(w, h, oldW, oldH);
        }

    }

    /**
     * Both arguments are plain pixel sizes, since each caller passes the wrapper's width and
     * height. The bar's last measured size is used, so a measure must come first.
     */
    public final void layoutSeekBar(int widthMeasureSpec, int heightMeasureSpec) {
        VerticalSeekBar seekBar = this.getChildSeekBar();
        if (seekBar != null) {
            int rotationAngle = seekBar.getRotationAngle();
            int seekBarWidth = seekBar.getMeasuredWidth();
            int seekBarHeight = seekBar.getMeasuredHeight();
            boolean isLtr = ViewCompat.getLayoutDirection(this) == LAYOUT_DIRECTION_LTR;
            int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
            int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
            // Half the room left across the inner width after the bar's thickness, e.g. (100 - 40)
            // / 2 = 30.
            float translationX = (float) (Math.max(0, widthMeasureSpec - horizontalPadding) - seekBarHeight) * 0.5F;
            ViewGroup.LayoutParams layoutParams = seekBar.getLayoutParams();
            // The unrotated bar's width becomes its length, so it is set to the inner height.
            layoutParams.width = Math.max(0, heightMeasureSpec - verticalPadding);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            seekBar.setLayoutParams(layoutParams);
            // The pivot is the bar's top-left corner in left-to-right layouts and its top-right
            // corner otherwise.
            seekBar.setPivotX(isLtr ? 0.0F : (float) Math.max(0, heightMeasureSpec - verticalPadding));
            seekBar.setPivotY(0.0F);
            switch (rotationAngle) {
                case 90:
                    // Turning clockwise about the top-left corner swings the bar left of it, so
                    // shifting right by its thickness plus the offset brings it back: thickness 40
                    // and offset 30 put it at x 30 to 70 of 100.
                    seekBar.setRotation(90L);
                    if (isLtr) {
                        seekBar.setTranslationX((float) seekBarHeight + translationX);
                        seekBar.setTranslationY(0.0F);
                    } else {
                        seekBar.setTranslationX(-translationX);
                        seekBar.setTranslationY((float) seekBarWidth);
                    }
                    break;
                case 270:
                    // Turning this way swings the bar above the pivot, so it moves down by its
                    // length and right by the offset alone.
                    seekBar.setRotation(270);
                    if (isLtr) {
                        seekBar.setTranslationX(translationX);
                        seekBar.setTranslationY((float) seekBarWidth);
                    } else {
                        seekBar.setTranslationX(-((float) seekBarHeight + translationX));
                        seekBar.setTranslationY(0.0F);
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Takes over only when a bar exists and the width is not EXACTLY. In the app, with width
     * AT_MOST 200 and height exactly 400, a bar measured 400 long and 40 thick makes the wrapper
     * ask for 40 by 400, clipped to the specs by resolveSizeAndState.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        VerticalSeekBar seekBar = getChildSeekBar();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (seekBar != null && widthMode != MeasureSpec.EXACTLY) {
            int horizontalPadding = this.getPaddingLeft() + this.getPaddingRight();
            int verticalPadding = this.getPaddingTop() + this.getPaddingBottom();
            int maxWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, parentWidth - horizontalPadding), widthMode);
            int maxHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, parentHeight - verticalPadding), heightMode);
            int measuredWidth, measuredHeight;
            VerticalSeekBar child = getChildSeekBar();
            if (child != null ? child.isRuntimeMode() : false) {
                seekBar.measure(maxHeightSpec, maxWidthSpec);
                measuredWidth = seekBar.getMeasuredHeight();
                measuredHeight = seekBar.getMeasuredWidth();
            } else {
                seekBar.measure(maxWidthSpec, maxHeightSpec);
                measuredWidth = seekBar.getMeasuredWidth();
                measuredHeight = seekBar.getMeasuredHeight();
            }
            int finalWidth = View.resolveSizeAndState(measuredWidth + horizontalPadding, widthMeasureSpec, 0);
            int finalHeight = View.resolveSizeAndState(measuredHeight + verticalPadding, heightMeasureSpec, 0);
            this.setMeasuredDimension(finalWidth, finalHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
