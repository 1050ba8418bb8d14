/*
 * Each call runs the shared RoomSQLiteQuery, copies every row into a new list, and closes the
 * cursor in finally, even when a column lookup or a parse throws. The query object is reused
 * across calls and released only when this callable is finalized.
 */
package app.qrcode.store

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import java.util.concurrent.Callable

/**
 * Runs one colour list query of ColorDao each time its Flow is (re)evaluated. kind 0 reads
 * MySolidColor rows, any other kind MyGradientColor rows.
 */
class ColorQueryCallable(
  private val dao: ColorDao,
  private val query: RoomSQLiteQuery,
  private val kind: Int
) : Callable<List<Any>> {
  override fun call(): List<Any> {
    val cursor = dao.db.query(query)
    try {
      val result = ArrayList<Any>(cursor.count)
      // Columns are located by name and a missing one throws, so the table must keep these column
      // names.
      val id = getColumnIndexOrThrow(cursor, "id")
      if (kind == 0) {
        val color = getColumnIndexOrThrow(cursor, "solidColor")
        while (cursor.moveToNext()) {
          result.add(MySolidColor(cursor.getLong(id), cursor.getInt(color)))
        }
      } else {
        val start = getColumnIndexOrThrow(cursor, "colorStart")
        val end = getColumnIndexOrThrow(cursor, "colorEnd")
        val orientation = getColumnIndexOrThrow(cursor, "orientation")
        while (cursor.moveToNext()) {
          result.add(
            MyGradientColor(
              cursor.getLong(id), cursor.getInt(start), cursor.getInt(end),
              QrGradientOrientation.valueOf(cursor.getString(orientation))
            )
          )
        }
      }
      return result
    } finally {
      cursor.close()
    }
  }

  protected fun finalize() {
    query.release()
  }
}
