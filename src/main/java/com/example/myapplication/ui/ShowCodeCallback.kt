package com.example.myapplication.ui

import com.example.myapplication.core.entity.ActionType
import java.util.Objects
import kotlin.Unit
import repository.CodeRepository

class ShowCodeCallback(
    val activity: ShowCodeActivity,
    val kind: Int,
) : (Any?) -> Any? {

    // kind 决定该实例对应哪个回调
    override fun invoke(value: Any?): Any? {
        // Kind 0 expects a Boolean and forwards to the back-press callback. Any other kind expects
        // an ActionType. A value of the wrong type throws ClassCastException.
        return when (kind) {
            0 -> {
                value as Boolean
                ShowCodeActivity.backPressedCallback(activity)
            }
            else -> {
                val action = value as ActionType
                Objects.toString(action)
                CodeRepository.performAction(activity, activity.myCode, action)
                Unit
            }
        }
    }
}
