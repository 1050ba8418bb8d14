package com.example.myapplication.fragment

/**
 * Shows each new background image in the fragment.
 */
class BackgroundCollectLambda(
    val fragment: QrDesignerBackgroundFragment,
) {

    // Collects the background image state for as long as the coroutine runs.
    suspend fun collectImage() {
        fragment.viewModel.backgroundState.image.collect { fragment.showImage(it) }
    }
}
