/*
 * Room statement wrapper that supplies one delete query; Room reuses the compiled statement, and
 * an id is bound for each call.
 */
package roomstore

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The shared delete statement of MyCodeDaoImpl.deleteCodes: removes the MyCode row whose id is
 * bound to parameter 1.
 */
class StatementAdapter(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM MyCode WHERE id = ?"
}
