/*
 * Replaces the batch screen's list contents with the given codes, then refreshes its header,
 * title, empty state and action button before hiding the loading indicator.
 */
package com.example.myapplication.ui

import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeSource
import kotlinx.coroutines.CoroutineScope
import app.qr.render.MyCode

class BatchCodesUpdateLambda(val activity: BatchCodesActivity, val codes: ArrayList<MyCode>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.adapter.items as ArrayList<MyCode>).apply {
            clear()
            addAll(codes)
            activity.adapter.notifyDataSetChanged()
        }

        activity.updateHeader()

        activity.binding.backButton.setOnClickListener(BatchCodesClickListener(activity, 0))

        activity.binding.titleView.text = activity.myCode.name

        activity.updateEmptyState()

        // Only SCAN codes get the scan icon; every other source shows the create icon.
        if (activity.myCode.source == MyCodeSource.SCAN) {
            activity.binding.fab.setImageResource(R.drawable.ic_scan)
        } else {
            activity.binding.fab.setImageResource(R.drawable.ic_create)
        }

        activity.binding.fab.setOnClickListener(BatchCodesClickListener(activity, 1))
        activity.hideLoading()
    }
}
