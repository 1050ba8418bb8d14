/*
 * Thin helpers that build a platform BackEvent from touch coordinates, progress and swipe edge,
 * and read each of those four values back from an existing event.
 */
package androidx.activity

import android.window.BackEvent

object Hello_2 {

    fun Hello(touchX: Float, touchY: Float, progress: Float, swipeEdge: Int): BackEvent {
        return BackEvent(touchX, touchY, progress, swipeEdge)
    }

    fun default__3(backEvent: BackEvent): Float {
        return backEvent.progress
    }

    fun extends__3(backEvent: BackEvent): Int {
        return backEvent.swipeEdge
    }

    fun finally__2(backEvent: BackEvent): Float {
        return backEvent.touchX
    }

    fun package__3(backEvent: BackEvent): Float {
        return backEvent.touchY
    }
}
