package com.example.myapplication.ui

import android.content.res.ColorStateList
import androidx.viewpager2.widget.ViewPager2
import com.example.myapplication.R
import common.Runnable

class OnboardingPageListener(private val activity: UserGuidanceActivity) : ViewPager2.OnPageChangeCallback() {
  /**
   * The tint is created lazily on first use, then shared by all three indicators.
   */
  private val tintList: ColorStateList by lazy(Runnable(activity, 9))

  override fun onPageSelected(position: Int) {
    activity.binding.apply {
      secondaryView.backgroundTintList = if (position == 0) tintList else null

      tertiaryView.backgroundTintList = if (position == 1) tintList else null

      quaternaryView.backgroundTintList = if (position == 2) tintList else null

      // The label changes only while the button is enabled; page 2 is the last page and shows
      // start.
      if (activity.binding.nextButton.isEnabled)
          nextButton.setText(if (position == 2) R.string.start else R.string.next)
    }
  }
}
