/*
 * Passes every color list from the brush for the fragment's color type to a ColorListCollector in
 * mode 0, suspending the caller until collection stops.
 */
package com.example.myapplication.fragment

class SelectedColorCollector(
    val fragment: BaseQrDesignerColorFragment,
) {

    // Collects the colors of the fragment's color type for as long as the coroutine runs.
    suspend fun collectColors() {
        // The brush is chosen by colorType. Mode 0 differs from the templates' mode 2.
        fragment.getViewModel().brushFor(fragment.getColorType()).colorStateFlow.collect(
            ColorListCollector(fragment, 0)
        )
    }
}
