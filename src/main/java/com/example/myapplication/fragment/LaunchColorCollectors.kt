/*
 * Starts the selected-colour, solid-colour and template-colour collections for a designer colour
 * fragment. The function returns as soon as the three coroutines are launched. They end when the
 * given scope is cancelled or when their flows complete.
 */
package com.example.myapplication.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the fragment's three collectors in the given scope.
 */
fun launchColorCollectors(
    lifecycleScope: CoroutineScope,
    fragment: BaseQrDesignerColorFragment
) {
    // Each collector gets its own coroutine, so one suspended collection never blocks the other
    // two.
    lifecycleScope.run {
        launch {
            SelectedColorCollector(fragment).collectColors()
        }
        launch {
            SolidColorListCollector(fragment).collectColors()
        }
        launch {
            GradientColorListCollector(fragment).collectTemplates()
        }
    }
}
