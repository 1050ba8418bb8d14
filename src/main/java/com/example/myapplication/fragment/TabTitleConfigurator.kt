/*
 * Labels each tab from HistoryFragment.titles by position. Position 0 gets scan, and a position
 * beyond the array throws.
 */
package com.example.myapplication.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class TabTitleConfigurator(private val fragment: HistoryFragment) :
    TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.titles[position])
    }
}
