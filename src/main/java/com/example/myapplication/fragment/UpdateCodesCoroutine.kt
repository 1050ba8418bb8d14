/*
 * Replaces the adapter's items in place with the given codes, then refreshes the whole list and
 * the empty state.
 */
package com.example.myapplication.fragment

import app.qr.render.MyCode

fun HistoryCodesFragment.updateCodesCoroutine(scanCodes: MutableList<MyCode>) {
    (this@updateCodesCoroutine.adapter.items as ArrayList<MyCode>).clear()
    (this@updateCodesCoroutine.adapter.items as ArrayList<MyCode>).addAll(scanCodes)
    this@updateCodesCoroutine.adapter.notifyDataSetChanged()
    this@updateCodesCoroutine.updateEmptyState()
}
