/*
 * Copies the pager's position into the bottom navigation bar.
 */
package androidx.viewpager2.adapter

import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.ui.MainActivity

/** The main screen's page-change callback: the page shown selects its bottom-navigation item. */
class MainPageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Page indices must match menu item indices; a position with no item makes getItem throw.
        activity.binding.bnveBar.menu.getItem(position).isChecked = true
    }
}
