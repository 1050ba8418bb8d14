/*
 * Top-level private functions are visible only inside their own file.
 */
package com.example.myapplication.fragment

/**
 * Delegates to updateBatchViews, where all the refresh work happens.
 */
private fun refreshBatchViews(createFragment: CreateBatchFragment) {
    createFragment.updateBatchViews()
}
