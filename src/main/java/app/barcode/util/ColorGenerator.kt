package app.barcode.util

import app.codelist.ComponentFactory
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import app.qrcode.store.ColorDao
import com.example.myapplication.core.MyColorDatabase
import com.example.myapplication.model.qr_designer.type_conversion.QrColorData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

object ColorGenerator {
    /**
     * Each DAO is fetched from ComponentFactory once, on first use, not when the object loads.
     */
    val database by lazy { ComponentFactory(1)() as MyColorDatabase }
    val colorDao by lazy { ComponentFactory(2)() as ColorDao }

    /** The saved solid colours, newest first. */
    val colorStateProvider by lazy {
        ComponentFactory(3)() as Flow<List<MySolidColor>>
    }

    /** The saved gradients, newest first. */
    val templateProvider by lazy { ComponentFactory(4)() as Flow<List<MyGradientColor>> }


    /**
     * Stores a solid color built from [data] and returns the new row id.
     */
    suspend fun generateSolid(data: QrColorData) = withContext(Dispatchers.IO) {
        // A null colorStart throws inside runCatching, so callers get a failed Result, not an
        // exception.
        runCatching {
            colorDao.insertSolid(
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
    suspend fun generateGradient(data: QrColorData) = withContext(Dispatchers.IO) {
        // Any null colorStart, colorEnd or orientation fails the Result before insertGradient
        // runs.
        runCatching {
            val request = MyGradientColor(
                0L,
                colorStart= data.colorStart!!,
                colorEnd = data.colorEnd!!,
                orientation = data.orientation!!,
            )

            colorDao.insertGradient(request)
        }
    }
}
