/*
 * Supplies GradientDrawables sized from an ArgbSeekBar's measured height. Variant 0 gives a track
 * whose corner radius is half the height, with a single color value of 0. Any other variant gives
 * a square, white-outlined thumb. Because every size comes from getMeasuredHeight, the result
 * depends on the view having been measured first.
 */
package app.ui2;

import android.graphics.drawable.GradientDrawable;

import com.example.myapplication.widget.ArgbSeekBar;

import dimens.DimensKt;

import kotlin.jvm.functions.Function0;

public final class SeekBarDrawableSupplier implements Function0<GradientDrawable> {
    public final ArgbSeekBar seekBar;
    public final int variant;

    public SeekBarDrawableSupplier(ArgbSeekBar seekBar, int variant) {
        this.variant = variant;
        this.seekBar = seekBar;
    }

    @Override
    public final GradientDrawable invoke() {
        ArgbSeekBar view = seekBar;
        switch (variant) {
            default:
                // Round thumb with a white outline, inset from the bar height
                GradientDrawable gradientDrawable = new GradientDrawable();
                int dimension = DimensKt.getDp(2.0f);
                // The thumb side is the bar height less the getDp(2.0f) inset on both edges. If
                // that inset is 4 and the bar measures 40, the thumb is 32 by 32 with corner
                // radius 16, so it draws as a circle.
                int measuredHeight = view.getMeasuredHeight() - (dimension * 2);
                float measuredHeight2 = measuredHeight / 2.0f;
                gradientDrawable.setCornerRadius(measuredHeight2);
                gradientDrawable.setStroke(DimensKt.getDp(3.0f), -1);
                gradientDrawable.setSize(measuredHeight, measuredHeight);
                return gradientDrawable;
            case 0:
                GradientDrawable gradientDrawable2 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0});
                gradientDrawable2.setCornerRadius(view.getMeasuredHeight() / 2.0f);
                return gradientDrawable2;
        }
    }
}
