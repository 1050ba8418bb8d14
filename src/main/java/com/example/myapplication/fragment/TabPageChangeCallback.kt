/*
 * Selects the tab matching each newly selected page. Nothing is selected when getTabAt returns
 * null, and scroll events are ignored.
 */
package com.example.myapplication.fragment

import androidx.viewpager2.widget.ViewPager2

internal class TabPageChangeCallback(private val fragment: HistoryFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding.tabs.getTabAt(position)?.select()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
