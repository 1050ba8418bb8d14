/*
 * Starts, in the caller's scope, a coroutine that collects the background image for the fragment;
 * run returns at once, and the collection lasts as long as that scope.
 */
package com.example.myapplication.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BackgroundLaunchCoroutine(
    private val fragment: QrDesignerBackgroundFragment
) {

    fun run(
        scope: CoroutineScope
    ) {
        scope.launch {
            BackgroundCollectLambda(fragment).collectImage()
        }
    }
}
