/*
 * Resumes SplashActivity.waitForAdInit. When awaited work completes, invokeSuspend records the
 * result and calls waitForAdInit again on the same owner, passing this object as its continuation.
 */
package com.example.myapplication.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state for SplashActivity.waitForAdInit.
@Suppress(
    "unused",
    "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS",
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
)
class SplashTryContinuation(
    val owner: SplashActivity,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var `L$0`: SplashActivity? = null

    var `J$0`: Long = 0

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        // Returns COROUTINE_SUSPENDED if waitForAdInit suspends again, or its result otherwise.
        return SplashActivity::waitForAdInit.startCoroutineUninterceptedOrReturn(owner, this)
    }
}
