/*
 * Adapts an ActivityAction to a transition listener: the action runs each time the transition
 * reports its end, and every other callback does nothing.
 */
package com.example.myapplication.ui

import androidx.transition.Transition
import app.ads.ActivityAction

class OnTransitionEndListener(
    val action: ActivityAction
) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {
        action.invoke()
    }

    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
