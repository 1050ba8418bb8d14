/*
 * Updates the onboarding indicators when a page is selected. Only the current page's dot is
 * tinted. An enabled next button reads start on the last page and next on the others.
 */
package com.example.myapplication.ui

import android.content.res.ColorStateList
import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.R
import app.ads.ActivityAction

class OnboardingPageListener(private val activity: UserGuidanceActivity) : ViewPager2.OnPageChangeCallback() {
  /**
   * Lazy, so ActivityAction runs once, on the first page selection. The cast throws if the result
   * is not a ColorStateList.
   */
  private val tintList: ColorStateList by lazy { ActivityAction(activity, 9)() as ColorStateList }

  override fun onPageSelected(position: Int) {
    activity.binding.apply {
      dot0.backgroundTintList = if (position == 0) tintList else null

      dot1.backgroundTintList = if (position == 1) tintList else null

      dot2.backgroundTintList = if (position == 2) tintList else null

      if (activity.binding.tvNext.isEnabled)
          tvNext.setText(if (position == 2) R.string.start else R.string.next)
    }
  }
}
