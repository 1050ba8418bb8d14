/*
 * Runs when the user picks a color in one of the color lists: it applies the picked data to the
 * view model brush for the fragment's color type, then logs a fire_click analytics event. Both
 * branches set the color the same way; the index only chooses the logged view name, 0 for the
 * solid selector and any other value for the gradient selector.
 */
package com.example.myapplication.fragment

import android.os.Bundle
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import app.analytics.AnalyticsHolder

class ColorSelectionCallback(
    private val fragment: BaseQrDesignerColorFragment,
    private val index: Int
) : (QrColorData) -> Unit {

    override fun invoke(
        data: QrColorData
    ) {
        when (index) {
            0 -> {
                // The brush is looked up on each pick, so it follows whatever getColorType returns
                // at that moment.
                fragment.getViewModel()
                    .brushFor(fragment.getColorType())
                    .setColorData(data)
                // The event is logged after the color is applied, so an exception in setColorData
                // means no event is sent.
                AnalyticsHolder.fireBaseAnalytics.logEvent(
                    "fire_click",
                    Bundle().apply {
                        putString(
                            "page_name",
                            "qr designer"
                        )
                        putString(
                            "view_name",
                            "solid color selector"
                        )
                    })
            }

            else -> {
                fragment.getViewModel()
                    .brushFor(fragment.getColorType())
                    .setColorData(data)
                AnalyticsHolder.fireBaseAnalytics.logEvent(
                    "fire_click",
                    Bundle().apply {
                        putString(
                            "page_name",
                            "qr designer"
                        )
                        putString(
                            "view_name",
                            "gradient color selector"
                        )
                    })
            }
        }
    }
}
