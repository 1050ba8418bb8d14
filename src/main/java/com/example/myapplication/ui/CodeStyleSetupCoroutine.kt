package com.example.myapplication.ui

import adapter.GuidePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wires the style guide screen: back and next buttons, a pager with tabs, and a launched setup
 * coroutine.
 */
class CodeStyleSetupCoroutine(private val activity: CodeStyleActivity)  {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        activity.binding.backButton.setOnClickListener(CodeStyleClickListener(activity, 0))

        activity.binding.saveButton.setOnClickListener(CodeStyleClickListener(activity, 1))
        // The view model is built from savedOptions, which is set by now; the pages share it.
        activity.viewModel

        val mediatorCallback = GuidePagerAdapter(activity, 0)
        activity.binding.viewPager.adapter = mediatorCallback
        val mainContext = TabLayoutMediator(
            activity.binding.tabLayout,
            activity.binding.viewPager,
            mediatorCallback
        )
        // TabLayoutMediator requires the pager adapter to be set before attach, so this order
        // matters.
        mainContext.attach()

        // Swiping is off, so the pager moves only through code.
        activity.binding.viewPager.isUserInputEnabled = false
        activity.lifecycleScope.launch { CodeStyleCollectLambda(activity)() }
        // Existing options are returned as they are; otherwise they are loaded first.
        activity.myCode.qrOptions?.let { return it }
        // Runs only when qrOptions is null; Unit is returned after loading.
        activity.loadBitmap()
        return Unit
    }
}
