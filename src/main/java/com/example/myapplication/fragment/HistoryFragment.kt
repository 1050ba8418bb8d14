/*
 * Hosts two history tabs over a ViewPager2. The fragment itself is passed to the pager's adapter,
 * the page-change callback and the tab title strategy. A TabLayoutMediator links tabs and pages
 * from view creation until the view is destroyed.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.example.myapplication.R
import com.example.myapplication.databinding.FragmentHistoryBinding
import com.google.android.material.tabs.TabLayoutMediator

class HistoryFragment : Fragment() {
    private var tabMediator: TabLayoutMediator? = null
    lateinit var binding: FragmentHistoryBinding
    /**
     * Page positions map to titles in this order: 0 is scan, 1 is create.
     */
    val titles = arrayOf(
        R.string.scan,
        R.string.create
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_history, container, false).also {
            // The binding is set here so it is ready before onViewCreated and the callbacks read
            // it.
            binding = FragmentHistoryBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = TabPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(this))
        // The adapter must be set before attach. The mediator is kept for onDestroyView to detach.
        tabMediator = TabLayoutMediator(
            binding.tabs,
            binding.viewPager,
            TabTitleConfigurator(this)
        )
        tabMediator!!.attach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the mediator unlinks the tabs from the pager that belonged to the destroyed
        // view.
        tabMediator?.detach()
    }
}
