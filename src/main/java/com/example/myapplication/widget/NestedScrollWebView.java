/*
 * Extends WebView so that vertical drags are shared with a nested-scrolling parent through a
 * NestedScrollingChildHelper. The parent can take part of each move before this view scrolls and
 * the rest after it. onTouchEvent tracks the finger in lastMotionY. It adds up how far the parent
 * moves this view in nestedYOffset and shifts a copy of each event by that amount before passing
 * it to WebView. The scrollConsumed and scrollOffset arrays are reused on every move.
 */
package com.example.myapplication.widget;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    public final NestedScrollingChildHelper scrollingChildHelper;
    /**
     * The helper writes into these arrays during dispatch. Index 1 holds the vertical value:
     * pixels the parent consumed, or how far this view moved on screen.
     */
    public final int[] scrollConsumed;
    public final int[] scrollOffset;
    public int lastMotionY;
    public NestedScrollWebView(Context context) {
        super(context);
        scrollingChildHelper = new NestedScrollingChildHelper(this);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];
        setNestedScrollingEnabled(true);
    }
    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        scrollingChildHelper = new NestedScrollingChildHelper(this);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];
        setNestedScrollingEnabled(true);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs){
        super(context, attrs);
        scrollingChildHelper = new NestedScrollingChildHelper(this);
        scrollConsumed = new int[2];
        scrollOffset = new int[2];
        setNestedScrollingEnabled(true);
    }
    /**
     * This is reset at the start of each gesture. It is added to every tracked event, so
     * coordinates stay continuous while the parent moves this view.
     */
    public int nestedYOffset;

    public boolean onTouchEvent(MotionEvent e) {
        // The handler works on a copy so that the shifts never change the caller's event. Every
        // branch recycles the copy.
        MotionEvent trackedEvent = MotionEvent.obtain(e);
        int action = e.getActionMasked();
        if (action == 0) {
            this.nestedYOffset = 0;
        }

        int y = (int)e.getY();
        trackedEvent.offsetLocation(0.0F, (float)this.nestedYOffset);
        switch(action) {
            case 0:
                this.lastMotionY = y;
                this.startNestedScroll(3);
                trackedEvent.recycle();
                // The original event is passed here. The offset was just reset to 0, so it matches
                // the copy.
                return super.onTouchEvent(e);
            case 1:
            case 3:
            case 5:
                this.stopNestedScroll();
                boolean ended = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                return ended;
            case 2:
                // A positive delta means the finger moved up. For example, lastMotionY 500 and y
                // 480 give 20.
                int deltaY = this.lastMotionY - y;
                if (this.dispatchNestedPreScroll(0, deltaY, this.scrollConsumed, this.scrollOffset)) {
                    deltaY -= this.scrollConsumed[1];
                    trackedEvent.offsetLocation(0.0F, (float)this.scrollOffset[1]);
                    this.nestedYOffset += this.scrollOffset[1];
                }

                int oldY = this.getScrollY();
                this.lastMotionY = y - this.scrollOffset[1];
                // Only the top edge is clamped. For example, with oldY 10 and deltaY -30,
                // newScrollY is 0, dyConsumed is -10 and dyUnconsumed is -20, and the parent is
                // offered that remainder.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                if (this.dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, this.scrollOffset)) {
                    this.lastMotionY -= this.scrollOffset[1];
                    trackedEvent.offsetLocation(0.0F, (float)this.scrollOffset[1]);
                    this.nestedYOffset += this.scrollOffset[1];
                }

                // WebView sees the move only when the parent took nothing and did not move this
                // view. Otherwise the event is dropped and false is returned.
                if (this.scrollConsumed[1] == 0 && this.scrollOffset[1] == 0) {
                    // the tracked event may only be recycled after the super call is done with it
                    boolean handled = super.onTouchEvent(trackedEvent);
                    trackedEvent.recycle();
                    return handled;
                }
        }

        // Actions not listed above, and moves the parent handled, end here without reaching
        // WebView.
        trackedEvent.recycle();
        return false;
    }
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // While the helper is enabled, its nested scroll is stopped before the new value is stored.
        scrollingChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollingChildHelper.isNestedScrollingEnabled();
    }
    /**
     * Flings are only forwarded to the helper. onTouchEvent never calls these methods.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollingChildHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollingChildHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
