/*
 * Keeps the fragment's logo in step with the view model by passing every Drawable or null from
 * firstImage to renderLogoState within the given scope.
 */
package com.example.myapplication.fragment

import android.graphics.drawable.Drawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LogoImageObserver(
    private val fragment: QrDesignerLogoFragment,
    private val scope: CoroutineScope
) {
    /**
     * A StateFlow hands its current value to a new collector, so the logo renders once right away.
     * Calling this twice runs two collectors.
     */
    fun launchObserve() {
        // Each emitted state re-renders the logo until the flow ends or the scope is cancelled.
        scope.launch {
            (fragment.viewModel.logoState.firstImage as StateFlow<Drawable?>).collect { state ->
                fragment.renderLogoState(state)
            }
        }
    }
}
