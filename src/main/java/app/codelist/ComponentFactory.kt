package app.codelist

import android.graphics.drawable.GradientDrawable

import androidx.room.Room

import app.barcode.util.ColorGenerator

import com.example.myapplication.MyApplication
import com.example.myapplication.core.MyColorDatabase
import com.example.myapplication.ui.LanguageActivity

import kotlin.jvm.functions.Function0
import kotlin.text.CharDirectionality

/**
 * Each selector value picks the object that invoke() builds. Any value other than 0 to 5,
 * including a negative one, falls to the else branch.
 */
class ComponentFactory(val selector: Int): Function0<Any?> {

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
                // Saved solid colours, newest first.
                ColorGenerator.colorDao.getSolidColors()
            }

            4 -> {
                ColorGenerator.colorDao.getGradientColors()
            }

            5 -> {
                val state = LanguageActivity.state
                // The value read is unused, and this branch always returns Unit.
                Unit
            }

            else -> {
                CharDirectionality.Hello()
            }
        }
    }
}
