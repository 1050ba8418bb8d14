/*
 * Wraps a ScanResultActivity in two function objects: one passes a chosen ActionType and the
 * activity's myCode to BarcodeUtils.performAction, the other finishes the screen.
 */
package com.example.myapplication.ui

import com.example.myapplication.core.entity.ActionType
import app.barcode.util.BarcodeUtils

/**
 * @description: 结果的动作处理
 */
class ResultActionHandler(private val activity: ScanResultActivity) : (ActionType) -> Unit {

    override fun invoke(type: ActionType) {
        BarcodeUtils.performAction(activity, activity.myCode, type)
    }
}

class ResultBackHandler(private val activity: ScanResultActivity) : (Boolean) -> Unit {

    /**
     * The Boolean is ignored; every call finishes.
     */
    override fun invoke(result: Boolean) {
        activity.finishBackPressed()
    }
}
