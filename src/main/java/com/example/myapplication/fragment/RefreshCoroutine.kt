/*
 * Redraws a CreateBatchFragment's batch views by calling its updateBatchViews.
 */
package com.example.myapplication.fragment

fun CreateBatchFragment.refreshCoroutine() {
    this@refreshCoroutine.updateBatchViews()
}
