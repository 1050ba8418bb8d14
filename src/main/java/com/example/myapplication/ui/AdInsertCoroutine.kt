/*
 * Inserts native-ad pages into the guide pager, then hides the loading indicator.
 */
package com.example.myapplication.ui

import app.ads.AppOpenAdHolder
import app.ads.NativeAdRegistry
import com.example.myapplication.fragment.GuideNativeAdFragment

internal suspend fun GuideActivity.adInsertCoroutine() {
    // Both index 0 and 1 are read, so at least two loaders are required.
    val notEmpty = synchronized(NativeAdRegistry, block = { NativeAdRegistry.adLoaders.size > 1 })
    if (notEmpty) {
        val ad1 = NativeAdRegistry.adLoaders[0]
        val ad2 = NativeAdRegistry.adLoaders[1]
        if (ad1.nativeAd != null && AppOpenAdHolder.adsEnabled.get()) {
            val fragment = GuideNativeAdFragment().also { it.nativeAdLoader = ad1 }
            this.fragments.add(1, fragment)
            this.pageAdapter.notifyItemInserted(1)
        }
        if (ad2.nativeAd != null && AppOpenAdHolder.adsEnabled.get()) {
            val fragment = GuideNativeAdFragment().also { it.nativeAdLoader = ad2 }
            val index = this.fragments.size - 1
            this.fragments.add(index, fragment)
            // Size minus two equals the insert index: 5 pages insert at 4 and notify 4, so the
            // last page stays last.
            this.pageAdapter.notifyItemInserted(this.fragments.size - 2)
        }
    }
    this.hideLoading()
}
