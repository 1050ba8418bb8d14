package com.example.myapplication.ui

import com.example.myapplication.core.entity.ActionType
import java.util.Objects
import app.barcode.util.BarcodeUtils

class ShowCodeCallback(
    val activity: ShowCodeActivity,
    val kind: Int,
) : (Any?) -> Unit {

    // kind 决定该实例对应哪个回调
    override fun invoke(value: Any?) {
        // Kind 0 expects a Boolean and closes the screen. Any other kind expects an ActionType. A
        // value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                value as Boolean
                activity.finish()
            }
            else -> {
                val action = value as ActionType
                Objects.toString(action)
                BarcodeUtils.performAction(activity, activity.myCode, action)
            }
        }
    }
}
