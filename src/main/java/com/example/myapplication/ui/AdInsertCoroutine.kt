package com.example.myapplication.ui

import ads.AdManager
import ads.AdsState
import com.example.myapplication.fragment.GuideNativeAdFragment

internal suspend fun GuideActivity.adInsertCoroutine() {
    // Loaders 0 and 1 are both read below, so more than one must exist; the lock guards the shared
    // list.
    val notEmpty = synchronized(AdManager, block = { AdManager.loaders.size > 1 })
    if (notEmpty) {
        val ad1 = AdManager.getLoader(0)
        val ad2 = AdManager.getLoader(1)
        if (ad1.nativeAd != null && AdsState.adsEnabled.get()) {
            val fragment = GuideNativeAdFragment().also { it.loader = ad1 }
            this.fragments.add(1, fragment)
            this.pageAdapter.notifyItemInserted(1)
        }
        if (ad2.nativeAd != null && AdsState.adsEnabled.get()) {
            val fragment = GuideNativeAdFragment().also { it.loader = ad2 }
            // The second ad goes before the last page. With 5 fragments it is added at 4, and size
            // - 2 after the add is also 4.
            val index = this.fragments.size - 1
            this.fragments.add(index, fragment)
            this.pageAdapter.notifyItemInserted(this.fragments.size - 2)
        }
    }
    this.hideLoading()
}
