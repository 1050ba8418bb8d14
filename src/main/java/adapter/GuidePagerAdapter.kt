/*
 * Supplies the pages of a ViewPager2 and, as a TabLayoutMediator strategy, labels its tabs. kind
 * picks the set: 0 gives the four QR designer fragments, whose tab titles come from titles, and
 * any other value gives three UserGuidanceFragment pages.
 */
package adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.myapplication.R
import com.example.myapplication.fragment.QrDesignerBackgroundFragment
import com.example.myapplication.fragment.QrDesignerEyeFragment
import com.example.myapplication.fragment.QrDesignerLogoFragment
import com.example.myapplication.fragment.QrDesignerPrimaryFragment
import com.example.myapplication.fragment.UserGuidanceFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Pages of a pager, chosen by [kind]: 0 the QR designer's four pages (primary, eye, logo,
 * background), titled on their tabs; 1 the three user guidance pages.
 */
class GuidePagerAdapter(private val activity: FragmentActivity, private val kind: Int) :
    FragmentStateAdapter(activity), TabLayoutMediator.TabConfigurationStrategy {

    private val titles = intArrayOf(R.string.primary, R.string.eye, R.string.logo, R.string.background)

    /**
     * With kind 0 the count follows titles, which gives 4. Otherwise it is fixed at 3.
     */
    override fun getItemCount() = if (kind == 0) titles.size else 3

    override fun createFragment(position: Int): Fragment = if (kind == 0) {
        // Position 3, and any position beyond 2, gets the background fragment.
        when (position) {
            0 -> QrDesignerPrimaryFragment()
            1 -> QrDesignerEyeFragment()
            2 -> QrDesignerLogoFragment()
            else -> QrDesignerBackgroundFragment()
        }
    } else {
        // Each guidance page receives its own index under the "position" argument, so one fragment
        // class can show all three pages.
        UserGuidanceFragment().apply { arguments = bundleOf("position" to position) }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // The title is looked up by position in titles, so only positions 0 to 3 resolve.
        tab.text = activity.getString(titles[position])
    }
}
