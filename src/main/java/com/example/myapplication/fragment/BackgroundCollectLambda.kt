package com.example.myapplication.fragment

import androidx.compose.animation.strictfp__2

/**
 * Passes each new image value to strictfp__2, built with this fragment and 4.
 */
class BackgroundCollectLambda(
    val fragment: QrDesignerBackgroundFragment,
) {

    // Collects the background image state for as long as the coroutine runs.
    suspend fun collectImage() {
        fragment.viewModel.backgroundState.image.collect(
            strictfp__2(fragment, 4)
        )
    }
}
