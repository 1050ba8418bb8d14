package app.ui

import androidx.lifecycle.MutableLiveData

object RatingPrompt {

    /** Whether the rating prompt should be shown. */
    val ratingState = MutableLiveData(false)

    /**
     * Same instance as ratingState, not a copy.
     */
    val stateRef: MutableLiveData<Boolean> = ratingState

    fun promptIfNeeded() {
        // Already marked to be shown.
        if (ratingState.value == true) return

        // Without a store there is no prompt.
        val store = MmkvStore.kv ?: return

        // Skip if the user has already rated.
        if (store.getBoolean("already_rated1", false)) return

        //Get the number of times the rating have been shown.
        val times = store.getInt("rating_show_times1", 0)

        // If it never displayed before.
        if (times == 0) {
            ratingState.value = true
            return
        }

        val lastShownTime = store.getLong("last_show_rating_time1", 0L)

        // A missing timestamp reads as 0, so diff is the whole epoch time and passes both checks.
        val diff = System.currentTimeMillis() - lastShownTime

        // After one showing, wait over 1 day (86,400,000 ms); after more, wait over 2 days.
        if (times == 1 && diff > 86400000L) ratingState.value = true
        else if (diff > 86400000L * 2) ratingState.value = true
    }
}
