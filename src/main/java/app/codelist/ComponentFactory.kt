package app.codelist

import android.graphics.drawable.GradientDrawable

import androidx.room.Room

import app.barcode.util.ColorGenerator

import com.example.myapplication.MyApplication
import com.example.myapplication.core.MyColorDatabase

/**
 * Each selector value picks the object that invoke() builds. Any value other than 0 to 5,
 * including a negative one, falls to the else branch.
 */
class ComponentFactory(val selector: Int): () -> Any? {

    override fun invoke(): Any? {
        return when(selector) {
            0 -> GradientDrawable()

            1 -> {
                Room.databaseBuilder(MyApplication.instance, MyColorDatabase::class.java, "my_color_db")
                    .build()
            }

            2 -> {
                ColorGenerator.database.getColorDao()
            }

            3 -> {
                // Rows come newest first, and the flow emits again whenever the table changes.
                ColorGenerator.colorDao.getSolidColors()
            }

            4 -> {
                // Same as selector 3 but for MyGradientColor.
                ColorGenerator.colorDao.getGradientColors()
            }

            // This branch always returns Unit.
            5 -> Unit

            else -> null
        }
    }
}
