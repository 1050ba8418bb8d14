package com.example.myapplication.fragment

import model.MyCode

/**
 * Replaces the whole list rather than merging, so an empty scanCodes clears the screen. The empty
 * state is updated last so it sees the new count. Called on Dispatchers.Main.
 */
fun HistoryCodesFragment.updateCodesCoroutine(scanCodes: MutableList<MyCode>) {
    this@updateCodesCoroutine.adapter.items.clear()
    this@updateCodesCoroutine.adapter.items.addAll(scanCodes)
    this@updateCodesCoroutine.adapter.notifyDataSetChanged()
    this@updateCodesCoroutine.updateEmptyState()
}
