/*
 * Feeds template colours from ColorGenerator into the designer colour fragment through a
 * ColorListCollector. The call suspends for as long as the template flow is being collected.
 */
package com.example.myapplication.fragment

import app.barcode.util.ColorGenerator

class GradientColorListCollector(
    val fragment: BaseQrDesignerColorFragment,
) {

    /**
     * Collects template colors with collector mode 2, unlike mode 0 for own colors.
     */
    suspend fun collectTemplates() {
        ColorGenerator.templateProvider.collect(
            ColorListCollector(fragment, 2)
        )
    }
}
