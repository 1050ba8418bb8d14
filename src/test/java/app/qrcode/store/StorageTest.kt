/*
 * Runs the Room databases against Robolectric's app context: the code store through CodeUtils and
 * its CodeRepository, and the colour store through its DAO and flows. The first test builds the
 * database as the app does and puts the repository into CodeUtils.repo, which CodeUtils uses for
 * its reads and writes. It then registers for MyCodeEvent to see what deletions announce. A batch
 * is a set of codes whose batchId points at a CreateBatchGroup code, and that group's batchCount
 * counts its members. The colour test reads Room flows, which emit the current rows and emit again
 * after each write.
 */
package app.qrcode.store

import android.app.Application
import android.graphics.Rect
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import app.barcode.util.CodeRepository
import app.barcode.util.MyCodeEvent
import app.qr.render.MyCode
import app.qr.render.MyGradientColor
import app.qr.render.MySolidColor
import app.qr.render.QrOptions
import app.utils.CodeUtils
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.MyColorDatabase
import com.example.myapplication.core.MyDatabase
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.QrGradientOrientation
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StorageTest {
    /**
     * Synchronized because events may be posted from the IO threads the test runs on.
     */
    private val events = Collections.synchronizedList(ArrayList<Pair<MyCodeEventType, Int>>())

    @Subscribe
    fun onCodeEvent(event: MyCodeEvent) {
        events.add(event.type to event.myCode.id)
    }

    /**
     * Each code differs by its time, from which its raw value and name are built; the default
     * batchId -1 is used for codes outside any batch.
     */
    private fun code(type: MyCodeType, time: Long, source: MyCodeSource, batchId: Int = -1) =
        MyCode(type, time, source, "raw$time", name = "n$time", batchId = batchId)

    /**
     * Runs on the IO dispatcher because Room refuses queries on the main thread by default.
     */
    @Test
    fun codesAreStoredListedUpdatedAndDeletedThroughCodeUtils() = runBlocking(Dispatchers.IO) {
        // As MyApplication opens it.
        CodeRepository().apply {
            dao = Room.databaseBuilder(
                RuntimeEnvironment.getApplication(), MyDatabase::class.java, "mycodedb"
            ).build().getMyDao()
            CodeUtils.repo = this
        }
        val dao = CodeUtils.repo.dao
        EventBus.getDefault().register(this@StorageTest)
        try {
            val group = code(MyCodeType.CreateBatchGroup, 1, MyCodeSource.CREATE)
            // Inserting assigns the generated id to the code, so group.id can serve as the batch
            // id just below.
            CodeUtils.insertCode(group)
            val first = code(MyCodeType.TEXT, 2, MyCodeSource.CREATE, group.id)
            val second = code(MyCodeType.TEL, 3, MyCodeSource.CREATE, group.id)
            CodeUtils.insertCode(first)
            CodeUtils.insertCode(second)
            // batchCount is saved straight through the DAO, whose insert replaces the row with the
            // same id.
            group.batchCount = 2
            dao.insertCode(group)
            // Fills every column, including a Rect and a full QrOptions, so that equality on
            // read-back covers each type conversion.
            val styled = MyCode(
                0, MyCodeType.QR_CODE, 4, MyCodeSource.CREATE, "https://a.b", "site", "c1", null, null,
                null, null, null, "c7", "QR_CODE", "/img.png", Rect(1, 2, 3, 4), 0xFF112233, 5, 0xFFFFFFFF,
                0xFF000000, -1, 0, QrOptions(
                    0.1f, 0.2f, -0.3f, QrShapeType.Circle, QrShapeType.Rhombus, "#000000", QrShapeType.Default,
                    "#FFFFFF", QrShapeType.RoundCorners, "#FF0000", QrShapeType.Rect, "#00FF00", "logo.png",
                    0.25f, QrLogoPaddingType.Natural, 0.1f, QrShapeType.Circle, QrBitmapScaleType.CenterCrop,
                    "#0000FF", null, QrBitmapScaleType.FitXY, "#FFFFFF"
                )
            )
            CodeUtils.insertCode(styled)
            CodeUtils.insertCode(code(MyCodeType.TEXT, 5, MyCodeSource.SCAN))

            assertEquals(styled, dao.getCodeById(styled.id))
            // Batch members come back newest first: second has time 3 and first has time 2.
            assertEquals(listOf(second, first), dao.getCodesByBatchId(group.id))
            // The listing leaves out both batch members and the scanned code and lists the rest
            // newest first, the group included.
            assertEquals(listOf(styled.id, group.id), CodeUtils.loadUnbatchedCreatedCodes().map { it.id })

            styled.name = "renamed"
            // Re-inserting the same id updates the row instead of adding one, as the unchanged
            // listing shows.
            dao.insertCode(styled)
            assertEquals("renamed", dao.getCodeById(styled.id)!!.name)
            assertEquals(listOf(styled.id, group.id), CodeUtils.loadUnbatchedCreatedCodes().map { it.id })

            events.clear()
            // Deleting a batch member removes it, lowers the group's batchCount from 2 to 1 and
            // announces REMOVED for the member, then UPDATED for the group.
            CodeUtils.deleteCode(first)
            assertNull(dao.getCodeById(first.id))
            assertEquals(1, dao.getCodeById(group.id)!!.batchCount)
            assertEquals(listOf(MyCodeEventType.REMOVED to first.id, MyCodeEventType.UPDATED to group.id), events)

            // Deleting the group also removes its remaining member.
            CodeUtils.deleteCode(dao.getCodeById(group.id)!!)
            assertNull(dao.getCodeById(second.id))
            assertEquals(listOf(styled.id), CodeUtils.loadUnbatchedCreatedCodes().map { it.id })
        } finally {
            EventBus.getDefault().unregister(this@StorageTest)
        }
    }

    @Test
    fun colorDaoStoresColorsAndListsThemNewestFirst() = runBlocking {
        // As ComponentFactory opens it.
        val dao = Room.databaseBuilder(
            RuntimeEnvironment.getApplication(), MyColorDatabase::class.java, "my_color_db"
        ).build().getColorDao()
        // The timeout keeps a flow that never emits from hanging the test.
        withTimeout(10_000) {
            // first() takes the current emission, which is empty before any insert.
            assertEquals(emptyList<MySolidColor>(), dao.getSolidColors().first())
            withContext(Dispatchers.IO) {
                dao.insertSolid(MySolidColor(0, 0xFF112233.toInt()))
                dao.insertSolid(MySolidColor(0, 0xFF445566.toInt()))
                dao.insertGradient(MyGradientColor(0, 1, 2, QrGradientOrientation.Radial))
            }
            // Ids are assigned from 1 in insert order and the list is newest first, so the second
            // colour comes first.
            assertEquals(
                listOf(MySolidColor(2, 0xFF445566.toInt()), MySolidColor(1, 0xFF112233.toInt())),
                dao.getSolidColors().first()
            )
            val gradients = dao.getGradientColors()
            val firstSeen = CompletableDeferred<List<MyGradientColor>>()
            // Collection starts before the next insert; firstSeen records the first emission, and
            // first waits for the list that has two rows.
            val updated = async(Dispatchers.IO) {
                gradients.onEach { firstSeen.complete(it) }.first { it.size == 2 }
            }
            // Awaiting the first emission before inserting means the insert comes after collection
            // began, so the two-row list can only come from the flow emitting again.
            assertEquals(listOf(MyGradientColor(1, 1, 2, QrGradientOrientation.Radial)), firstSeen.await())
            withContext(Dispatchers.IO) {
                dao.insertGradient(MyGradientColor(0, 3, 4, QrGradientOrientation.Vertical))
            }
            // The re-emitted list is newest first as well.
            assertEquals(listOf(2L, 1L), updated.await().map { it.id })
        }
    }
}
