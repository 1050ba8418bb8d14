/*
 * Click handler shared by two kinds of rows: the star images in the rating dialog and the entries
 * in the language list. The position and view type are fixed when the listener is built, so it
 * always reports that position. For a star it updates the dialog's rating, the star opacities, the
 * message and the button. For a language it moves the adapter's selection.
 */
package com.example.myapplication.dialog

import android.view.View
import android.widget.ImageView
import com.example.myapplication.R
import com.example.myapplication.ui.LanguageAdapter

/**
 * viewType 0 casts target to RatingDialog and any other value to LanguageAdapter. A mismatched
 * pairing throws ClassCastException.
 */
class ChoiceClickListener(private val position: Int, private val viewType: Int, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> {
                // Positions are zero-based, so the first star gives rating 1.
                val rating = position + 1
                (target as RatingDialog).let {
                    // Tapping the current rating again skips the redraw but still enables the
                    // button below.
                    if (it.currentRating != rating) {
                        it.currentRating = rating
                        val group = it.binding!!.starGroup
                        // Stars below the rating are opaque and the rest dimmed. Rating 3 lights
                        // stars 0 to 2 and dims 3 and 4.
                        for (i in 0 until group.childCount) {
                            (group.getChildAt(i) as ImageView).alpha = if (i < it.currentRating) 1f else 0.2f
                        }
                        // Example: rating 4 shows rating_desc_3_4 and leaves the button on the
                        // plain rate label. Any rating outside 1 to 5 falls through to
                        // rating_desc.
                        it.binding!!.message.setText(
                            when (it.currentRating) {
                                1, 2 -> R.string.rating_desc_1_2
                                3, 4 -> R.string.rating_desc_3_4
                                5 -> R.string.rating_desc_5
                                else -> R.string.rating_desc
                            }
                        )
                        // Only a rating of 5 changes the button text.
                        it.binding!!.comment.setText(
                            if (it.currentRating == 5) R.string.rate_on_google else R.string.rate
                        )
                    }
                    it.binding!!.comment.isEnabled = true
                }

            }

            1 -> {
                (target as LanguageAdapter).let {
                    it.selectedIndex = position
                    // notifyDataSetChanged rebinds every row, so both the previously selected row
                    // and the newly selected row redraw against the new selectedIndex.
                    it.notifyDataSetChanged()
                }
            }

            else -> {
                (target as LanguageAdapter).let {
                    it.selectedIndex = position
                    it.notifyDataSetChanged()
                }
            }
        }

    }
}
