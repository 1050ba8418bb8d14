package com.example.myapplication.ui

import android.content.Intent

class QrDesignerNavigationLambda(private val activity: QrDesignerResultActivity, private val caseIndex: Int): Function1<Boolean, Unit> {
    /**
     * The Boolean is ignored.
     */
    override fun invoke(p: Boolean) {
        // caseIndex 0 shows info; any other value opens MainActivity with params_1 set to 0.
        if (caseIndex == 0) {
            activity.info()
            return
        }
        val intent = Intent(activity, MainActivity::class.java)
        intent.putExtra("params_1", 0)
        activity.startActivity(intent)
    }
}
