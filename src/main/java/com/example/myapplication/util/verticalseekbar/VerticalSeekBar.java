/*
 * SeekBar shown vertically at 90 or 270 degrees. In the app it draws and handles touch like a
 * plain seek bar while its parent VerticalSeekBarWrapper rotates it. In the layout editor it
 * rotates itself by swapping width and height when measuring and sizing, turning the canvas in
 * onDraw and mapping vertical touches to progress. Touch and key changes go through applyProgress.
 */
package com.example.myapplication.util.verticalseekbar;


import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.view.ViewCompat;

import com.example.myapplication.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class VerticalSeekBar extends AppCompatSeekBar {
    /**
     * Defaults to 90; init and setRotationAngle only ever store 90 or 270.
     */
    public int rotationAngle = 90;
    /**
     * True during an editor-mode drag, from ACTION_DOWN until ACTION_UP or ACTION_CANCEL.
     */
    public boolean tracking;
    /**
     * Looked up lazily by applyProgress; if the lookup fails it stays null and is tried again on
     * the next call.
     */
    public Method setProgressMethod;

    @Override
    public void setThumb(Drawable td) {
        super.setThumb(td);
    }

    /**
     * False only in the layout editor's preview; every override below branches on it.
     */
    public final boolean isRuntimeMode() {
        return !isInEditMode();
    }

    public VerticalSeekBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * The bar itself is forced left-to-right so its track is not mirrored under a right-to-left
     * locale; which end is the top depends on the angle alone.
     */
    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        int angle;
        ViewCompat.setLayoutDirection(this, ViewCompat.LAYOUT_DIRECTION_LTR);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar, defStyleAttr, 0);
            // A missing attribute reads as 0. Any value other than 90 or 270 is dropped silently
            // and the default stays, whereas setRotationAngle throws.
            angle = typedArray.getInteger(R.styleable.VerticalSeekBar_seekBarRotation, 0);
            if (angle == 90 || angle == 270) {
                rotationAngle = angle;
            }
            typedArray.recycle();
        }
    }

    /**
     * In the rotated bar the track runs along the view's height, with the left and right padding
     * at its ends. With height 200, padding 10 on each side and max 100, a touch at y 100 gives 90
     * of 180, so 0.5 and progress 50. The result is the same at 270, which measures from the
     * bottom.
     */
    public final void updateProgressFromTouch(MotionEvent evt) {
        int paddingLeft = super.getPaddingLeft();
        int paddingRight = super.getPaddingRight();
        int height = getHeight() - paddingLeft - paddingRight;
        int y = (int) evt.getY();
        float scale;

        switch (rotationAngle) {
            case 90:
                scale = y - paddingLeft;
                break;
            case 270:
                scale = (getHeight() - y) - paddingLeft;
                break;
            default:
                scale = 0.0F;
        }

        // Before the track start the fraction clamps to 0, past its end to 1, and a zero-length
        // track yields 0 instead of dividing by zero.
        if (scale < 0.0F) {
            scale = 0.0F;
        } else {
            if (height == 0) {
                scale = 0.0F;
            } else {
                if (scale > height) {
                    scale = 1.0F;
                } else {
                    scale = scale / height;
                }
            }
        }

        // The cast truncates, so 0.499 of max 100 becomes 49.
        applyProgress(((int) (scale * getMax())));
    }

    /**
     * Null unless the bar's direct parent is a VerticalSeekBarWrapper.
     */
    private VerticalSeekBarWrapper getWrapper() {
        ViewParent parent = getParent();
        if (parent instanceof VerticalSeekBarWrapper) {
            return ((VerticalSeekBarWrapper) parent);
        }
        return null;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public void setRotationAngle(int angle) {
        if (angle != 90 && angle != 270) {
            throw new IllegalArgumentException("Invalid angle specified :" + angle);
        }
        // Setting the current angle again does nothing. In the app the wrapper re-rotates the bar
        // using its own current size; without a wrapper only the field changes. In the editor a
        // layout pass is requested, since measuring and drawing read the angle.
        if (rotationAngle == angle) {
            return;
        }
        rotationAngle = angle;

        if (isRuntimeMode()) {
            VerticalSeekBarWrapper wrapper = getWrapper();
            if (wrapper != null) {
                wrapper.layoutSeekBar(wrapper.getWidth(), wrapper.getHeight());
            }
        } else {
            requestLayout();
        }
    }

    /**
     * In the editor the canvas is turned and shifted so the horizontally drawn bar lands inside
     * the view's tall bounds.
     */
    @Override
    public final synchronized void onDraw(Canvas canvas) {
        if (!isRuntimeMode()) {
            switch (rotationAngle) {
                case 90:
                    canvas.rotate(90.0F);
                    canvas.translate(0.0F, -super.getWidth());
                    break;

                case 270:
                    canvas.rotate(-90.0F);
                    canvas.translate(-super.getHeight(), 0.0F);
                    break;
            }
        }
        super.onDraw(canvas);
    }

    /**
     * In the editor the superclass measures a horizontal bar with the specs swapped, and the
     * result is swapped back; a fixed layout height replaces the measured length. A 40 by 300 slot
     * is measured as 300 by 40 and reported as 40 by 300.
     */
    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isRuntimeMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

        ViewGroup.LayoutParams params = getLayoutParams();
        if (isInEditMode()
            && params != null
            && params.height >= 0
        ) {
            setMeasuredDimension(super.getMeasuredHeight(), params.height);
        } else {
            setMeasuredDimension(super.getMeasuredHeight(), super.getMeasuredWidth());
        }
    }

    /**
     * In the editor the sizes are swapped so the superclass lays out the track along the long
     * side.
     */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (isRuntimeMode()) {
            super.onSizeChanged(w, h, oldw, oldh);
        } else {
            super.onSizeChanged(h, w, oldh, oldw);
        }
    }

    /**
     * In the app the superclass handles touches, which arrive already mapped into this rotated
     * view's coordinates. A handled ACTION_DOWN (0) stops the parent from intercepting, so a
     * scrolling container cannot take the drag. ACTION_UP (1) or ACTION_CANCEL (3) lifts that
     * again.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent evt) {
        if (isRuntimeMode()) {
            boolean handled = super.onTouchEvent(evt);

            if (handled) {
                switch (evt.getAction()) {
                    case 0: {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }

                    case 1:
                    case 3: {
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
            return handled;
        }

        if (!isEnabled()) {
            return false;
        }

        switch (evt.getAction()) {
            case 0: {
                setPressed(true);
                tracking = true;
                updateProgressFromTouch(evt);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                invalidate();
                break;
            }

            // An UP with no drag in progress counts as a tap: tracking is raised just long enough
            // to move the progress, then parent interception is allowed again.
            case 1: {
                if (tracking) {
                    updateProgressFromTouch(evt);
                    tracking = false;
                    setPressed(false);
                } else {
                    tracking = true;
                    updateProgressFromTouch(evt);
                    tracking = false;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                invalidate();
                break;
            }

            case 2: {
                if (tracking) {
                    updateProgressFromTouch(evt);
                }
                break;
            }

            case 3: {
                if (tracking) {
                    tracking = false;
                    setPressed(false);
                }
                invalidate();
                break;
            }

            default: {
                break;
            }
        }

        return true;
    }

    /**
     * In the editor the superclass recomputes its track and thumb positions for the swapped size
     * after each change.
     */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        if (!isRuntimeMode()) {
            onSizeChanged(super.getWidth(), super.getHeight(), 0, 0);
        }
    }

    // Calls ProgressBar's hidden setProgress(int, boolean) through reflection, falling back to setProgress(int)
    public final synchronized void applyProgress(int progress) {
        if (setProgressMethod == null) {
            try {
                Method m = ProgressBar.class.getDeclaredMethod("setProgress", int.class, boolean.class);
                m.setAccessible(true);
                setProgressMethod = m;
            } catch (NoSuchMethodException ignored) {
            }
        }

        if (setProgressMethod != null) {
            try {
                // The true argument marks the change as coming from the user. If the call throws,
                // the exception is dropped and the progress stays as it was.
                setProgressMethod.invoke(this, progress, Boolean.TRUE);
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
        } else {
            super.setProgress(progress);
        }

        // Runs in both modes; in the app the size reaches the superclass unchanged, which
        // repositions the thumb.
        onSizeChanged(super.getWidth(), super.getHeight(), 0, 0);
    }

    /**
     * Up and down step by getKeyProgressIncrement: up raises progress at 270 and down raises it at
     * 90. At 90 with progress 10 and step 1, DPAD_UP gives 9. Left and right return false
     * unhandled.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isEnabled()) {
            return super.onKeyDown(keyCode, event);
        }

        boolean shouldChange = false;
        int delta = 0;

        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP:
                shouldChange = true;
                delta = rotationAngle == 270 ? 1 : -1;
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return false;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                shouldChange = true;
                delta = rotationAngle == 90 ? 1 : -1;
                break;
        }

        if (shouldChange) {
            int newProgress = getProgress() + delta * getKeyProgressIncrement();
            // A step that would leave 0..max is not applied, yet the key still counts as handled.
            if (newProgress >= 0 && newProgress <= getMax()) {
                applyProgress(newProgress);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
