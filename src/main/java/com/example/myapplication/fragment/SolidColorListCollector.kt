/*
 * Feeds ColorGenerator's shared color stream to a ColorListCollector in mode 1. Unlike
 * SelectedColorCollector, the source ignores the fragment's color type.
 */
package com.example.myapplication.fragment

import app.barcode.util.ColorGenerator

class SolidColorListCollector(
    private val fragment: BaseQrDesignerColorFragment
) {

    /**
     * Suspends for as long as colorStateProvider keeps emitting; each emission goes to
     * ColorListCollector.
     */
    suspend fun collectColors() {
        ColorGenerator
            .colorStateProvider
            .collect(ColorListCollector(fragment, 1))
    }
}
