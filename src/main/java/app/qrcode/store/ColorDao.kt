/*
 * Both tables follow the same path. Inserts go through an EntityInsertionAdapter inside a blocking
 * transaction opened by insert. Reads hand a RoomSQLiteQuery to ColorQueryCallable, which
 * CoroutinesRoom runs to refill the Flow. The kind number passed to the callable, 0 or 1, selects
 * the row type it builds.
 */
package app.qrcode.store

import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import com.example.myapplication.core.MyColorDatabase_Impl
import kotlinx.coroutines.flow.Flow

/**
 * DAO of my_color_db: stores the user's solid and gradient colours and lists each kind newest
 * first as a Flow that emits again whenever its table changes.
 */
class ColorDao(@JvmField val db: MyColorDatabase_Impl) {
  private val solidInsert = object : EntityInsertionAdapter<MySolidColor>(db) {
    // INSERT OR REPLACE with nullif(?, 0): an id of 0 binds as NULL, so SQLite assigns a new row
    // id, while any other id replaces the row that already has it.
    override fun createQuery() = "INSERT OR REPLACE INTO `MySolidColor` (`id`,`solidColor`) VALUES (nullif(?, 0),?)"

    override fun bind(statement: SupportSQLiteStatement, entity: MySolidColor) {
      statement.bindLong(1, entity.id)
      // The Int colour widens to Long with its sign. An opaque colour such as 0xFF000000.toInt(),
      // which is -16777216, is therefore stored as a negative number and read back whole by
      // getInt.
      statement.bindLong(2, entity.solidColor.toLong())
    }
  }

  private val gradientInsert = object : EntityInsertionAdapter<MyGradientColor>(db) {
    override fun createQuery() =
      "INSERT OR REPLACE INTO `MyGradientColor` (`id`,`colorStart`,`colorEnd`,`orientation`) VALUES (nullif(?, 0),?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: MyGradientColor) {
      statement.bindLong(1, entity.id)
      statement.bindLong(2, entity.colorStart.toLong())
      statement.bindLong(3, entity.colorEnd.toLong())
      // The orientation is stored by its enum name, which ColorQueryCallable parses back with
      // valueOf, so renaming a QrGradientOrientation constant stops old rows from loading.
      statement.bindString(4, entity.orientation.name)
    }
  }

  fun insertSolid(color: MySolidColor): Long = insert { solidInsert.insertAndReturnId(color) }

  fun insertGradient(color: MyGradientColor): Long = insert { gradientInsert.insertAndReturnId(color) }

  private inline fun insert(block: () -> Long): Long {
    // This must run outside any suspending Room transaction; the assertion checks that before the
    // transaction begins.
    db.assertNotSuspendingTransaction()
    db.beginTransaction()
    try {
      val rowId = block()
      // This line is reached only if block returns. If block throws, endTransaction runs without
      // this mark and the insert is rolled back.
      db.setTransactionSuccessful()
      return rowId
    } finally {
      db.endTransaction()
    }
  }

  fun getSolidColors(): Flow<List<MySolidColor>> {
    // Rows come newest first by descending id. tableNames must name the same table as
    // the query.
    val query = RoomSQLiteQuery.acquire("select * from MySolidColor order by id desc", 0)
    val tableNames = arrayOf("MySolidColor")
    val callable = ColorQueryCallable(this, query, 0)
    // createFlow is typed by the callable's List<Any>. The cast holds because kind 0 makes the
    // callable add only MySolidColor.
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.createFlow(db, false, tableNames, callable) as Flow<List<MySolidColor>>
  }

  fun getGradientColors(): Flow<List<MyGradientColor>> {
    val query = RoomSQLiteQuery.acquire("select * from MyGradientColor order by id desc", 0)
    val tableNames = arrayOf("MyGradientColor")
    // Same as getSolidColors but for MyGradientColor, with 1 instead of 0 as the last
    // callable argument.
    val callable = ColorQueryCallable(this, query, 1)
    @Suppress("UNCHECKED_CAST")
    return CoroutinesRoom.createFlow(db, false, tableNames, callable) as Flow<List<MyGradientColor>>
  }
}
