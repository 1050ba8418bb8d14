package com.example.myapplication.fragment

class ColorCollectLambda(
    val fragment: BaseQrDesignerColorFragment,
) {

    // Collects the colors of the fragment's color type for as long as the coroutine runs.
    suspend fun collectColors() {
        // The brush is chosen by colorType. Mode 0 differs from the templates' mode 2.
        fragment.viewModel.brushFor(fragment.colorType).colors.collect(
            ColorListCollector(fragment, 0)
        )
    }
}
