package com.example.myapplication.ui

import kotlin.coroutines.Continuation

// Saved state of a suspended CodeStyleActivity.loadBitmap call
class CodeStyleActivityContinuation(
    private val activity: CodeStyleActivity,
    private val completion: Continuation<*>?,
) {
    var savedActivity: CodeStyleActivity? = null
    var result: Any? = null
    var label: Int = 0
    var activityCopy: CodeStyleActivity? = null

    /**
     * Stores the value, sets the top bit of label and runs loadBitmap again.
     */
    suspend fun resume(value: Any?): Any? {
        result = value
        label = label or Int.MIN_VALUE
        return activity.loadBitmap()
    }
}
