/*
 * Turns a MyCode into one SQLite upsert row for Room. createQuery gives the statement text, and
 * bind fills its 44 placeholders for each entity. bind builds one flat list whose order must match
 * the column list exactly: 22 fields of the code itself, then 22 qrOptions fields. It then binds
 * each entry by its runtime type.
 */
package app.qrcode.store

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.helpers.AppHelper
import app.qr.render.MyCode

/**
 * Insert adapter of MyCodeDaoImpl for the MyCode table. A row with the id of a stored row replaces
 * it, so callers update a code by inserting it again; id 0 gets a new id.
 */
class MyCodeInsertAdapter(dao: MyCodeDaoImpl, database: RoomDatabase, kind: Int) :
  EntityInsertionAdapter<MyCode>(database) {

  /**
   * nullif(?, 0) binds an id of 0 as NULL, so SQLite picks the row id. This placeholder plus the
   * 43 plain ones match the 44 columns, so adding a column also means raising the repeat count.
   */
  override fun createQuery(): String =
    "INSERT OR REPLACE INTO `MyCode` (`id`,`codeType`,`createTime`,`codeSource`,`rawValue`,`name`," +
      "`content1`,`content2`,`content3`,`content4`,`content5`,`content6`,`content7`,`codeFormat`," +
      "`rawImage`,`barcodeArea`,`qrColor`,`background`,`bgColor`,`qrColor2`,`batchId`,`batchChild`," +
      "`qrOptions_padding`,`qrOptions_offsetX`,`qrOptions_offsetY`,`qrOptions_codeShape`," +
      "`qrOptions_darkShape`,`qrOptions_darkColor`,`qrOptions_lightShape`,`qrOptions_lightColor`," +
      "`qrOptions_ballShape`,`qrOptions_ballColor`,`qrOptions_frameShape`,`qrOptions_frameColor`," +
      "`qrOptions_logoFileName`,`qrOptions_logoSize`,`qrOptions_logoPaddingType`," +
      "`qrOptions_logoPaddingValue`,`qrOptions_logoShape`,`qrOptions_logoScale`," +
      "`qrOptions_logoBackgroundColor`,`qrOptions_backgroundFileName`,`qrOptions_backgroundScale`," +
      "`qrOptions_backgroundColor`) VALUES (nullif(?, 0)" + ",?".repeat(43) + ")"

  override fun bind(statement: SupportSQLiteStatement, entity: MyCode) {
    val values = mutableListOf<Any?>(
      entity.id.toLong(), entity.codeType.name, entity.createTime, entity.source.name, entity.rawValue,
      entity.name, entity.content1, entity.content2, entity.content3, entity.content4, entity.content5,
      entity.content6, entity.content7, entity.codeFormat, entity.rawImage,
      AppHelper.rectToString(entity.barcodeArea), entity.qrColor, entity.background?.toLong(),
      entity.bgColor, entity.qrColor2, entity.batchId.toLong(), entity.batchCount.toLong(),
    )
    // A missing qrOptions still fills its 22 columns, with NULL, so positions 23 to 44 never
    // shift.
    values.addAll(entity.qrOptions?.let {
      listOf<Any?>(
        it.padding, it.offsetX, it.offsetY, AppHelper.shapeTypeName(it.codeShape),
        AppHelper.shapeTypeName(it.darkShape), it.darkColor, AppHelper.shapeTypeName(it.lightShape),
        it.lightColor, AppHelper.shapeTypeName(it.ballShape), it.ballColor,
        AppHelper.shapeTypeName(it.frameShape), it.frameColor, it.logoFileName, it.logoSize,
        it.logoPaddingType.name, it.logoPaddingValue, AppHelper.shapeTypeName(it.logoShape),
        it.logoScale.name, it.logoBackgroundColor, it.backgroundFileName, it.backgroundScale.name,
        it.backgroundColor,
      )
    } ?: List(22) { null })
    // SQLite parameters count from 1, so list index 0 binds to the id placeholder. Enum names and
    // the rect arrive as strings, and any value that is not null, Long or Float is bound as a
    // String.
    values.forEachIndexed { i, value ->
      when (value) {
        null -> statement.bindNull(i + 1)
        is Long -> statement.bindLong(i + 1, value)
        is Float -> statement.bindDouble(i + 1, value.toDouble())
        else -> statement.bindString(i + 1, value as String)
      }
    }
  }
}
