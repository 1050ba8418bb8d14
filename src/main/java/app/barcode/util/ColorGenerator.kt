package app.barcode.util

import app.codelist.ComponentFactory
import app.coroutines.AnalyticsDispatchers
import app.coroutines.withContext
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData

object ColorGenerator {
    /**
     * Each DAO is fetched from ComponentFactory once, on first use, not when the object loads.
     */
    private val solidProvider = lazy { ComponentFactory.provideSolidColorDao() }
    private val gradientProvider = lazy { ComponentFactory.provideColorGradientDao() }

    private val colorStateProvider = lazy {
        ComponentFactory.provideColorDao()
    }

    private val templateProvider = lazy { ComponentFactory.provideTemplateDao() }


    /**
     * Stores a solid color built from [data] and returns the new row id.
     */
    suspend fun generateSolid(data: QrColorData) = withContext(AnalyticsDispatchers.IO) {
        // A null colorStart throws inside runCatching, so callers get a failed Result, not an
        // exception.
        runCatching {
            gradientProvider.value.insertSolid(
                MySolidColor(
                    0L,
                    solidColor = data.colorStart!!
                )
            )
        }
    }


    /**
     * Stores a gradient built from [data] and returns the new row id.
     */
    suspend fun generateGradient(data: QrColorData) = withContext(AnalyticsDispatchers.IO) {
        // Any null colorStart, colorEnd or orientation fails the Result before insertGradient
        // runs.
        runCatching {
            val request = MyGradientColor(
                0L,
                colorStart= data.colorStart!!,
                colorEnd = data.colorEnd!!,
                orientation = data.orientation!!,
            )

            gradientProvider.value.insertGradient(request)
        }
    }
}
