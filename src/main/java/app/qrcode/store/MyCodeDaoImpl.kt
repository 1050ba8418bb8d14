/*
 * Maps rows of the MyCode table to and from MyCode objects through a Room database kept in an
 * untyped slot. The database constructor fills the four slots with the database, an insert
 * adapter, an AppHelper and a statement adapter, and each method later casts the slot it needs
 * back to its concrete type. The two read methods share one row mapping: one reads a single id and
 * the other reads every row of a batch, newest first. The two write methods wrap their work in a
 * transaction that is marked successful only after the work returns.
 */
package app.qrcode.store

import android.database.Cursor
import android.graphics.Rect
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.db.SupportSQLiteStatement
import app.helpers.AppHelper
import app.qr.render.MyCode
import app.qr.render.QrOptions
import com.example.myapplication.core.MyDatabase_Impl
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import java.util.ArrayList
import roomstore.StatementAdapter

// The four slots hold different state depending on which constructor built the object.
class MyCodeDaoImpl {
  /**
   * By constructor this holds the insert adapter or the second view.
   */
  @JvmField
  var primary: Any? = null

  /**
   * By constructor this holds the database or the root view.
   */
  @JvmField
  var host: Any? = null

  /**
   * By constructor this holds an AppHelper or the third view.
   */
  @JvmField
  var secondary: Any? = null

  /**
   * By constructor this holds the deletion StatementAdapter or the fourth view.
   */
  @JvmField
  var tertiary: Any? = null

  /** The database this DAO runs on (the host slot of the database constructor). */
  val database: MyDatabase_Impl
    get() = host as MyDatabase_Impl

  /**
   * Stores each argument in its slot as given, with no type check; host comes first here, unlike
   * the field order. The methods below cast host to MyDatabase_Impl, primary to
   * MyCodeInsertAdapter and tertiary to StatementAdapter, so an object built here with other
   * values fails at that cast on first use.
   */
  constructor(host: Any?, primary: Any?, secondary: Any?, tertiary: Any?) {
    this.host = host
    // Only insertCode reads primary, and only deleteCodes reads tertiary, so each slot needs the
    // right type just for the method that uses it.
    this.primary = primary
    this.secondary = secondary
    this.tertiary = tertiary
  }

  /**
   * Only each code's id reaches the database; every other field of the passed MyCode is ignored. A
   * duplicate id in the vararg binds and executes the same statement twice within the one
   * transaction.
   */
  public fun deleteCodes(vararg codes: MyCode) {
    // beginTransaction here is paired with endTransaction in the outer finally, which runs whatever
    // happens. setTransactionSuccessful is reached only when every delete finishes without throwing, so one failing code
    // skips it for the whole batch.
    val database: RoomDatabase = host as MyDatabase_Impl
    // Room's guard that this blocking call is not made from inside a suspending transaction; it
    // throws before beginTransaction, so nothing is opened that would need ending.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      // The tertiary slot is read as a StatementAdapter and used through its SharedSQLiteStatement
      // type, which supplies the acquire and release pair used below.
      val deletionAdapter: SharedSQLiteStatement = tertiary as StatementAdapter
      // One statement is acquired and reused for every code, with only parameter 1 rebound before
      // each execute. The inner finally hands it back to the adapter before setTransactionSuccessful, and also
      // when a bind or execute throws.
      val statement: SupportSQLiteStatement = deletionAdapter.acquire()
      try {
        // An empty vararg executes nothing, yet setTransactionSuccessful and endTransaction still run.
        for (code in codes) {
          // Parameter indexes are 1-based, so 1 is the statement's first placeholder. The Int id
          // is widened to Long because SQLite binds integers as 64-bit; id 42 binds as 42L.
          statement.bindLong(1, code.id.toLong())
          // execute is used rather than executeUpdateDelete, so no count of changed rows is
          // gathered and the method returns nothing to report one.
          statement.execute()
        }
      } finally {
        deletionAdapter.release(statement)
      }
      database.setTransactionSuccessful()
    } finally {
      // Ending without the success mark undoes every statement already executed in this
      // transaction. For example, if the third of five codes throws, the first two executions are
      // rolled back as well.
      database.endTransaction()
    }
  }

  /**
   * Returns the row whose id equals the argument, mapped to MyCode, or null when the query finds
   * nothing. The cursor and the pooled query are always handed back in the finally, whether
   * mapping succeeds or throws partway through a row.
   */
  public fun getCodeById(id: Int): MyCode? {
    // select * leaves column order to the table, so the mapping below looks each column up by
    // name. An added column is ignored, while a renamed or dropped one makes getColumnIndexOrThrow
    // throw before any row is read.
    val _sql: String = "select * from MyCode where id = ?"
    // RoomSQLiteQuery.acquire takes a query object from Room's shared pool with room for one
    // argument. The release in the finally returns it, so it must not be used after this method
    // returns.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // The single placeholder is index 1; the id is widened to Long for binding.
    _statement.bindLong(_argIndex, id.toLong())
    val database: RoomDatabase = host as MyDatabase_Impl
    // Same blocking-call guard as in deleteCodes, run before the query opens a cursor.
    database.assertNotSuspendingTransaction()
    val _cursorIndexOfId: Int
    // The cursor is opened before the try, and everything that reads it sits inside the try. That
    // way the close and release below run on the normal return and on any exception from the index
    // lookups or the mapping.
    val _cursor: Cursor = database.query(_statement)
    try {
      // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
      // result, so a schema mismatch fails here rather than reading a wrong column.
      _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCodeType: Int = getColumnIndexOrThrow(_cursor, "codeType")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfCodeSource: Int = getColumnIndexOrThrow(_cursor, "codeSource")
      val _cursorIndexOfRawValue: Int = getColumnIndexOrThrow(_cursor, "rawValue")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfContent1: Int = getColumnIndexOrThrow(_cursor, "content1")
      val _cursorIndexOfContent2: Int = getColumnIndexOrThrow(_cursor, "content2")
      val _cursorIndexOfContent3: Int = getColumnIndexOrThrow(_cursor, "content3")
      val _cursorIndexOfContent4: Int = getColumnIndexOrThrow(_cursor, "content4")
      val _cursorIndexOfContent5: Int = getColumnIndexOrThrow(_cursor, "content5")
      val _cursorIndexOfContent6: Int = getColumnIndexOrThrow(_cursor, "content6")
      val _cursorIndexOfContent7: Int = getColumnIndexOrThrow(_cursor, "content7")
      val _cursorIndexOfCodeFormat: Int = getColumnIndexOrThrow(_cursor, "codeFormat")
      val _cursorIndexOfRawImage: Int = getColumnIndexOrThrow(_cursor, "rawImage")
      val _cursorIndexOfBarcodeArea: Int = getColumnIndexOrThrow(_cursor, "barcodeArea")
      val _cursorIndexOfQrColor: Int = getColumnIndexOrThrow(_cursor, "qrColor")
      val _cursorIndexOfBackground: Int = getColumnIndexOrThrow(_cursor, "background")
      val _cursorIndexOfBgColor: Int = getColumnIndexOrThrow(_cursor, "bgColor")
      val _cursorIndexOfQrColor2: Int = getColumnIndexOrThrow(_cursor, "qrColor2")
      val _cursorIndexOfBatchId: Int = getColumnIndexOrThrow(_cursor, "batchId")
      val _cursorIndexOfBatchChild: Int = getColumnIndexOrThrow(_cursor, "batchChild")
      // The qrOptions_ columns hold the fields of one QrOptions flattened into the same row.
      // Further down they are either rebuilt into a single object or, when all of them are NULL,
      // left as a null qrOptions.
      val _cursorIndexOfPadding: Int = getColumnIndexOrThrow(_cursor, "qrOptions_padding")
      val _cursorIndexOfOffsetX: Int = getColumnIndexOrThrow(_cursor, "qrOptions_offsetX")
      val _cursorIndexOfOffsetY: Int = getColumnIndexOrThrow(_cursor, "qrOptions_offsetY")
      val _cursorIndexOfCodeShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_codeShape")
      val _cursorIndexOfDarkShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_darkShape")
      val _cursorIndexOfDarkColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_darkColor")
      val _cursorIndexOfLightShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_lightShape")
      val _cursorIndexOfLightColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_lightColor")
      val _cursorIndexOfBallShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_ballShape")
      val _cursorIndexOfBallColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_ballColor")
      val _cursorIndexOfFrameShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_frameShape")
      val _cursorIndexOfFrameColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_frameColor")
      val _cursorIndexOfLogoFileName: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoFileName")
      val _cursorIndexOfLogoSize: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoSize")
      val _cursorIndexOfLogoPaddingType: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingType")
      val _cursorIndexOfLogoPaddingValue: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingValue")
      val _cursorIndexOfLogoShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoShape")
      val _cursorIndexOfLogoScale: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoScale")
      val _cursorIndexOfLogoBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoBackgroundColor")
      val _cursorIndexOfBackgroundFileName: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundFileName")
      val _cursorIndexOfBackgroundScale: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundScale")
      val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundColor")
      // Assigned exactly once in either branch below: a mapped MyCode or null.
      val _result: MyCode?
      if (_cursor.moveToFirst()) {
        // This branch runs only when moveToFirst found a row; an empty result goes to the else and
        // returns null. If several rows matched, only the first would be read.
        val _tmpId: Int
        // id is read with getInt and has no NULL check; on Android's SQLite cursor a NULL integer
        // reads as 0.
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpCodeType: MyCodeType?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCodeType)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCodeType)
        }
        // Unknown stored names fall back to TEXT.
        _tmpCodeType = try {
          // A NULL codeType gives null here rather than the TEXT fallback. The non-null assertion
          // when MyCode is built then throws, so such a row cannot be read.
          if (_tmp == null) null else MyCodeType.valueOf(_tmp)
        } catch (e: Throwable) {
          // valueOf matches names exactly and is case-sensitive, so any stored text that is not an
          // exact constant name, a lower-case spelling included, lands on TEXT instead of failing
          // the read.
          MyCodeType.TEXT
        }
        val _tmpCreateTime: Long
        // createTime is read as a non-null Long; NULL would read as 0.
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpCodeSource: MyCodeSource?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCodeSource)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCodeSource)
        }
        // Unknown stored names fall back to SCAN.
        _tmpCodeSource = try {
          // The same rule as codeType: a NULL column stays null here and then fails the non-null
          // assertion when MyCode is built.
          if (_tmp_1 == null) null else MyCodeSource.valueOf(_tmp_1)
        } catch (e: Throwable) {
          // Like the TEXT fallback above, this covers only non-NULL text that matches no
          // MyCodeSource constant.
          MyCodeSource.SCAN
        }
        // Each nullable text column from here on is checked with isNull before getString, so SQL
        // NULL becomes Kotlin null and the MyCode field is left empty.
        val _tmpRawValue: String?
        if (_cursor.isNull(_cursorIndexOfRawValue)) {
          _tmpRawValue = null
        } else {
          _tmpRawValue = _cursor.getString(_cursorIndexOfRawValue)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpContent1: String?
        if (_cursor.isNull(_cursorIndexOfContent1)) {
          _tmpContent1 = null
        } else {
          _tmpContent1 = _cursor.getString(_cursorIndexOfContent1)
        }
        val _tmpContent2: String?
        if (_cursor.isNull(_cursorIndexOfContent2)) {
          _tmpContent2 = null
        } else {
          _tmpContent2 = _cursor.getString(_cursorIndexOfContent2)
        }
        val _tmpContent3: String?
        if (_cursor.isNull(_cursorIndexOfContent3)) {
          _tmpContent3 = null
        } else {
          _tmpContent3 = _cursor.getString(_cursorIndexOfContent3)
        }
        val _tmpContent4: String?
        if (_cursor.isNull(_cursorIndexOfContent4)) {
          _tmpContent4 = null
        } else {
          _tmpContent4 = _cursor.getString(_cursorIndexOfContent4)
        }
        val _tmpContent5: String?
        if (_cursor.isNull(_cursorIndexOfContent5)) {
          _tmpContent5 = null
        } else {
          _tmpContent5 = _cursor.getString(_cursorIndexOfContent5)
        }
        val _tmpContent6: String?
        if (_cursor.isNull(_cursorIndexOfContent6)) {
          _tmpContent6 = null
        } else {
          _tmpContent6 = _cursor.getString(_cursorIndexOfContent6)
        }
        val _tmpContent7: String?
        if (_cursor.isNull(_cursorIndexOfContent7)) {
          _tmpContent7 = null
        } else {
          _tmpContent7 = _cursor.getString(_cursorIndexOfContent7)
        }
        val _tmpCodeFormat: String?
        if (_cursor.isNull(_cursorIndexOfCodeFormat)) {
          _tmpCodeFormat = null
        } else {
          _tmpCodeFormat = _cursor.getString(_cursorIndexOfCodeFormat)
        }
        val _tmpRawImage: String?
        if (_cursor.isNull(_cursorIndexOfRawImage)) {
          _tmpRawImage = null
        } else {
          _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage)
        }
        val _tmpBarcodeArea: Rect?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfBarcodeArea)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBarcodeArea)
        }
        // The barcodeArea text, possibly null, goes to AppHelper.parseRect, whose result is stored
        // as given; how null or badly formed text maps to a Rect is decided there.
        _tmpBarcodeArea = AppHelper.parseRect(_tmp_2)
        val _tmpQrColor: Long
        // qrColor is non-nullable in MyCode, so no isNull check is made; a NULL column reads as 0.
        _tmpQrColor = _cursor.getLong(_cursorIndexOfQrColor)
        // background, bgColor and qrColor2 are nullable fields, so each is checked with isNull
        // first and keeps NULL as null instead of collapsing it to 0.
        val _tmpBackground: Int?
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground)
        }
        val _tmpBgColor: Long?
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null
        } else {
          _tmpBgColor = _cursor.getLong(_cursorIndexOfBgColor)
        }
        val _tmpQrColor2: Long?
        if (_cursor.isNull(_cursorIndexOfQrColor2)) {
          _tmpQrColor2 = null
        } else {
          _tmpQrColor2 = _cursor.getLong(_cursorIndexOfQrColor2)
        }
        val _tmpBatchId: Int
        // batchId and batchChild are read as plain Ints with no NULL check, so NULL reads as 0.
        _tmpBatchId = _cursor.getInt(_cursorIndexOfBatchId)
        val _tmpBatchChild: Int
        _tmpBatchChild = _cursor.getInt(_cursorIndexOfBatchChild)
        // The options object is skipped only when all 22 qrOptions_ columns are NULL; one non-NULL
        // column is enough to build it. For example, a row with only qrOptions_padding set enters
        // this branch. Its NULL float columns then read as 0, and the non-null assertions on the
        // parsed types and on the colour strings throw for NULLs there, failing the whole read.
        val _tmpQrOptions: QrOptions?
        if (!(_cursor.isNull(_cursorIndexOfPadding) && _cursor.isNull(_cursorIndexOfOffsetX) &&
                _cursor.isNull(_cursorIndexOfOffsetY) && _cursor.isNull(_cursorIndexOfCodeShape) &&
                _cursor.isNull(_cursorIndexOfDarkShape) && _cursor.isNull(_cursorIndexOfDarkColor) &&
                _cursor.isNull(_cursorIndexOfLightShape) && _cursor.isNull(_cursorIndexOfLightColor) &&
                _cursor.isNull(_cursorIndexOfBallShape) && _cursor.isNull(_cursorIndexOfBallColor) &&
                _cursor.isNull(_cursorIndexOfFrameShape) && _cursor.isNull(_cursorIndexOfFrameColor) &&
                _cursor.isNull(_cursorIndexOfLogoFileName) && _cursor.isNull(_cursorIndexOfLogoSize) &&
                _cursor.isNull(_cursorIndexOfLogoPaddingType) && _cursor.isNull(_cursorIndexOfLogoPaddingValue) &&
                _cursor.isNull(_cursorIndexOfLogoShape) && _cursor.isNull(_cursorIndexOfLogoScale) &&
                _cursor.isNull(_cursorIndexOfLogoBackgroundColor) && _cursor.isNull(_cursorIndexOfBackgroundFileName) &&
                _cursor.isNull(_cursorIndexOfBackgroundScale) && _cursor.isNull(_cursorIndexOfBackgroundColor))) {
          val _tmpPadding: Float
          // The float columns have no isNull check; a NULL reads as 0.0, so a missing offsetX
          // becomes 0f.
          _tmpPadding = _cursor.getFloat(_cursorIndexOfPadding)
          val _tmpOffsetX: Float
          _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX)
          val _tmpOffsetY: Float
          _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY)
          val _tmpCodeShapeType: QrShapeType
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfCodeShape)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCodeShape)
          }
          // Whatever parseShapeType returns, including its answer for null text, is asserted
          // non-null. A null result throws NullPointerException and aborts the whole read, not
          // just this field.
          _tmpCodeShapeType = AppHelper.parseShapeType(_tmp_3)!!
          val _tmpDarkShapeType: QrShapeType?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfDarkShape)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDarkShape)
          }
          // The declared type is nullable, but the assertion means only a non-null shape is ever
          // stored; the same holds for the light and ball shapes below.
          _tmpDarkShapeType = AppHelper.parseShapeType(_tmp_4)!!
          val _tmpDarkColor: String?
          if (_cursor.isNull(_cursorIndexOfDarkColor)) {
            _tmpDarkColor = null
          } else {
            _tmpDarkColor = _cursor.getString(_cursorIndexOfDarkColor)
          }
          val _tmpLightShapeType: QrShapeType?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfLightShape)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLightShape)
          }
          _tmpLightShapeType = AppHelper.parseShapeType(_tmp_5)!!
          val _tmpLightColor: String?
          if (_cursor.isNull(_cursorIndexOfLightColor)) {
            _tmpLightColor = null
          } else {
            _tmpLightColor = _cursor.getString(_cursorIndexOfLightColor)
          }
          val _tmpBallShapeType: QrShapeType?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfBallShape)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfBallShape)
          }
          _tmpBallShapeType = AppHelper.parseShapeType(_tmp_6)!!
          val _tmpBallColor: String?
          if (_cursor.isNull(_cursorIndexOfBallColor)) {
            _tmpBallColor = null
          } else {
            _tmpBallColor = _cursor.getString(_cursorIndexOfBallColor)
          }
          val _tmpFrameShapeType: QrShapeType
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfFrameShape)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfFrameShape)
          }
          _tmpFrameShapeType = AppHelper.parseShapeType(_tmp_7)!!
          val _tmpFrameColor: String?
          if (_cursor.isNull(_cursorIndexOfFrameColor)) {
            _tmpFrameColor = null
          } else {
            _tmpFrameColor = _cursor.getString(_cursorIndexOfFrameColor)
          }
          val _tmpLogoFileName: String?
          if (_cursor.isNull(_cursorIndexOfLogoFileName)) {
            _tmpLogoFileName = null
          } else {
            _tmpLogoFileName = _cursor.getString(_cursorIndexOfLogoFileName)
          }
          val _tmpLogoSize: Float
          // logoSize and logoPaddingValue are floats read like padding, so a NULL becomes 0f.
          _tmpLogoSize = _cursor.getFloat(_cursorIndexOfLogoSize)
          val _tmpLogoPaddingType: QrLogoPaddingType
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfLogoPaddingType)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfLogoPaddingType)
          }
          // Padding type text goes through AppHelper.parseLogoPaddingType, under the same non-null
          // assertion as the shape parsers.
          _tmpLogoPaddingType = AppHelper.parseLogoPaddingType(_tmp_8)!!
          val _tmpLogoPaddingValue: Float
          _tmpLogoPaddingValue = _cursor.getFloat(_cursorIndexOfLogoPaddingValue)
          val _tmpLogoShapeType: QrShapeType
          val _tmp_9: String?
          if (_cursor.isNull(_cursorIndexOfLogoShape)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfLogoShape)
          }
          _tmpLogoShapeType = AppHelper.parseShapeType(_tmp_9)!!
          val _tmpLogoScaleType: QrBitmapScaleType
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfLogoScale)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfLogoScale)
          }
          // Both bitmap scale columns go through AppHelper.parseBitmapScaleType and must yield
          // non-null results.
          _tmpLogoScaleType = AppHelper.parseBitmapScaleType(_tmp_10)!!
          val _tmpLogoBackgroundColor: String?
          if (_cursor.isNull(_cursorIndexOfLogoBackgroundColor)) {
            _tmpLogoBackgroundColor = null
          } else {
            _tmpLogoBackgroundColor = _cursor.getString(_cursorIndexOfLogoBackgroundColor)
          }
          val _tmpBackgroundFileName: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundFileName)) {
            _tmpBackgroundFileName = null
          } else {
            _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName)
          }
          val _tmpBackgroundScaleType: QrBitmapScaleType
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundScale)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfBackgroundScale)
          }
          _tmpBackgroundScaleType = AppHelper.parseBitmapScaleType(_tmp_11)!!
          val _tmpBackgroundColor: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
          }
          // QrOptions is built positionally with 22 arguments in column order, so a change to its
          // parameter order must be mirrored here. The six colour strings are asserted non-null at
          // this point, while the logo and background file names stay nullable.
          _tmpQrOptions = QrOptions(_tmpPadding, _tmpOffsetX, _tmpOffsetY, _tmpCodeShapeType, _tmpDarkShapeType, _tmpDarkColor!!, _tmpLightShapeType, _tmpLightColor!!, _tmpBallShapeType, _tmpBallColor!!, _tmpFrameShapeType, _tmpFrameColor!!, _tmpLogoFileName, _tmpLogoSize, _tmpLogoPaddingType, _tmpLogoPaddingValue, _tmpLogoShapeType, _tmpLogoScaleType, _tmpLogoBackgroundColor!!, _tmpBackgroundFileName, _tmpBackgroundScaleType, _tmpBackgroundColor!!)
        } else {
          _tmpQrOptions = null
        }
        // MyCode is built positionally with 23 arguments, ending with the options object or null.
        // codeType and codeSource are asserted non-null here, which is where NULL values in those
        // two columns make the read throw.
        _result = MyCode(_tmpId, _tmpCodeType!!, _tmpCreateTime, _tmpCodeSource!!, _tmpRawValue, _tmpName, _tmpContent1, _tmpContent2, _tmpContent3, _tmpContent4, _tmpContent5, _tmpContent6, _tmpContent7, _tmpCodeFormat, _tmpRawImage, _tmpBarcodeArea, _tmpQrColor, _tmpBackground, _tmpBgColor, _tmpQrColor2, _tmpBatchId, _tmpBatchChild, _tmpQrOptions)
      } else {
        _result = null
      }
      return _result
    } finally {
      // The cursor is closed before the query is released, and both run on return and on
      // exception, so a failed mapping leaves neither open.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Returns every row whose batchId equals the argument, mapped exactly as in getCodeById, with
   * the newest createTime first. No match gives an empty list. A row that fails to map throws and
   * discards the rows already collected.
   */
  public fun getCodesByBatchId(batchId: Int): ArrayList<MyCode> {
    // Descending createTime means times 100, 300 and 200 come back as 300, 200, 100. SQL sets no
    // order among rows with equal createTime.
    val _sql: String = "select * from MyCode where batchId = ? order by createTime desc"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // batchId is widened to Long and bound to the only placeholder.
    _statement.bindLong(_argIndex, batchId.toLong())
    val database: RoomDatabase = host as MyDatabase_Impl
    database.assertNotSuspendingTransaction()
    val _cursorIndexOfId: Int
    // Opened before the try so that the close and release in the finally cover all reading below,
    // as in getCodeById.
    val _cursor: Cursor = database.query(_statement)
    try {
      // Column indexes are looked up once, before the loop, and reused for every row.
      _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
      val _cursorIndexOfCodeType: Int = getColumnIndexOrThrow(_cursor, "codeType")
      val _cursorIndexOfCreateTime: Int = getColumnIndexOrThrow(_cursor, "createTime")
      val _cursorIndexOfCodeSource: Int = getColumnIndexOrThrow(_cursor, "codeSource")
      val _cursorIndexOfRawValue: Int = getColumnIndexOrThrow(_cursor, "rawValue")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfContent1: Int = getColumnIndexOrThrow(_cursor, "content1")
      val _cursorIndexOfContent2: Int = getColumnIndexOrThrow(_cursor, "content2")
      val _cursorIndexOfContent3: Int = getColumnIndexOrThrow(_cursor, "content3")
      val _cursorIndexOfContent4: Int = getColumnIndexOrThrow(_cursor, "content4")
      val _cursorIndexOfContent5: Int = getColumnIndexOrThrow(_cursor, "content5")
      val _cursorIndexOfContent6: Int = getColumnIndexOrThrow(_cursor, "content6")
      val _cursorIndexOfContent7: Int = getColumnIndexOrThrow(_cursor, "content7")
      val _cursorIndexOfCodeFormat: Int = getColumnIndexOrThrow(_cursor, "codeFormat")
      val _cursorIndexOfRawImage: Int = getColumnIndexOrThrow(_cursor, "rawImage")
      val _cursorIndexOfBarcodeArea: Int = getColumnIndexOrThrow(_cursor, "barcodeArea")
      val _cursorIndexOfQrColor: Int = getColumnIndexOrThrow(_cursor, "qrColor")
      val _cursorIndexOfBackground: Int = getColumnIndexOrThrow(_cursor, "background")
      val _cursorIndexOfBgColor: Int = getColumnIndexOrThrow(_cursor, "bgColor")
      val _cursorIndexOfQrColor2: Int = getColumnIndexOrThrow(_cursor, "qrColor2")
      val _cursorIndexOfBatchId: Int = getColumnIndexOrThrow(_cursor, "batchId")
      val _cursorIndexOfBatchChild: Int = getColumnIndexOrThrow(_cursor, "batchChild")
      val _cursorIndexOfPadding: Int = getColumnIndexOrThrow(_cursor, "qrOptions_padding")
      val _cursorIndexOfOffsetX: Int = getColumnIndexOrThrow(_cursor, "qrOptions_offsetX")
      val _cursorIndexOfOffsetY: Int = getColumnIndexOrThrow(_cursor, "qrOptions_offsetY")
      val _cursorIndexOfCodeShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_codeShape")
      val _cursorIndexOfDarkShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_darkShape")
      val _cursorIndexOfDarkColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_darkColor")
      val _cursorIndexOfLightShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_lightShape")
      val _cursorIndexOfLightColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_lightColor")
      val _cursorIndexOfBallShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_ballShape")
      val _cursorIndexOfBallColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_ballColor")
      val _cursorIndexOfFrameShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_frameShape")
      val _cursorIndexOfFrameColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_frameColor")
      val _cursorIndexOfLogoFileName: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoFileName")
      val _cursorIndexOfLogoSize: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoSize")
      val _cursorIndexOfLogoPaddingType: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingType")
      val _cursorIndexOfLogoPaddingValue: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingValue")
      val _cursorIndexOfLogoShape: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoShape")
      val _cursorIndexOfLogoScale: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoScale")
      val _cursorIndexOfLogoBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_logoBackgroundColor")
      val _cursorIndexOfBackgroundFileName: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundFileName")
      val _cursorIndexOfBackgroundScale: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundScale")
      val _cursorIndexOfBackgroundColor: Int = getColumnIndexOrThrow(_cursor, "qrOptions_backgroundColor")
      // The capacity is taken from getCount so the list does not grow while filling; on a SQLite
      // cursor, getCount counts the whole result before the loop starts.
      val _result: ArrayList<MyCode> = ArrayList<MyCode>(_cursor.getCount())
      // The cursor starts before the first row, so the first moveToNext lands on row 0, and an
      // empty result skips the loop entirely.
      while (_cursor.moveToNext()) {
        val _item: MyCode
        val _tmpId: Int
        _tmpId = _cursor.getInt(_cursorIndexOfId)
        val _tmpCodeType: MyCodeType?
        val _tmp: String?
        if (_cursor.isNull(_cursorIndexOfCodeType)) {
          _tmp = null
        } else {
          _tmp = _cursor.getString(_cursorIndexOfCodeType)
        }
        // Unknown stored names fall back to TEXT.
        _tmpCodeType = try {
          // Same name lookup as in getCodeById: an exact match gives that constant, other non-NULL
          // text gives TEXT, and NULL stays null until the assertion when MyCode is built.
          if (_tmp == null) null else MyCodeType.valueOf(_tmp)
        } catch (e: Throwable) {
          MyCodeType.TEXT
        }
        val _tmpCreateTime: Long
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
        val _tmpCodeSource: MyCodeSource?
        val _tmp_1: String?
        if (_cursor.isNull(_cursorIndexOfCodeSource)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfCodeSource)
        }
        // Unknown stored names fall back to SCAN.
        _tmpCodeSource = try {
          if (_tmp_1 == null) null else MyCodeSource.valueOf(_tmp_1)
        } catch (e: Throwable) {
          MyCodeSource.SCAN
        }
        val _tmpRawValue: String?
        if (_cursor.isNull(_cursorIndexOfRawValue)) {
          _tmpRawValue = null
        } else {
          _tmpRawValue = _cursor.getString(_cursorIndexOfRawValue)
        }
        val _tmpName: String?
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName)
        }
        val _tmpContent1: String?
        if (_cursor.isNull(_cursorIndexOfContent1)) {
          _tmpContent1 = null
        } else {
          _tmpContent1 = _cursor.getString(_cursorIndexOfContent1)
        }
        val _tmpContent2: String?
        if (_cursor.isNull(_cursorIndexOfContent2)) {
          _tmpContent2 = null
        } else {
          _tmpContent2 = _cursor.getString(_cursorIndexOfContent2)
        }
        val _tmpContent3: String?
        if (_cursor.isNull(_cursorIndexOfContent3)) {
          _tmpContent3 = null
        } else {
          _tmpContent3 = _cursor.getString(_cursorIndexOfContent3)
        }
        val _tmpContent4: String?
        if (_cursor.isNull(_cursorIndexOfContent4)) {
          _tmpContent4 = null
        } else {
          _tmpContent4 = _cursor.getString(_cursorIndexOfContent4)
        }
        val _tmpContent5: String?
        if (_cursor.isNull(_cursorIndexOfContent5)) {
          _tmpContent5 = null
        } else {
          _tmpContent5 = _cursor.getString(_cursorIndexOfContent5)
        }
        val _tmpContent6: String?
        if (_cursor.isNull(_cursorIndexOfContent6)) {
          _tmpContent6 = null
        } else {
          _tmpContent6 = _cursor.getString(_cursorIndexOfContent6)
        }
        val _tmpContent7: String?
        if (_cursor.isNull(_cursorIndexOfContent7)) {
          _tmpContent7 = null
        } else {
          _tmpContent7 = _cursor.getString(_cursorIndexOfContent7)
        }
        val _tmpCodeFormat: String?
        if (_cursor.isNull(_cursorIndexOfCodeFormat)) {
          _tmpCodeFormat = null
        } else {
          _tmpCodeFormat = _cursor.getString(_cursorIndexOfCodeFormat)
        }
        val _tmpRawImage: String?
        if (_cursor.isNull(_cursorIndexOfRawImage)) {
          _tmpRawImage = null
        } else {
          _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage)
        }
        val _tmpBarcodeArea: Rect?
        val _tmp_2: String?
        if (_cursor.isNull(_cursorIndexOfBarcodeArea)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBarcodeArea)
        }
        // The Rect comes from AppHelper.parseRect, as in the single-row read.
        _tmpBarcodeArea = AppHelper.parseRect(_tmp_2)
        val _tmpQrColor: Long
        _tmpQrColor = _cursor.getLong(_cursorIndexOfQrColor)
        val _tmpBackground: Int?
        if (_cursor.isNull(_cursorIndexOfBackground)) {
          _tmpBackground = null
        } else {
          _tmpBackground = _cursor.getInt(_cursorIndexOfBackground)
        }
        val _tmpBgColor: Long?
        if (_cursor.isNull(_cursorIndexOfBgColor)) {
          _tmpBgColor = null
        } else {
          _tmpBgColor = _cursor.getLong(_cursorIndexOfBgColor)
        }
        val _tmpQrColor2: Long?
        if (_cursor.isNull(_cursorIndexOfQrColor2)) {
          _tmpQrColor2 = null
        } else {
          _tmpQrColor2 = _cursor.getLong(_cursorIndexOfQrColor2)
        }
        val _tmpBatchId: Int
        _tmpBatchId = _cursor.getInt(_cursorIndexOfBatchId)
        val _tmpBatchChild: Int
        _tmpBatchChild = _cursor.getInt(_cursorIndexOfBatchChild)
        // The same all-22-NULL test as in getCodeById decides, row by row, whether qrOptions is
        // built or left null, so rows in one batch can differ.
        val _tmpQrOptions: QrOptions?
        if (!(_cursor.isNull(_cursorIndexOfPadding) && _cursor.isNull(_cursorIndexOfOffsetX) &&
                _cursor.isNull(_cursorIndexOfOffsetY) && _cursor.isNull(_cursorIndexOfCodeShape) &&
                _cursor.isNull(_cursorIndexOfDarkShape) && _cursor.isNull(_cursorIndexOfDarkColor) &&
                _cursor.isNull(_cursorIndexOfLightShape) && _cursor.isNull(_cursorIndexOfLightColor) &&
                _cursor.isNull(_cursorIndexOfBallShape) && _cursor.isNull(_cursorIndexOfBallColor) &&
                _cursor.isNull(_cursorIndexOfFrameShape) && _cursor.isNull(_cursorIndexOfFrameColor) &&
                _cursor.isNull(_cursorIndexOfLogoFileName) && _cursor.isNull(_cursorIndexOfLogoSize) &&
                _cursor.isNull(_cursorIndexOfLogoPaddingType) && _cursor.isNull(_cursorIndexOfLogoPaddingValue) &&
                _cursor.isNull(_cursorIndexOfLogoShape) && _cursor.isNull(_cursorIndexOfLogoScale) &&
                _cursor.isNull(_cursorIndexOfLogoBackgroundColor) && _cursor.isNull(_cursorIndexOfBackgroundFileName) &&
                _cursor.isNull(_cursorIndexOfBackgroundScale) && _cursor.isNull(_cursorIndexOfBackgroundColor))) {
          val _tmpPadding: Float
          _tmpPadding = _cursor.getFloat(_cursorIndexOfPadding)
          val _tmpOffsetX: Float
          _tmpOffsetX = _cursor.getFloat(_cursorIndexOfOffsetX)
          val _tmpOffsetY: Float
          _tmpOffsetY = _cursor.getFloat(_cursorIndexOfOffsetY)
          val _tmpCodeShapeType: QrShapeType
          val _tmp_3: String?
          if (_cursor.isNull(_cursorIndexOfCodeShape)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfCodeShape)
          }
          // A null from any AppHelper parser here throws out of the loop and the list built so far
          // is not returned.
          _tmpCodeShapeType = AppHelper.parseShapeType(_tmp_3)!!
          val _tmpDarkShapeType: QrShapeType?
          val _tmp_4: String?
          if (_cursor.isNull(_cursorIndexOfDarkShape)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfDarkShape)
          }
          _tmpDarkShapeType = AppHelper.parseShapeType(_tmp_4)!!
          val _tmpDarkColor: String?
          if (_cursor.isNull(_cursorIndexOfDarkColor)) {
            _tmpDarkColor = null
          } else {
            _tmpDarkColor = _cursor.getString(_cursorIndexOfDarkColor)
          }
          val _tmpLightShapeType: QrShapeType?
          val _tmp_5: String?
          if (_cursor.isNull(_cursorIndexOfLightShape)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _cursor.getString(_cursorIndexOfLightShape)
          }
          _tmpLightShapeType = AppHelper.parseShapeType(_tmp_5)!!
          val _tmpLightColor: String?
          if (_cursor.isNull(_cursorIndexOfLightColor)) {
            _tmpLightColor = null
          } else {
            _tmpLightColor = _cursor.getString(_cursorIndexOfLightColor)
          }
          val _tmpBallShapeType: QrShapeType?
          val _tmp_6: String?
          if (_cursor.isNull(_cursorIndexOfBallShape)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _cursor.getString(_cursorIndexOfBallShape)
          }
          _tmpBallShapeType = AppHelper.parseShapeType(_tmp_6)!!
          val _tmpBallColor: String?
          if (_cursor.isNull(_cursorIndexOfBallColor)) {
            _tmpBallColor = null
          } else {
            _tmpBallColor = _cursor.getString(_cursorIndexOfBallColor)
          }
          val _tmpFrameShapeType: QrShapeType
          val _tmp_7: String?
          if (_cursor.isNull(_cursorIndexOfFrameShape)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _cursor.getString(_cursorIndexOfFrameShape)
          }
          _tmpFrameShapeType = AppHelper.parseShapeType(_tmp_7)!!
          val _tmpFrameColor: String?
          if (_cursor.isNull(_cursorIndexOfFrameColor)) {
            _tmpFrameColor = null
          } else {
            _tmpFrameColor = _cursor.getString(_cursorIndexOfFrameColor)
          }
          val _tmpLogoFileName: String?
          if (_cursor.isNull(_cursorIndexOfLogoFileName)) {
            _tmpLogoFileName = null
          } else {
            _tmpLogoFileName = _cursor.getString(_cursorIndexOfLogoFileName)
          }
          val _tmpLogoSize: Float
          _tmpLogoSize = _cursor.getFloat(_cursorIndexOfLogoSize)
          val _tmpLogoPaddingType: QrLogoPaddingType
          val _tmp_8: String?
          if (_cursor.isNull(_cursorIndexOfLogoPaddingType)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfLogoPaddingType)
          }
          _tmpLogoPaddingType = AppHelper.parseLogoPaddingType(_tmp_8)!!
          val _tmpLogoPaddingValue: Float
          _tmpLogoPaddingValue = _cursor.getFloat(_cursorIndexOfLogoPaddingValue)
          val _tmpLogoShapeType: QrShapeType
          val _tmp_9: String?
          if (_cursor.isNull(_cursorIndexOfLogoShape)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfLogoShape)
          }
          _tmpLogoShapeType = AppHelper.parseShapeType(_tmp_9)!!
          val _tmpLogoScaleType: QrBitmapScaleType
          val _tmp_10: String?
          if (_cursor.isNull(_cursorIndexOfLogoScale)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfLogoScale)
          }
          _tmpLogoScaleType = AppHelper.parseBitmapScaleType(_tmp_10)!!
          val _tmpLogoBackgroundColor: String?
          if (_cursor.isNull(_cursorIndexOfLogoBackgroundColor)) {
            _tmpLogoBackgroundColor = null
          } else {
            _tmpLogoBackgroundColor = _cursor.getString(_cursorIndexOfLogoBackgroundColor)
          }
          val _tmpBackgroundFileName: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundFileName)) {
            _tmpBackgroundFileName = null
          } else {
            _tmpBackgroundFileName = _cursor.getString(_cursorIndexOfBackgroundFileName)
          }
          val _tmpBackgroundScaleType: QrBitmapScaleType
          val _tmp_11: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundScale)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfBackgroundScale)
          }
          _tmpBackgroundScaleType = AppHelper.parseBitmapScaleType(_tmp_11)!!
          val _tmpBackgroundColor: String?
          if (_cursor.isNull(_cursorIndexOfBackgroundColor)) {
            _tmpBackgroundColor = null
          } else {
            _tmpBackgroundColor = _cursor.getString(_cursorIndexOfBackgroundColor)
          }
          // Positional constructor call matching getCodeById; both calls must change together if
          // QrOptions changes.
          _tmpQrOptions = QrOptions(_tmpPadding, _tmpOffsetX, _tmpOffsetY, _tmpCodeShapeType, _tmpDarkShapeType, _tmpDarkColor!!, _tmpLightShapeType, _tmpLightColor!!, _tmpBallShapeType, _tmpBallColor!!, _tmpFrameShapeType, _tmpFrameColor!!, _tmpLogoFileName, _tmpLogoSize, _tmpLogoPaddingType, _tmpLogoPaddingValue, _tmpLogoShapeType, _tmpLogoScaleType, _tmpLogoBackgroundColor!!, _tmpBackgroundFileName, _tmpBackgroundScaleType, _tmpBackgroundColor!!)
        } else {
          _tmpQrOptions = null
        }
        // Built positionally with the same 23 arguments and assertions as the single-row read.
        _item = MyCode(_tmpId, _tmpCodeType!!, _tmpCreateTime, _tmpCodeSource!!, _tmpRawValue, _tmpName, _tmpContent1, _tmpContent2, _tmpContent3, _tmpContent4, _tmpContent5, _tmpContent6, _tmpContent7, _tmpCodeFormat, _tmpRawImage, _tmpBarcodeArea, _tmpQrColor, _tmpBackground, _tmpBgColor, _tmpQrColor2, _tmpBatchId, _tmpBatchChild, _tmpQrOptions)
        // Rows are appended in cursor order, which keeps the descending createTime order from the
        // query.
        _result.add(_item)
      }
      // A fresh ArrayList is made on each call, so the caller can change it without affecting
      // other calls.
      return _result
    } finally {
      // Runs on return and on exception, as in getCodeById.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Inserts one MyCode inside its own transaction and returns the value reported by the insert
   * adapter in the primary slot.
   */
  public fun insertCode(code: MyCode): Long {
    // This uses the same bracketing as deleteCodes: setTransactionSuccessful runs only after
    // insertAndReturnId returns, and endTransaction always runs. An exception from the insert
    // propagates after endTransaction,
    // and no id is returned.
    val database: RoomDatabase = host as MyDatabase_Impl
    // The blocking-call guard runs before beginTransaction, so a failure here leaves no
    // transaction open.
    database.assertNotSuspendingTransaction()
    database.beginTransaction()
    try {
      // The primary slot is cast to MyCodeInsertAdapter, the type the database constructor puts
      // there. Its insertAndReturnId result is passed back unchanged as this method's result.
      val rowId: Long = (primary as MyCodeInsertAdapter).insertAndReturnId(code)
      database.setTransactionSuccessful()
      // Returning from inside the try still runs the finally first, so endTransaction commits
      // before the caller receives rowId.
      return rowId
    } finally {
      database.endTransaction()
    }
  }

  /**
   * Wires the slots for normal use: secondary gets an AppHelper, host gets the database, primary
   * gets the insert adapter and tertiary gets the statement adapter. The assignment order matters,
   * because the insert adapter is handed this while tertiary is still null.
   */
  constructor(database: MyDatabase_Impl) {
    // No method in this class reads secondary; it is only set here.
    secondary = AppHelper(6)
    host = database
    // The adapter is given this and the database before tertiary is set, so anything it reads from
    // this during its own construction sees host and secondary set but tertiary still null.
    primary = MyCodeInsertAdapter(this, database, 0)
    // The statement adapter is bound to the same database as the transactions in deleteCodes, so
    // its acquired statement runs inside them.
    tertiary = StatementAdapter(database)
  }

}
