package com.example.myapplication.fragment

import lookup.Lookups

class QrColorFlowCollector(
    private val fragment: BaseQrDesignerColorFragment
) {

    /**
     * Suspends for as long as colorStateProvider keeps emitting; each emission goes to
     * ColorListCollector.
     */
    suspend fun collectColors() {
        Lookups
            .colorStateProvider
            .collect(ColorListCollector(fragment, 1))
    }
}
