/*
 * Gives a star a pressed look: ACTION_DOWN clears its padding so it draws larger, and ACTION_UP or
 * ACTION_CANCEL restores the dialog's starPadding on every side.
 */
package com.example.myapplication.dialog

import android.view.MotionEvent
import android.view.View

class StarTouchListener(private val ratingDialog: RatingDialog) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> v!!.setPadding(0, 0, 0, 0)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v!!.setPadding(ratingDialog.starPadding, ratingDialog.starPadding, ratingDialog.starPadding, ratingDialog.starPadding)
        }
        // Returning false leaves the event unconsumed, so the view's click listener still fires.
        return false
    }
}
