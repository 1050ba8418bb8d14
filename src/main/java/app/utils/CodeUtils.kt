/*
 * Companion-object helpers used across the app: writing a bitmap to a file, inserting and deleting
 * stored codes through the repository DAO, reading codes with a hand-mapped Room cursor query,
 * reading and replacing colors in QR color holders, and opening the scan result screen. The `repo`
 * field is lateinit and must be assigned before any database helper runs, because each of them
 * reaches the DAO through it. Every insert or delete posts a MyCodeEvent on the default EventBus
 * after the matching DAO write, so listeners see state that is already stored. Deleting a group
 * recurses through its members first, and deleting a member lowers its group's batchCount.
 */
package app.utils

import android.database.Cursor
import android.graphics.Bitmap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import app.barcode.util.CodeRepository
import app.barcode.util.MyCodeEvent
import app.helpers.AppHelper
import app.qr.render.MyCode
import app.qr.render.QrOptions
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import org.greenrobot.eventbus.EventBus
import java.io.BufferedOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import android.app.Activity
import android.content.Intent
import app.qr.color.QrColorDataHolder
import app.qr.color.QrColorEmpty
import app.qr.color.QrColorGradient
import app.qr.color.QrColorGradientList
import app.qr.color.QrColorSolid
import app.qr.color.QrColorUnspecified
import com.example.myapplication.model.qr_designer.QrColorMode
import com.example.myapplication.model.qr_designer.QrColorPosition
import com.example.myapplication.ui.ScanResultActivity

/**
 * The class is abstract and holds only a companion object, so every helper is called as
 * CodeUtils.name without creating an instance.
 */
abstract class CodeUtils {
    companion object {
        /**
         * Returns true only when the bitmap was compressed into a freshly created file. It returns
         * false for a null, zero-sized or recycled bitmap, a failed delete, a parent that is a
         * plain file, a failed mkdirs or createNewFile, or a path with no parent. For example, a
         * relative File("a.png") has a null parentFile and is rejected.
         */
        fun saveBitmap(bitmap: Bitmap?, path: File, format: Bitmap.CompressFormat): Boolean {
            if (bitmap == null || bitmap.width == 0 || bitmap.height == 0 || bitmap.isRecycled) return false

            var result = false

            // An existing file is removed first because createNewFile below returns false when the
            // file is already there.
            if (path.exists()) {
                val deleteSuccess = path.delete()
                if (!deleteSuccess) {
                    return false
                }
            }

            val parentFile = path.parentFile
            if (parentFile != null) {
                // A parent that exists but is not a directory counts as a failure, so nothing is
                // written beside a regular file of that name.
                val createSuccess = if (parentFile.exists()) {
                    parentFile.isDirectory
                } else {
                    parentFile.mkdirs()
                }
                if (createSuccess) {
                    try {
                        val createNewFile = path.createNewFile()
                        if (!createNewFile) {
                            return false
                        }
                    } catch (e: IOException) {
                        return false
                    }
                } else {
                    return false
                }
            } else {
                return false
            }

            var fos: OutputStream? = null
            // An IOException while opening or compressing is swallowed and leaves result false.
            // The finally block closes the buffered stream, which is also what pushes buffered
            // bytes to the file.
            try {
                fos = BufferedOutputStream(path.outputStream())
                // Quality 100 asks for the highest setting. Lossless formats such as PNG ignore
                // this value.
                result = bitmap.compress(format, 100, fos)
            } catch (e: IOException) {
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                }
            }

            return result
        }

        /**
         * Removes a code row and announces it. Group types are handled recursively through their
         * members, and ordinary codes also update the group they belong to.
         */
        fun deleteCode(code: MyCode) {
            when (code.codeType) {
                // A group is removed together with all of its members
                MyCodeType.ScanBatchGroup, MyCodeType.CreateBatchGroup -> {
                    // Members are the rows whose batchId equals this group's id. Each member is
                    // deleted through this same method while the group row still exists, so every
                    // member deletion can lower the group's batchCount and post UPDATED for it.
                    // Listeners therefore receive member REMOVED and group UPDATED events before
                    // the group's own REMOVED event.
                    val dao = repo.dao
                    val codes = dao.getCodesByBatchId(code.id)
                    codes.forEach {
                        deleteCode(it)
                    }
                    dao.deleteCodes(code)
                    EventBus.getDefault()
                        .post(MyCodeEvent(MyCodeEventType.REMOVED, code))
                }

                else -> {

                    // This branch covers every non-group type, whether or not the code belongs to
                    // a group.
                    repo.dao.deleteCodes(code)
                    EventBus.getDefault()
                        .post(MyCodeEvent(MyCodeEventType.REMOVED, code))

                    // A positive batchId points at the parent group row. Codes with other values
                    // skip the group update.
                    if (code.batchId > 0) {
                        val dao = repo.dao
                        val batch = dao.getCodeById(code.batchId)
                        if (batch != null) {
                            // The count is never taken below zero. A group whose count is already
                            // 0 is neither rewritten nor announced.
                            if (batch.batchCount > 0) {
                                batch.batchCount -= 1
                                // The decremented group is written back through insertCode, the
                                // same DAO call used for new rows. UPDATED is posted only after
                                // that write.
                                dao.insertCode(batch)

                                EventBus.getDefault()
                                    .post(MyCodeEvent(MyCodeEventType.UPDATED, batch))
                            }
                        }
                    }
                }
            }
        }

        fun insertCode(code: MyCode) {
            // The DAO returns the new row id as a Long. It is narrowed to Int and stored on the
            // object before the ADDED event is posted, so listeners see the assigned id.
            val codeId = repo.dao.insertCode(code)
            code.id = codeId.toInt()
            EventBus.getDefault().post(MyCodeEvent(MyCodeEventType.ADDED, code))
        }

        /**
         * Loads codes created in the app that belong to no batch, meaning codeSource is 'CREATE'
         * and batchId is negative, newest createTime first. Columns are mapped by hand into MyCode
         * and its embedded QrOptions. The query runs on the calling thread and returns an empty
         * list when no row matches.
         */
        fun loadUnbatchedCreatedCodes(): ArrayList<MyCode> {
            val dao = repo.dao
            // The argument count is 0 because the SQL has no bind parameters. The pooled query
            // object is released in the finally block.
            val query = RoomSQLiteQuery.acquire(
                "select * from MyCode where codeSource = 'CREATE' and batchId < 0 order by createTime desc",
                0
            )
            val db: RoomDatabase = dao.database
            // Room throws here if the call is made inside a suspending transaction.
            db.assertNotSuspendingTransaction()
            val cursor: Cursor = db.query(query)
            val codes: ArrayList<MyCode>
            try {
                // Each lookup throws IllegalArgumentException when a column is missing, so a
                // renamed column fails before any row is read. The cursor is still closed in
                // finally.
                val idIndex = getColumnIndexOrThrow(cursor, "id")
                val codeTypeIndex = getColumnIndexOrThrow(cursor, "codeType")
                val createTimeIndex = getColumnIndexOrThrow(cursor, "createTime")
                val codeSourceIndex = getColumnIndexOrThrow(cursor, "codeSource")
                val rawValueIndex = getColumnIndexOrThrow(cursor, "rawValue")
                val nameIndex = getColumnIndexOrThrow(cursor, "name")
                val content1Index = getColumnIndexOrThrow(cursor, "content1")
                val content2Index = getColumnIndexOrThrow(cursor, "content2")
                val content3Index = getColumnIndexOrThrow(cursor, "content3")
                val content4Index = getColumnIndexOrThrow(cursor, "content4")
                val content5Index = getColumnIndexOrThrow(cursor, "content5")
                val content6Index = getColumnIndexOrThrow(cursor, "content6")
                val content7Index = getColumnIndexOrThrow(cursor, "content7")
                val codeFormatIndex = getColumnIndexOrThrow(cursor, "codeFormat")
                val rawImageIndex = getColumnIndexOrThrow(cursor, "rawImage")
                val barcodeAreaIndex = getColumnIndexOrThrow(cursor, "barcodeArea")
                val qrColorIndex = getColumnIndexOrThrow(cursor, "qrColor")
                val backgroundIndex = getColumnIndexOrThrow(cursor, "background")
                val bgColorIndex = getColumnIndexOrThrow(cursor, "bgColor")
                val qrColor2Index = getColumnIndexOrThrow(cursor, "qrColor2")
                val batchIdIndex = getColumnIndexOrThrow(cursor, "batchId")
                val batchChildIndex = getColumnIndexOrThrow(cursor, "batchChild")
                val paddingIndex = getColumnIndexOrThrow(cursor, "qrOptions_padding")
                val offsetXIndex = getColumnIndexOrThrow(cursor, "qrOptions_offsetX")
                val offsetYIndex = getColumnIndexOrThrow(cursor, "qrOptions_offsetY")
                val codeShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_codeShape")
                val darkShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_darkShape")
                val darkColorIndex = getColumnIndexOrThrow(cursor, "qrOptions_darkColor")
                val lightShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_lightShape")
                val lightColorIndex = getColumnIndexOrThrow(cursor, "qrOptions_lightColor")
                val ballShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_ballShape")
                val ballColorIndex = getColumnIndexOrThrow(cursor, "qrOptions_ballColor")
                val frameShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_frameShape")
                val frameColorIndex = getColumnIndexOrThrow(cursor, "qrOptions_frameColor")
                val logoFileNameIndex = getColumnIndexOrThrow(cursor, "qrOptions_logoFileName")
                val logoSizeIndex = getColumnIndexOrThrow(cursor, "qrOptions_logoSize")
                val logoPaddingTypeIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_logoPaddingType")
                val logoPaddingValueIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_logoPaddingValue")
                val logoShapeIndex = getColumnIndexOrThrow(cursor, "qrOptions_logoShape")
                val logoScaleIndex = getColumnIndexOrThrow(cursor, "qrOptions_logoScale")
                val logoBackgroundColorIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_logoBackgroundColor")
                val backgroundFileNameIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_backgroundFileName")
                val backgroundScaleIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_backgroundScale")
                val backgroundColorIndex =
                    getColumnIndexOrThrow(cursor, "qrOptions_backgroundColor")
                // The list is presized to the cursor's row count.
                codes = ArrayList(cursor.count)
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idIndex)
                    val codeTypeName = if (cursor.isNull(codeTypeIndex)) null else cursor.getString(codeTypeIndex)
                    // Unknown stored values fall back to a default
                    val codeType = try {
                        // A null stored name yields null, which the !! when building MyCode
                        // rejects, so this column must be non-null. An unrecognised name such as
                        // "FOO" becomes TEXT instead of failing.
                        if (codeTypeName == null) null else MyCodeType.valueOf(codeTypeName)
                    } catch (e: Throwable) {
                        MyCodeType.TEXT
                    }
                    val createTime = cursor.getLong(createTimeIndex)
                    val codeSourceName =
                        if (cursor.isNull(codeSourceIndex)) null else cursor.getString(codeSourceIndex)
                    val codeSource = try {
                        // The same rule applies here: null is rejected later by !!, and a name
                        // that is not a MyCodeSource constant becomes SCAN.
                        if (codeSourceName == null) null else MyCodeSource.valueOf(codeSourceName)
                    } catch (e: Throwable) {
                        MyCodeSource.SCAN
                    }
                    val rawValue = if (cursor.isNull(rawValueIndex)) null else cursor.getString(rawValueIndex)
                    val name = if (cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)
                    val content1 = if (cursor.isNull(content1Index)) null else cursor.getString(content1Index)
                    val content2 = if (cursor.isNull(content2Index)) null else cursor.getString(content2Index)
                    val content3 = if (cursor.isNull(content3Index)) null else cursor.getString(content3Index)
                    val content4 = if (cursor.isNull(content4Index)) null else cursor.getString(content4Index)
                    val content5 = if (cursor.isNull(content5Index)) null else cursor.getString(content5Index)
                    val content6 = if (cursor.isNull(content6Index)) null else cursor.getString(content6Index)
                    val content7 = if (cursor.isNull(content7Index)) null else cursor.getString(content7Index)
                    val codeFormat = if (cursor.isNull(codeFormatIndex)) null else cursor.getString(codeFormatIndex)
                    val rawImage = if (cursor.isNull(rawImageIndex)) null else cursor.getString(rawImageIndex)
                    // The barcode area is stored as text and turned back into a rectangle by
                    // AppHelper.parseRect, which receives null for a null column.
                    val barcodeArea = AppHelper.parseRect(
                        if (cursor.isNull(barcodeAreaIndex)) null else cursor.getString(barcodeAreaIndex)
                    )
                    // qrColor, createTime, batchId and batchChild are read without a null check.
                    // They are treated as always present.
                    val qrColor = cursor.getLong(qrColorIndex)
                    val background: Int? =
                        if (cursor.isNull(backgroundIndex)) null else cursor.getInt(backgroundIndex)
                    val bgColor: Long? = if (cursor.isNull(bgColorIndex)) null else cursor.getLong(bgColorIndex)
                    val qrColor2: Long? = if (cursor.isNull(qrColor2Index)) null else cursor.getLong(qrColor2Index)
                    val batchId = cursor.getInt(batchIdIndex)
                    val batchChild = cursor.getInt(batchChildIndex)
                    // The embedded options are absent only when all of their columns are null
                    val qrOptions: QrOptions?
                    if (cursor.isNull(paddingIndex) && cursor.isNull(offsetXIndex) &&
                        cursor.isNull(offsetYIndex) && cursor.isNull(codeShapeIndex) &&
                        cursor.isNull(darkShapeIndex) && cursor.isNull(darkColorIndex) &&
                        cursor.isNull(lightShapeIndex) && cursor.isNull(lightColorIndex) &&
                        cursor.isNull(ballShapeIndex) && cursor.isNull(ballColorIndex) &&
                        cursor.isNull(frameShapeIndex) && cursor.isNull(frameColorIndex) &&
                        cursor.isNull(logoFileNameIndex) && cursor.isNull(logoSizeIndex) &&
                        cursor.isNull(logoPaddingTypeIndex) && cursor.isNull(logoPaddingValueIndex) &&
                        cursor.isNull(logoShapeIndex) && cursor.isNull(logoScaleIndex) &&
                        cursor.isNull(logoBackgroundColorIndex) && cursor.isNull(backgroundFileNameIndex) &&
                        cursor.isNull(backgroundScaleIndex) && cursor.isNull(backgroundColorIndex)
                    ) {
                        qrOptions = null
                    } else {
                        // Once any options column is non-null, every shape, color and scale value
                        // below must be non-null, because the QrOptions call applies !! to each of
                        // them. Only logoFileName and backgroundFileName may stay null. For
                        // example, a row with only padding set passes the all-null check and then
                        // throws at codeShape!!.
                        val padding = cursor.getFloat(paddingIndex)
                        val offsetX = cursor.getFloat(offsetXIndex)
                        val offsetY = cursor.getFloat(offsetYIndex)
                        // Shape columns are stored as strings. A null column is passed through as
                        // null, and the parsed result must not be null.
                        val codeShape = AppHelper.parseShapeType(
                            if (cursor.isNull(codeShapeIndex)) null else cursor.getString(codeShapeIndex)
                        )
                        val darkShape = AppHelper.parseShapeType(
                            if (cursor.isNull(darkShapeIndex)) null else cursor.getString(darkShapeIndex)
                        )
                        val darkColor = if (cursor.isNull(darkColorIndex)) null else cursor.getString(darkColorIndex)
                        val lightShape = AppHelper.parseShapeType(
                            if (cursor.isNull(lightShapeIndex)) null else cursor.getString(lightShapeIndex)
                        )
                        val lightColor =
                            if (cursor.isNull(lightColorIndex)) null else cursor.getString(lightColorIndex)
                        val ballShape = AppHelper.parseShapeType(
                            if (cursor.isNull(ballShapeIndex)) null else cursor.getString(ballShapeIndex)
                        )
                        val ballColor = if (cursor.isNull(ballColorIndex)) null else cursor.getString(ballColorIndex)
                        val frameShape = AppHelper.parseShapeType(
                            if (cursor.isNull(frameShapeIndex)) null else cursor.getString(frameShapeIndex)
                        )
                        val frameColor =
                            if (cursor.isNull(frameColorIndex)) null else cursor.getString(frameColorIndex)
                        val logoFileName =
                            if (cursor.isNull(logoFileNameIndex)) null else cursor.getString(logoFileNameIndex)
                        // The float columns padding, offsets, logoSize and logoPaddingValue are
                        // read directly, without the null handling used for the strings.
                        val logoSize = cursor.getFloat(logoSizeIndex)
                        val logoPaddingType = AppHelper.parseLogoPaddingType(
                            if (cursor.isNull(logoPaddingTypeIndex)) null else cursor.getString(logoPaddingTypeIndex)
                        )
                        val logoPaddingValue = cursor.getFloat(logoPaddingValueIndex)
                        val logoShape = AppHelper.parseShapeType(
                            if (cursor.isNull(logoShapeIndex)) null else cursor.getString(logoShapeIndex)
                        )
                        val logoScale = AppHelper.parseBitmapScaleType(
                            if (cursor.isNull(logoScaleIndex)) null else cursor.getString(logoScaleIndex)
                        )
                        val logoBackgroundColor = if (cursor.isNull(logoBackgroundColorIndex)) {
                            null
                        } else {
                            cursor.getString(logoBackgroundColorIndex)
                        }
                        val backgroundFileName = if (cursor.isNull(backgroundFileNameIndex)) {
                            null
                        } else {
                            cursor.getString(backgroundFileNameIndex)
                        }
                        val backgroundScale = AppHelper.parseBitmapScaleType(
                            if (cursor.isNull(backgroundScaleIndex)) null else cursor.getString(backgroundScaleIndex)
                        )
                        val backgroundColor =
                            if (cursor.isNull(backgroundColorIndex)) null else cursor.getString(backgroundColorIndex)
                        // The arguments are positional. Their order must match QrOptions's
                        // parameter order, or values silently land in the wrong fields when the
                        // types agree.
                        qrOptions = QrOptions(
                            padding, offsetX, offsetY, codeShape!!, darkShape!!, darkColor!!, lightShape!!,
                            lightColor!!, ballShape!!, ballColor!!, frameShape!!, frameColor!!, logoFileName, logoSize,
                            logoPaddingType!!, logoPaddingValue, logoShape!!, logoScale!!, logoBackgroundColor!!,
                            backgroundFileName, backgroundScale!!, backgroundColor!!
                        )
                    }
                    // The MyCode constructor also takes positional arguments, so this order must
                    // follow its parameter list.
                    codes.add(
                        MyCode(
                            id, codeType!!, createTime, codeSource!!, rawValue, name, content1, content2,
                            content3, content4, content5, content6, content7, codeFormat, rawImage,
                            barcodeArea, qrColor, background, bgColor, qrColor2, batchId, batchChild, qrOptions
                        )
                    )
                }
            } finally {
                // Cursor and query are released even when a !! or valueOf throws partway through
                // the rows.
                cursor.close()
                query.release()
            }
            return codes
        }

        /**
         * The repository shared by deleteCode, insertCode and loadUnbatchedCreatedCodes. Reading
         * it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var repo: CodeRepository

        /**
         * Returns a copy of the color-stop list with one value replaced, keeping each pair's first
         * element. GradientStart changes the first pair and GradientEnd changes the last one.
         * Solid changes nothing and returns a plain copy. For example, [(a, 1), (b, 2)] with
         * GradientEnd and 5 gives [(a, 1), (b, 5)]. An empty list throws NoSuchElementException,
         * and a single-pair list is the same pair for both positions.
         */
        fun withColorAt(
            original: List<Pair<Any, Any>>,
            position: QrColorPosition,
            value: Int
        ): List<Pair<Any, Any>> {
            val new = original.toMutableList()
            if (position == QrColorPosition.GradientStart) {
                // The pair is copied from the original list, so the caller's list is never
                // modified.
                new[0] = original.first().copy(second = value)
            }
            if (position == QrColorPosition.GradientEnd) {
                val last = original.last().copy(second = value)
                // Removing the last pair and appending the copy leaves it in the same final slot.
                new.removeLast()
                new.add(last)
            }
            return new.toList()
        }

        /**
         * Maps a color holder to the designer mode. Unspecified and Empty both become Unspecified,
         * and both gradient kinds become Gradient. Any other holder throws IllegalStateException.
         */
        fun toColorMode(color: QrColorDataHolder): QrColorMode {
            return when (color) {
                // These two branches match the holder by equality rather than by type.
                QrColorUnspecified -> QrColorMode.Unspecified
                QrColorEmpty -> QrColorMode.Unspecified
                is QrColorSolid -> QrColorMode.Solid
                is QrColorGradient -> QrColorMode.Gradient
                is QrColorGradientList -> QrColorMode.Gradient
                else -> throw IllegalStateException("not support $color")
            }
        }

        /**
         * Returns an Int color for the given position. Unspecified and Empty give 0. A solid color
         * is returned whatever the position. Gradients read their first or last stop through
         * getPairValueAt, and any other holder throws.
         */
        fun getColorValue(color: QrColorDataHolder, position: QrColorPosition): Int {
            return when (color) {
                is QrColorUnspecified -> 0x00
                is QrColorEmpty -> 0x00
                is QrColorSolid -> color.color
                is QrColorGradient -> getPairValueAt(color.colors, position)
                is QrColorGradientList -> getPairValueAt(color.colors, position)
                else -> throw IllegalStateException("not support $color")
            }
        }

        /**
         * Solid and GradientStart both read the first pair's second value, and GradientEnd reads
         * the last pair's. The value is cast to Number and narrowed with toInt, so a non-number
         * throws ClassCastException and an empty list throws NoSuchElementException. The when has
         * no else branch, so a new position must be added here before the code compiles.
         */
        fun getPairValueAt(pair: List<Pair<Any, Any>>, position: QrColorPosition): Int {
            return when (position) {
                QrColorPosition.Solid -> (pair.first().second as Number).toInt()
                QrColorPosition.GradientStart -> (pair.first().second as Number).toInt()
                QrColorPosition.GradientEnd -> (pair.last().second as Number).toInt()
            }
        }

        /**
         * Starts ScanResultActivity from the given activity, passing the code id as an Int extra.
         */
        fun openScanResult(activity: Activity, scanResultId: Int) {
            val intent = Intent(activity, ScanResultActivity::class.java)
            // The receiving screen must read the same "mycodeId" key, and read it as an Int.
            intent.putExtra("mycodeId", scanResultId)
            activity.startActivity(intent)
        }
    }
}
