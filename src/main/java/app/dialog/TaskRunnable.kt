package app.dialog

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.example.myapplication.ui.CodeStyleActivity
import com.example.myapplication.ui.LanguageActivity
import com.example.myapplication.ui.UserGuidanceActivity
import com.google.android.material.tabs.TabLayout
import dimens.dp

/**
 * Runnable that performs one of several posted actions on [target], selected by [kind].
 */
class TaskRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    /**
     * Each kind casts target to a fixed type, and a mismatched target throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            15 -> {
                val btn = GradientDrawable()
                val t = target as CodeStyleActivity
                // The indicator is 5dp shorter than the tab strip, e.g. 150 px minus 15 px at
                // density 3 gives 135 px.
                val ttb = (t.binding.tabLayout as TabLayout).height - 5.0f.dp
                btn.setSize(-1, ttb)
                // A corner radius equal to the height, which is at least half of it, fully rounds
                // both ends.
                btn.cornerRadius = ttb.toFloat()
                (t.binding.tabLayout as TabLayout).setSelectedTabIndicator(btn)
            }

            16 -> {
                val t = target as LanguageActivity

                // No views are touched once the activity is finishing.
                if (t.isFinishing) {
                    return
                }

                t.binding.tvNext.visibility = View.VISIBLE
                t.binding.pbLoading.visibility = View.INVISIBLE
            }

            17 -> {
                // A second after an advance, the next button and swiping work again.
                (target as UserGuidanceActivity).binding.apply {
                    tvNext.isEnabled = true
                    guidance.isUserInputEnabled = true
                }
            }
        }
    }

}
