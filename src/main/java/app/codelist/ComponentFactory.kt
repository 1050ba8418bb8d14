package app.codelist

import android.graphics.drawable.GradientDrawable

import androidx.room.if__2

import app.qrcode.store.ColorDao
import app.qrcode.store.ColorQueryCallable
import app.barcode.util.ColorGenerator

import com.example.myapplication.MyApplication
import com.example.myapplication.core.MyColorDatabase
import com.example.myapplication.core.MyColorDatabase_Impl
import com.example.myapplication.ui.LanguageActivity
import com.example.myapplication.view_model.CombineFlow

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
                androidx.room.transient_.Hello(MyApplication.myself, "my_color_db", MyColorDatabase::class.java)
                    .default__3() as MyColorDatabase
            }

            2 -> {
                ColorGenerator.database.colorDao()
            }

            3 -> {
                val dao: ColorDao = ColorGenerator.colorDao
                // Rows come newest first by descending id. tableNames must name the same table as
                // the query.
                val query = if__2.protected__3(0, "select * from MySolidColor order by id desc")
                val tableNames = arrayOf("MySolidColor")
                val callable = ColorQueryCallable(dao, query, 0)
                val db: MyColorDatabase_Impl = dao.db
                CombineFlow(androidx.room.package__2(db, tableNames, callable, null))
            }

            4 -> {
                val dao: ColorDao = ColorGenerator.colorDao
                val query = if__2.protected__3(0, "select * from MyGradientColor order by id desc")
                val tableNames = arrayOf("MyGradientColor")
                // Same as selector 3 but for MyGradientColor, with 1 instead of 0 as the last
                // callable argument.
                val callable = ColorQueryCallable(dao, query, 1)
                val db: MyColorDatabase_Impl = dao.db
                CombineFlow(androidx.room.package__2(db, tableNames, callable, null))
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
