/*
 * Supplies ViewPager2 pages from one of three sources, picked by the constructor used. The source
 * is either a fixed pair of history tabs or the fragments list of a GuideActivity or MainActivity.
 * The kind field records which one, and both overrides cast source according to it.
 */
package com.example.myapplication.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.myapplication.ui.GuideActivity
import com.example.myapplication.ui.MainActivity

class TabPagerAdapter : FragmentStateAdapter {
    // 0: 历史页签, 1: 引导页, 2: 主页面
    private val kind: Int
    /**
     * Held as Any, so the cast in each override must match kind.
     */
    private val source: Any

    constructor(fragment: Fragment) : super(fragment) {
        kind = 0
        // The two history fragments are made once, with the adapter, and returned as they are for
        // positions 0 and 1.
        source = arrayOf<HistoryCodesFragment>(ScanCodeFragment(), CreateCodesFragment())
    }

    constructor(mainActivity: MainActivity, activity: MainActivity) : super(activity) {
        kind = 2
        source = mainActivity
    }

    constructor(guideActivity: GuideActivity, fragmentActivity: GuideActivity) : super(fragmentActivity) {
        kind = 1
        source = guideActivity
    }

    @Suppress("UNCHECKED_CAST")
    override fun createFragment(position: Int): Fragment {
        return when (kind) {
            0 -> (source as Array<HistoryCodesFragment>)[position]
            1 -> (source as GuideActivity).fragments[position]
            else -> (source as MainActivity).fragments[position]
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getItemCount(): Int {
        // 返回页面总数
        return when (kind) {
            0 -> (source as Array<HistoryCodesFragment>).size
            1 -> (source as GuideActivity).fragments.size
            else -> (source as MainActivity).fragments.size
        }
    }
}
