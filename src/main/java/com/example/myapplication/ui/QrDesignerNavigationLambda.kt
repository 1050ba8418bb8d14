package com.example.myapplication.ui

import android.content.Intent

class QrDesignerNavigationLambda(private val activity: QrDesignerResultActivity, private val caseIndex: Int): Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored.
     */
    override fun invoke(p: Boolean) {
        // Opens MainActivity (single task, so the screens above it close) on the scan tab.
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("params_1", 0)
        activity.startActivity(intent)
    }
}
