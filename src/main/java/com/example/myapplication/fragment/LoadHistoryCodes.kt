/*
 * Reads the saved history codes shown by the history fragment and passes the finished list back to
 * it. For scanned codes it runs one Room query and walks the cursor itself, turning each row into
 * a MyCode with its nested QrOptions. Stored enum names and text columns are converted through
 * valueOf and the AppHelper parsers. Other sources take their list from CodeUtils. All reading
 * runs on the caller's dispatcher, and only the final hand-off to updateCodesCoroutine moves to
 * the main thread.
 */
package com.example.myapplication.fragment

import android.database.Cursor
import android.graphics.Rect
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import com.example.myapplication.core.MyDatabase_Impl
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import app.helpers.AppHelper
import app.qrcode.store.MyCodeDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.qr.render.MyCode
import app.qr.render.QrOptions
import app.utils.CodeUtils

/**
 * Loads the history list for the fragment's source and hands it to the fragment on the main
 * thread. Only SCAN is read here row by row; every other source comes from CodeUtils.loadUnbatchedCreatedCodes().
 */
suspend fun loadHistoryCodes(fragment: HistoryCodesFragment) {
    // Declared outside both branches and assigned exactly once in each, so it is always set before
    // the main-thread hand-off. On the SCAN path it is set only after every row has been read.
    var readCodes: java.util.ArrayList<MyCode>
    // The query below serves only SCAN, so other sources skip the cursor work entirely.
    if (fragment.codeSource == MyCodeSource.SCAN) {
        // The shared repository from CodeUtils provides the DAO, and the DAO provides the database
        // that runs the query. Nothing here changes either object.
        val __repo = CodeUtils.repo
        val __dao: MyCodeDaoImpl = __repo.dao
        // The cast requires the concrete MyDatabase_Impl type. Any other database behind the DAO
        // throws ClassCastException before the query is acquired.
        val _tmpDatabase = __dao.database as MyDatabase_Impl
        // The query has no bind arguments. It leaves out rows whose batchId is zero or above, and
        // lists the newest createTime first.
        val _statement = RoomSQLiteQuery.acquire(
            "select * from MyCode where codeSource = 'SCAN' and batchId < 0 order by createTime desc",
            0,
        )
        // This is Room's check for blocking reads. It throws IllegalStateException when the read
        // is made from a coroutine context tied to a suspending transaction that is not active on
        // this thread.
        _tmpDatabase.assertNotSuspendingTransaction()
        // From here on the cursor and statement must be released, which the finally block below
        // does.
        val _cursor: Cursor = _tmpDatabase.query(_statement)
        try {
            // Column positions are looked up by name once, before the loop, so each row is then
            // read by index. Renaming a column in the MyCode table means changing the matching
            // name here.
            val _cursorIndexOfId: kotlin.Int = getColumnIndexOrThrow(_cursor, "id")
            // The order of these lookups has no effect, since each row is later read through the
            // saved positions, not in lookup order.
            val _cursorIndexOfCodeType: kotlin.Int = getColumnIndexOrThrow(_cursor, "codeType")
            val _cursorIndexOfCreateTime: kotlin.Int = getColumnIndexOrThrow(_cursor, "createTime")
            val _cursorIndexOfCodeSource: kotlin.Int = getColumnIndexOrThrow(_cursor, "codeSource")
            val _cursorIndexOfRawValue: kotlin.Int = getColumnIndexOrThrow(_cursor, "rawValue")
            val _cursorIndexOfName: kotlin.Int = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfContent1: kotlin.Int = getColumnIndexOrThrow(_cursor, "content1")
            val _cursorIndexOfContent2: kotlin.Int = getColumnIndexOrThrow(_cursor, "content2")
            val _cursorIndexOfContent3: kotlin.Int = getColumnIndexOrThrow(_cursor, "content3")
            val _cursorIndexOfContent4: kotlin.Int = getColumnIndexOrThrow(_cursor, "content4")
            val _cursorIndexOfContent5: kotlin.Int = getColumnIndexOrThrow(_cursor, "content5")
            val _cursorIndexOfContent6: kotlin.Int = getColumnIndexOrThrow(_cursor, "content6")
            val _cursorIndexOfContent7: kotlin.Int = getColumnIndexOrThrow(_cursor, "content7")
            val _cursorIndexOfCodeFormat: kotlin.Int = getColumnIndexOrThrow(_cursor, "codeFormat")
            val _cursorIndexOfRawImage: kotlin.Int = getColumnIndexOrThrow(_cursor, "rawImage")
            val _cursorIndexOfBarcodeArea: kotlin.Int = getColumnIndexOrThrow(_cursor, "barcodeArea")
            val _cursorIndexOfQrColor: kotlin.Int = getColumnIndexOrThrow(_cursor, "qrColor")
            val _cursorIndexOfBackground: kotlin.Int = getColumnIndexOrThrow(_cursor, "background")
            val _cursorIndexOfBgColor: kotlin.Int = getColumnIndexOrThrow(_cursor, "bgColor")
            val _cursorIndexOfQrColor2: kotlin.Int = getColumnIndexOrThrow(_cursor, "qrColor2")
            val _cursorIndexOfBatchId: kotlin.Int = getColumnIndexOrThrow(_cursor, "batchId")
            val _cursorIndexOfBatchChild: kotlin.Int = getColumnIndexOrThrow(_cursor, "batchChild")
            // Together the qrOptions_ columns describe one QrOptions value per row. They are read
            // and assembled only in the branch further down that builds that value.
            val _cursorIndexOfQrOptionsPadding: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_padding")
            val _cursorIndexOfQrOptionsOffsetX: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_offsetX")
            val _cursorIndexOfQrOptionsOffsetY: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_offsetY")
            val _cursorIndexOfQrOptionsCodeShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_codeShape")
            val _cursorIndexOfQrOptionsDarkShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_darkShape")
            val _cursorIndexOfQrOptionsDarkColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_darkColor")
            val _cursorIndexOfQrOptionsLightShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_lightShape")
            val _cursorIndexOfQrOptionsLightColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_lightColor")
            val _cursorIndexOfQrOptionsBallShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_ballShape")
            val _cursorIndexOfQrOptionsBallColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_ballColor")
            val _cursorIndexOfQrOptionsFrameShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_frameShape")
            val _cursorIndexOfQrOptionsFrameColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_frameColor")
            val _cursorIndexOfQrOptionsLogoFileName: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoFileName")
            val _cursorIndexOfQrOptionsLogoSize: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoSize")
            val _cursorIndexOfQrOptionsLogoPaddingType: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingType")
            val _cursorIndexOfQrOptionsLogoPaddingValue: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoPaddingValue")
            val _cursorIndexOfQrOptionsLogoShape: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoShape")
            val _cursorIndexOfQrOptionsLogoScale: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoScale")
            val _cursorIndexOfQrOptionsLogoBackgroundColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_logoBackgroundColor")
            val _cursorIndexOfQrOptionsBackgroundFileName: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_backgroundFileName")
            val _cursorIndexOfQrOptionsBackgroundScale: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_backgroundScale")
            val _cursorIndexOfQrOptionsBackgroundColor: kotlin.Int =
                getColumnIndexOrThrow(_cursor, "qrOptions_backgroundColor")
            // Sized to the row count so adding every row needs no regrowth.
            val _result: java.util.ArrayList<MyCode> =
                java.util.ArrayList<MyCode>(_cursor.count)
            // The cursor starts before the first row, so the first moveToNext lands on row 0. It
            // returns false after the last row, which ends the loop. Rows arrive newest first, and
            // _result keeps that order.
            while (_cursor.moveToNext()) {
                // _item and every _tmp value are vals assigned exactly once per row, so each row
                // starts from fresh locals and nothing carries over from the row before.
                val _item: MyCode
                val _tmpId: kotlin.Int
                // id, createTime, qrColor, batchId and batchChild feed non-null MyCode fields, so
                // they are read without an isNull check.
                _tmpId = _cursor.getInt(_cursorIndexOfId)
                val _tmpCodeType: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfCodeType)) {
                    _tmpCodeType = null
                } else {
                    // The text is used exactly as stored. valueOf below matches it to a MyCodeType
                    // constant by exact, case-sensitive name.
                    _tmpCodeType = _cursor.getString(_cursorIndexOfCodeType)
                }
                // A NULL codeType stays null, because let is skipped. A stored name that matches
                // no MyCodeType constant makes valueOf throw, and the row then falls back to TEXT
                // instead of failing the whole load.
                val _tmpCodeType_1: MyCodeType?
                _tmpCodeType_1 = try {
                    // Example: a stored TEXT becomes MyCodeType.TEXT through valueOf. A stored
                    // name with no matching constant throws inside the try and also ends as TEXT,
                    // so afterwards the two cases cannot be told apart.
                    _tmpCodeType?.let {
                        MyCodeType.valueOf(
                            it,
                        )
                    }
                } catch (ex: kotlin.Throwable) {
                    // Because the catch takes any Throwable, any failure inside valueOf ends in
                    // TEXT, not only an unknown name.
                    MyCodeType.TEXT
                }
                val _tmpCreateTime: kotlin.Long
                // createTime is the column the query sorts on, descending, so no row here has a
                // larger value than an earlier row.
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime)
                val _tmpCodeSource: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfCodeSource)) {
                    _tmpCodeSource = null
                } else {
                    _tmpCodeSource = _cursor.getString(_cursorIndexOfCodeSource)
                }
                // Same rule as codeType: NULL stays null, and an unknown name becomes SCAN.
                val _tmpCodeSource_1: MyCodeSource?
                _tmpCodeSource_1 = try {
                    // The query returns only rows whose codeSource is 'SCAN', so valueOf always
                    // receives SCAN here and every row becomes MyCodeSource.SCAN.
                    _tmpCodeSource?.let {
                        MyCodeSource.valueOf(
                            it,
                        )
                    }
                } catch (ex: kotlin.Throwable) {
                    MyCodeSource.SCAN
                }
                // rawValue, name, content1 to content7, codeFormat and rawImage are optional
                // strings copied as stored. They go into MyCode in exactly this order.
                val _tmpRawValue: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfRawValue)) {
                    _tmpRawValue = null
                } else {
                    _tmpRawValue = _cursor.getString(_cursorIndexOfRawValue)
                }
                val _tmpName: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName)
                }
                // content1 to content7 are numbered slots whose meaning this reader does not fix,
                // and each one is copied unchanged.
                val _tmpContent1: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent1)) {
                    _tmpContent1 = null
                } else {
                    _tmpContent1 = _cursor.getString(_cursorIndexOfContent1)
                }
                val _tmpContent2: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent2)) {
                    _tmpContent2 = null
                } else {
                    _tmpContent2 = _cursor.getString(_cursorIndexOfContent2)
                }
                val _tmpContent3: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent3)) {
                    _tmpContent3 = null
                } else {
                    _tmpContent3 = _cursor.getString(_cursorIndexOfContent3)
                }
                val _tmpContent4: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent4)) {
                    _tmpContent4 = null
                } else {
                    _tmpContent4 = _cursor.getString(_cursorIndexOfContent4)
                }
                val _tmpContent5: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent5)) {
                    _tmpContent5 = null
                } else {
                    _tmpContent5 = _cursor.getString(_cursorIndexOfContent5)
                }
                val _tmpContent6: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent6)) {
                    _tmpContent6 = null
                } else {
                    _tmpContent6 = _cursor.getString(_cursorIndexOfContent6)
                }
                val _tmpContent7: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfContent7)) {
                    _tmpContent7 = null
                } else {
                    _tmpContent7 = _cursor.getString(_cursorIndexOfContent7)
                }
                val _tmpCodeFormat: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfCodeFormat)) {
                    _tmpCodeFormat = null
                } else {
                    _tmpCodeFormat = _cursor.getString(_cursorIndexOfCodeFormat)
                }
                val _tmpRawImage: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfRawImage)) {
                    _tmpRawImage = null
                } else {
                    _tmpRawImage = _cursor.getString(_cursorIndexOfRawImage)
                }
                // The barcode area is stored as text and turned into a Rect by AppHelper.parseRect. A
                // NULL column is passed on as null.
                val _tmpBarcodeArea: Rect?
                val _tmp: kotlin.String?
                if (_cursor.isNull(_cursorIndexOfBarcodeArea)) {
                    _tmp = null
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfBarcodeArea)
                }
                // Whatever parseRect returns, for text or for null, goes into MyCode as the
                // barcode area without further checks.
                _tmpBarcodeArea = AppHelper.parseRect(_tmp)
                val _tmpQrColor: kotlin.Long
                // qrColor is required and is read as Long with no isNull check. The background and
                // the two other colour fields below may be null.
                _tmpQrColor = _cursor.getLong(_cursorIndexOfQrColor)
                // background is an Int?, while bgColor and qrColor2 are Long?. In each case a NULL
                // column gives null.
                val _tmpBackground: kotlin.Int?
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null
                } else {
                    // Example: a stored background of 3 gives 3, and a NULL column gives null,
                    // never 0.
                    _tmpBackground = _cursor.getInt(_cursorIndexOfBackground)
                }
                val _tmpBgColor: kotlin.Long?
                if (_cursor.isNull(_cursorIndexOfBgColor)) {
                    _tmpBgColor = null
                } else {
                    _tmpBgColor = _cursor.getLong(_cursorIndexOfBgColor)
                }
                val _tmpQrColor2: kotlin.Long?
                if (_cursor.isNull(_cursorIndexOfQrColor2)) {
                    _tmpQrColor2 = null
                } else {
                    _tmpQrColor2 = _cursor.getLong(_cursorIndexOfQrColor2)
                }
                val _tmpBatchId: kotlin.Int
                // The query keeps only rows whose batchId is below zero, so the value here is
                // always negative. A row with batchId -1 is listed, and rows with 0 or 5 are not.
                _tmpBatchId = _cursor.getInt(_cursorIndexOfBatchId)
                val _tmpBatchChild: kotlin.Int
                // batchChild is read as stored, and the query does not filter on it.
                _tmpBatchChild = _cursor.getInt(_cursorIndexOfBatchChild)
                // QrOptions is null only when all 22 embedded qrOptions columns are NULL. If even
                // one is set, the whole object is built from every column.
                val _tmpQrOptions: QrOptions?
                if ((_cursor.isNull(_cursorIndexOfQrOptionsPadding)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsOffsetX,
                    )) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsOffsetY,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsCodeShape)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsDarkShape,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsDarkColor)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsLightShape,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsLightColor)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsBallShape,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsBallColor)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsFrameShape,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsFrameColor)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsLogoFileName,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsLogoSize)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsLogoPaddingType,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsLogoPaddingValue)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsLogoShape,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsLogoScale)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsLogoBackgroundColor,
                    )) && (_cursor.isNull(_cursorIndexOfQrOptionsBackgroundFileName)) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsBackgroundScale,
                    )) && (_cursor.isNull(
                        _cursorIndexOfQrOptionsBackgroundColor,
                    ))
                ) {
                    // A row with no stored styling keeps a null qrOptions in its MyCode instead of
                    // getting default options.
                    _tmpQrOptions = null
                } else {
                    // padding, offsetX, offsetY, logoSize and logoPaddingValue are read as Float
                    // with no isNull check, even in this branch.
                    val _tmpQrOptions_paddingCol1: kotlin.Float
                    _tmpQrOptions_paddingCol1 = _cursor.getFloat(_cursorIndexOfQrOptionsPadding)
                    val _tmpQrOptions_offsetXCol2: kotlin.Float
                    _tmpQrOptions_offsetXCol2 = _cursor.getFloat(_cursorIndexOfQrOptionsOffsetX)
                    val _tmpQrOptions_offsetYCol3: kotlin.Float
                    _tmpQrOptions_offsetYCol3 = _cursor.getFloat(_cursorIndexOfQrOptionsOffsetY)
                    val _tmpQrOptions_codeShapeCol4: QrShapeType?
                    val _tmp_1: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsCodeShape)) {
                        // Shape, padding-type and scale columns are first read as raw strings into
                        // _tmp_1 to _tmp_9. Only those strings pass through the AppHelper
                        // converters.
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_cursorIndexOfQrOptionsCodeShape)
                    }
                    // Shape columns are converted through AppHelper.parseShapeType into QrShapeType?,
                    // while the colour columns stay plain strings.
                    _tmpQrOptions_codeShapeCol4 = AppHelper.parseShapeType(_tmp_1)
                    val _tmpQrOptions_darkShapeCol5: QrShapeType?
                    val _tmp_2: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsDarkShape)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfQrOptionsDarkShape)
                    }
                    // codeShape, darkShape, lightShape, ballShape, frameShape and logoShape all
                    // use the same parseShapeType converter.
                    _tmpQrOptions_darkShapeCol5 = AppHelper.parseShapeType(_tmp_2)
                    val _tmpQrOptions_darkColorCol6: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsDarkColor)) {
                        // Colour columns such as darkColor stay as the stored strings, with no
                        // parsing in this reader.
                        _tmpQrOptions_darkColorCol6 = null
                    } else {
                        _tmpQrOptions_darkColorCol6 = _cursor.getString(_cursorIndexOfQrOptionsDarkColor)
                    }
                    val _tmpQrOptions_lightShapeCol7: QrShapeType?
                    val _tmp_3: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLightShape)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _cursor.getString(_cursorIndexOfQrOptionsLightShape)
                    }
                    _tmpQrOptions_lightShapeCol7 = AppHelper.parseShapeType(_tmp_3)
                    val _tmpQrOptions_lightColorCol8: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLightColor)) {
                        _tmpQrOptions_lightColorCol8 = null
                    } else {
                        _tmpQrOptions_lightColorCol8 = _cursor.getString(_cursorIndexOfQrOptionsLightColor)
                    }
                    val _tmpQrOptions_ballShapeCol9: QrShapeType?
                    val _tmp_4: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsBallShape)) {
                        _tmp_4 = null
                    } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfQrOptionsBallShape)
                    }
                    _tmpQrOptions_ballShapeCol9 = AppHelper.parseShapeType(_tmp_4)
                    val _tmpQrOptions_ballColorCol10: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsBallColor)) {
                        _tmpQrOptions_ballColorCol10 = null
                    } else {
                        _tmpQrOptions_ballColorCol10 = _cursor.getString(_cursorIndexOfQrOptionsBallColor)
                    }
                    val _tmpQrOptions_frameShapeCol11: QrShapeType?
                    val _tmp_5: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsFrameShape)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = _cursor.getString(_cursorIndexOfQrOptionsFrameShape)
                    }
                    _tmpQrOptions_frameShapeCol11 = AppHelper.parseShapeType(_tmp_5)
                    val _tmpQrOptions_frameColorCol12: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsFrameColor)) {
                        _tmpQrOptions_frameColorCol12 = null
                    } else {
                        _tmpQrOptions_frameColorCol12 = _cursor.getString(_cursorIndexOfQrOptionsFrameColor)
                    }
                    val _tmpQrOptions_logoFileNameCol13: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLogoFileName)) {
                        _tmpQrOptions_logoFileNameCol13 = null
                    } else {
                        // logoFileName and, later, backgroundFileName are the only String? values
                        // passed to QrOptions without !!, so a NULL in either survives as null.
                        _tmpQrOptions_logoFileNameCol13 = _cursor.getString(_cursorIndexOfQrOptionsLogoFileName)
                    }
                    val _tmpQrOptions_logoSizeCol14: kotlin.Float
                    _tmpQrOptions_logoSizeCol14 = _cursor.getFloat(_cursorIndexOfQrOptionsLogoSize)
                    val _tmpQrOptions_logoPaddingTypeCol15: QrLogoPaddingType?
                    val _tmp_6: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLogoPaddingType)) {
                        _tmp_6 = null
                    } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfQrOptionsLogoPaddingType)
                    }
                    // The logo padding type uses its own converter, AppHelper.parseLogoPaddingType,
                    // which yields QrLogoPaddingType?.
                    _tmpQrOptions_logoPaddingTypeCol15 = AppHelper.parseLogoPaddingType(_tmp_6)
                    val _tmpQrOptions_logoPaddingValueCol16: kotlin.Float
                    _tmpQrOptions_logoPaddingValueCol16 = _cursor.getFloat(_cursorIndexOfQrOptionsLogoPaddingValue)
                    val _tmpQrOptions_logoShapeCol17: QrShapeType?
                    val _tmp_7: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLogoShape)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = _cursor.getString(_cursorIndexOfQrOptionsLogoShape)
                    }
                    _tmpQrOptions_logoShapeCol17 = AppHelper.parseShapeType(_tmp_7)
                    val _tmpQrOptions_logoScaleCol18: QrBitmapScaleType?
                    val _tmp_8: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLogoScale)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = _cursor.getString(_cursorIndexOfQrOptionsLogoScale)
                    }
                    // Both scale columns, logo and background, go through
                    // AppHelper.parseBitmapScaleType into QrBitmapScaleType?.
                    _tmpQrOptions_logoScaleCol18 = AppHelper.parseBitmapScaleType(
                        _tmp_8,
                    )
                    val _tmpQrOptions_logoBackgroundColorCol19: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsLogoBackgroundColor)) {
                        _tmpQrOptions_logoBackgroundColorCol19 = null
                    } else {
                        // Unlike logoFileName, logoBackgroundColor goes through !! below, so it is
                        // required whenever options are built.
                        _tmpQrOptions_logoBackgroundColorCol19 = _cursor.getString(_cursorIndexOfQrOptionsLogoBackgroundColor)
                    }
                    val _tmpQrOptions_backgroundFileNameCol20: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsBackgroundFileName)) {
                        _tmpQrOptions_backgroundFileNameCol20 = null
                    } else {
                        _tmpQrOptions_backgroundFileNameCol20 = _cursor.getString(_cursorIndexOfQrOptionsBackgroundFileName)
                    }
                    val _tmpQrOptions_backgroundScaleCol21: QrBitmapScaleType?
                    val _tmp_9: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsBackgroundScale)) {
                        _tmp_9 = null
                    } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfQrOptionsBackgroundScale)
                    }
                    _tmpQrOptions_backgroundScaleCol21 = AppHelper.parseBitmapScaleType(
                        _tmp_9,
                    )
                    val _tmpQrOptions_backgroundColorCol22: kotlin.String?
                    if (_cursor.isNull(_cursorIndexOfQrOptionsBackgroundColor)) {
                        _tmpQrOptions_backgroundColorCol22 = null
                    } else {
                        _tmpQrOptions_backgroundColorCol22 = _cursor.getString(_cursorIndexOfQrOptionsBackgroundColor)
                    }
                    // Arguments are positional, so this order must follow the QrOptions
                    // constructor exactly. Several neighbours share a type (Float, String?,
                    // QrShapeType?), so a swap would still compile.
                    _tmpQrOptions = QrOptions(
                        _tmpQrOptions_paddingCol1,
                        _tmpQrOptions_offsetXCol2,
                        _tmpQrOptions_offsetYCol3,
                        _tmpQrOptions_codeShapeCol4!!,
                        _tmpQrOptions_darkShapeCol5!!,
                        _tmpQrOptions_darkColorCol6!!,
                        _tmpQrOptions_lightShapeCol7!!,
                        _tmpQrOptions_lightColorCol8!!,
                        _tmpQrOptions_ballShapeCol9!!,
                        _tmpQrOptions_ballColorCol10!!,
                        _tmpQrOptions_frameShapeCol11!!,
                        _tmpQrOptions_frameColorCol12!!,
                        _tmpQrOptions_logoFileNameCol13,
                        _tmpQrOptions_logoSizeCol14,
                        _tmpQrOptions_logoPaddingTypeCol15!!,
                        _tmpQrOptions_logoPaddingValueCol16,
                        _tmpQrOptions_logoShapeCol17!!,
                        _tmpQrOptions_logoScaleCol18!!,
                        _tmpQrOptions_logoBackgroundColorCol19!!,
                        _tmpQrOptions_backgroundFileNameCol20,
                        _tmpQrOptions_backgroundScaleCol21!!,
                        _tmpQrOptions_backgroundColorCol22!!,
                    )
                }
                // Also positional, and it must match the MyCode constructor's parameter order. For
                // example, the three Long and Int colour fields sit side by side and would accept
                // each other's values.
                _item = MyCode(
                    _tmpId,
                    _tmpCodeType_1!!,
                    _tmpCreateTime,
                    _tmpCodeSource_1!!,
                    _tmpRawValue,
                    _tmpName,
                    _tmpContent1,
                    _tmpContent2,
                    _tmpContent3,
                    _tmpContent4,
                    _tmpContent5,
                    _tmpContent6,
                    _tmpContent7,
                    _tmpCodeFormat,
                    _tmpRawImage,
                    _tmpBarcodeArea,
                    _tmpQrColor,
                    _tmpBackground,
                    _tmpBgColor,
                    _tmpQrColor2,
                    _tmpBatchId,
                    _tmpBatchChild,
                    _tmpQrOptions,
                )
                // Reaching add means the MyCode constructor returned. codeType passes through !!,
                // so a row with a NULL codeType throws NullPointerException and ends the whole
                // load, with the finally block still running.
                _result.add(_item)
            }
            // Assigned only after the loop finishes. An exception partway through leaves readCodes
            // unset and propagates to the caller instead of returning a partial list.
            readCodes = _result
        } finally {
            // The cursor is closed before the statement is released, and both steps run whether
            // the loop finished or threw.
            _cursor.close()
            // release hands the RoomSQLiteQuery back to Room's shared pool for reuse, so
            // _statement must not be used after this line.
            _statement.release()
        }
    } else {
        // Sources other than SCAN take their list from CodeUtils.loadUnbatchedCreatedCodes().
        readCodes = CodeUtils.loadUnbatchedCreatedCodes()
    }
    // The adapter and views are touched in updateCodesCoroutine, so the hand-off is done on
    // Dispatchers.Main.
    withContext(Dispatchers.Main) {
        // updateCodesCoroutine receives the same list object built above, and nothing here keeps
        // it afterwards. The caller suspends until that call on Main returns.
        fragment.updateCodesCoroutine(readCodes)
    }
}
