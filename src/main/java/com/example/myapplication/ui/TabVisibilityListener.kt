/*
 * Shows only the view whose list index matches the selected tab's position, hiding the rest.
 */
package com.example.myapplication.ui

class TabVisibilityListener(
    private val views: ArrayList<android.view.View>
) : com.google.android.material.tabs.TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab) {
        for (view in views) {
            view.visibility = android.view.View.INVISIBLE
        }
        // Views must align with tabs by index; INVISIBLE keeps the hidden views' layout space.
        views[tab.position].visibility = android.view.View.VISIBLE
    }

    override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
    }

    override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab) {
    }
}
