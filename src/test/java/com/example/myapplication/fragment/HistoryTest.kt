/*
 * Drives the History tab and the batch lists under Robolectric. Codes are written to the database
 * on one background executor. The main activity is built, the History tab is chosen, and each test
 * waits on the main looper until the adapters show the expected rows. Rows are reached by laying
 * out the RecyclerView by hand, and their popup menus are worked through the shadow popup window.
 * Rename and delete go through the latest dialog. Stored state is read back through the same
 * executor, so database calls stay off the test thread and run in the order they are submitted.
 */
package com.example.myapplication.fragment

import com.example.myapplication.idleMainLooperUntil
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.codelist.CodeListAdapter
import app.qr.render.MyCode
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.BatchCodesActivity
import com.example.myapplication.ui.CreateCodeActivity
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.RenameDialog
import com.example.myapplication.ui.ShowCodeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import app.barcode.util.MyCodeEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * One thread, so inserts and reads run in submission order: a read submitted after an insert
     * sees it.
     */
    private val io = Executors.newSingleThreadExecutor()

    // A process starts with a fresh EventBus, but Robolectric keeps EventBus.getDefault() across test
    // classes: with the subscribers earlier tests never destroyed, and with a main-thread post whose
    // looper message was cleared at the end of its test, which leaves the bus's main poster waiting
    // for it, so no later post from a background thread reaches a MAIN subscriber.
    @Before
    fun startWithAFreshEventBus() {
        // Setting the static default instance to null through reflection makes the next
        // EventBus.getDefault() build a new bus. Each test then starts with no subscribers and no
        // pending main-thread post, as long as this runs before the activity is built.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    /**
     * The default batchId of -1 is the one ScanTest reads as outside any batch. The built MyCode
     * is returned so later steps can refer to its id. The time orders the rows: lists put the
     * higher time first.
     */
    private fun save(source: MyCodeSource, time: Long, raw: String, batchId: Int = -1) =
        db { MyCode(MyCodeType.TEXT, time, source, raw, batchId = batchId).also { CodeUtils.insertCode(it) } }

    /**
     * Each round moves the looper clock 50 ms, so 300 rounds allow about 15 s of looper time, plus
     * a 10 ms real sleep per round.
     */
    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), 300, condition)

    /** What each row shows as its title: the name, or the content when it has none. */
    private fun rows(adapter: CodeListAdapter) =
        (adapter.items as ArrayList<*>).map { (it as MyCode).name.takeUnless { n -> n.isNullOrEmpty() } ?: it.rawValue }

    /**
     * The same titles, read from the adapter a history page holds.
     */
    private fun rows(page: HistoryCodesFragment) = rows(page.adapter)

    private fun row(list: RecyclerView, index: Int): View {
        // A RecyclerView that was never laid out has no view holders. Measuring it and laying it
        // out at 1080x1920 binds the visible rows, so the lookup below can find them. The !! fails
        // the test if the index is off screen or past the end of the list.
        list.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        return list.findViewHolderForAdapterPosition(index)!!.itemView
    }

    private fun row(page: HistoryCodesFragment, index: Int) = row(page.binding.recyclerView, index)

    private fun rename(name: String) {
        // Takes the most recent dialog, so this must follow the pick that opened the rename
        // dialog. The text is set before OK so the click reads the new name.
        val dialog = ShadowDialog.getLatestDialog() as RenameDialog
        dialog.binding.nameEdit.setText(name)
        dialog.binding.okButton.performClick()
    }

    private fun confirmDelete() {
        // Presses the positive button of the most recently shown AlertDialog, which is the delete
        // confirmation opened by pick.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    /**
     * Runs on the executor; null means the code is no longer stored.
     */
    private fun stored(id: Int) = db { CodeUtils.repo.dao.getCodeById(id) }

    /** Opens the row's menu and picks the entry, as a finger on the popup would. */
    private fun pick(anchor: View, itemId: Int) {
        // The click on the menu icon opens the popup; idling lets it show before its content is
        // searched.
        anchor.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A depth-first search of the popup content, returning the first ListView, which holds the
        // menu entries.
        fun find(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView)!!
        // Entries are matched by item id rather than position, so menu order doesn't matter;
        // first() fails if the entry is missing.
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        // A freshly built view for that position goes through the list's item-click path, as a tap
        // on the entry would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        // Runs what the choice posted, such as showing the rename or delete dialog.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHistory(): Pair<MainActivity, HistoryFragment> {
        // setup() takes the activity through create, start and resume before the History tab is
        // chosen on the bottom bar.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_history
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if there is no HistoryFragment, or more than one.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    }

    private inline fun <reified T : HistoryCodesFragment> HistoryFragment.page(): T {
        // The reified T lets the check match the page class at run time. Waiting for the page to
        // be resumed ensures its view and adapter exist before the test reads them.
        idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun historyListsBothSourcesAndActsOnRows() {
        // Times interleave the sources (1000, 1500, 2000, 2500), so each page must keep only its
        // own source and sort it by time on its own.
        val scanOld = save(MyCodeSource.SCAN, 1_000, "scan old")
        val scanNew = save(MyCodeSource.SCAN, 2_000, "scan new")
        save(MyCodeSource.CREATE, 1_500, "create old")
        save(MyCodeSource.CREATE, 2_500, "create new")
        val (activity, history) = openHistory()

        val scan = history.page<ScanCodeFragment>()
        idleUntil { rows(scan) == listOf("scan new", "scan old") }
        // Page 1 of the view pager is the created-codes list; it is built and resumed once shown.
        history.binding.viewPager.currentItem = 1
        val create = history.page<CreateCodesFragment>()
        idleUntil { rows(create) == listOf("create new", "create old") }
        history.binding.viewPager.currentItem = 0
        // The test goes back to the scan page and lets the switch settle before acting on its
        // rows.
        shadowOf(Looper.getMainLooper()).idle()

        // Rename the older scan: the row and the stored code take the new name.
        pick(row(scan, 1).findViewById(R.id.iv_menu), R.id.item_rename)
        rename("Renamed")
        idleUntil { rows(scan) == listOf("scan new", "Renamed") }
        // The stored name is waited for separately, since the database write need not land in the
        // same round as the list change.
        idleUntil { stored(scanOld.id)?.name == "Renamed" }

        // Delete it: the row goes, and so does the stored code.
        pick(row(scan, 1).findViewById(R.id.iv_menu), R.id.item_delete)
        confirmDelete()
        idleUntil { rows(scan) == listOf("scan new") }
        // The list change was waited for first; by then the code must also be gone from storage.
        assertNull(stored(scanOld.id))

        // A tap on the remaining row opens that code.
        row(scan, 0).performClick()
        // The tap is checked through the intent the shadow activity recorded.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShowCodeActivity::class.java.name, started.component!!.className)
        // getIntExtra returns -1 if the mycodeId extra is missing, which fails the comparison with
        // the saved id.
        assertEquals(scanNew.id, started.getIntExtra("mycodeId", -1))
    }

    @Test
    fun liveEventsKeepOnlyTheirOwnUnbatchedRows() {
        val (_, history) = openHistory()
        val scan = history.page<ScanCodeFragment>()
        // The empty view shows once the page has loaded an empty list. The codes saved next can
        // therefore only reach the page after that first load.
        idleUntil { scan.binding.emptyView.visibility == View.VISIBLE }

        save(MyCodeSource.SCAN, 1_000, "first")
        save(MyCodeSource.SCAN, 2_000, "second")
        // A created code and a batch member belong elsewhere.
        save(MyCodeSource.CREATE, 3_000, "created")
        save(MyCodeSource.SCAN, 4_000, "member", batchId = 1)
        // Only the two unbatched scans appear, newest first.
        idleUntil { rows(scan) == listOf("second", "first") }
        assertEquals(View.INVISIBLE, scan.binding.emptyView.visibility)

        val gone = (scan.adapter.items as ArrayList<*>).last() as MyCode
        // The post happens on the test thread, which is the main thread. The assertion right after
        // it expects the row dropped without a looper run. The removed row is the last one,
        // "first", the oldest.
        EventBus.getDefault().post(MyCodeEvent(MyCodeEventType.REMOVED, gone))
        assertEquals(listOf("second"), rows(scan))
        // row() lays the list out again, so the title view shows the adapter's state after the
        // removal.
        assertEquals("second", (row(scan, 0).findViewById<TextView>(R.id.tv_name)).text.toString())
    }

    /** A photo of one QR code, picked from the album on the Scan tab. */
    private fun scanFromAlbum(activity: MainActivity, scan: ScanFragment, text: String) {
        val matrix = MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // The 300x300 bit matrix is painted pixel by pixel: black where a bit is set, white
        // elsewhere.
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The file is named after the text, so each scanned code gets its own PNG in the cache
        // dir.
        val file = File(activity.cacheDir, "$text.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        scan.binding.tvAlbum.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The album button starts an activity for a result. The shadow hands that request back
        // with RESULT_OK and the file's Uri, as a picker returning the image would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** The batch list that [activity] opened. */
    private fun batchScreen(activity: Activity): BatchCodesActivity {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept in
        // intent rather than read again.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        assertEquals(BatchCodesActivity::class.java.name, intent!!.component!!.className)
        // The batch screen is built from the very intent the main activity started.
        return Robolectric.buildActivity(BatchCodesActivity::class.java, intent).setup().get()
    }

    @Test
    fun batchesScannedAndCreatedAreListedAndManaged() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Without choosing a tab, the first page, the Scan tab, is the one built.
        shadowOf(Looper.getMainLooper()).idle()
        val scan = main.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()

        // Batch scan: batch mode on, three codes, batch mode off opens the one batch.
        scan.binding.tvBatch.performClick()
        listOf("one", "two", "three").forEachIndexed { i, text ->
            scanFromAlbum(main, scan, text)
            // Each scan is waited for until the counter shows i + 1 and processing has ended, so
            // no two picks overlap.
            idleUntil { scan.binding.tvBatchCount.text == "${i + 1}" && !scan.isProcessing.get() }
        }
        // The second tap turns batch mode off, which is expected to open the batch list.
        scan.binding.tvBatch.performClick()
        val scanned = batchScreen(main)
        idleUntil { rows(scanned.adapter) == listOf("three", "two", "one") }
        val group = scanned.myCode
        // The group record holds the type ScanBatchGroup and a count of its 3 members.
        assertEquals(MyCodeType.ScanBatchGroup to 3, stored(group.id)!!.let { it.codeType to it.batchCount })

        // Rename and delete in the batch list last.
        val list = scanned.binding.rvCodes
        val three = (scanned.adapter.items as ArrayList<*>)[0] as MyCode
        pick(row(list, 0).findViewById(R.id.iv_menu), R.id.item_rename)
        rename("Third")
        idleUntil { rows(scanned.adapter) == listOf("Third", "two", "one") }
        idleUntil { stored(three.id)?.name == "Third" }
        // After the rename the rows are Third, two, one, so index 1 is "two".
        pick(row(list, 1).findViewById(R.id.iv_menu), R.id.item_delete)
        confirmDelete()
        idleUntil { rows(scanned.adapter) == listOf("Third", "one") }
        // Deleting a member lowers the group's count from 3 to 2.
        assertEquals(2, stored(group.id)!!.batchCount)

        // Add more, on the batch opened from the History tab after a round of the tabs: the Scan
        // tab comes back, takes the batch up again, and the next scan joins it.
        val bar = main.findViewById<BottomNavigationView>(R.id.bnve_bar)
        // Each tab choice is idled, so the fragments settle before the next one.
        listOf(R.id.item_create, R.id.item_settings, R.id.item_history).forEach { bar.selectedItemId = it; shadowOf(Looper.getMainLooper()).idle() }
        val history = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().page<ScanCodeFragment>()
        // On the history page the whole batch is one row, its group, matched by id.
        idleUntil { (history.adapter.items as ArrayList<*>).map { (it as MyCode).id } == listOf(group.id) }
        row(history, 0).performClick()
        val reopened = batchScreen(main)
        idleUntil { rows(reopened.adapter) == listOf("Third", "one") }
        reopened.binding.fab.performClick()
        // The fab closes the batch list.
        assertTrue(reopened.isFinishing)
        // The Scan tab then takes the batch up again: batch mode is on and its last code is the
        // group.
        idleUntil { scan.isBatchMode && scan.lastCode?.id == group.id }
        assertEquals(0, main.binding.viewPager.currentItem)
        scanFromAlbum(main, scan, "four")
        // The new member brings the count from 2 back to 3.
        idleUntil { stored(group.id)!!.batchCount == 3 && !scan.isProcessing.get() }
        // The members as the DAO returns them: the newest scan first, then the two left from
        // before.
        assertEquals(listOf("four", "three", "one"), db { CodeUtils.repo.dao.getCodesByBatchId(group.id) }.map { it.rawValue })

        // Batch create: start a batch, create three codes into it, open it from its card.
        main.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_create
        // Waits for the Create tab's fragment to be resumed before its views are used.
        idleUntil { main.supportFragmentManager.fragments.any { it is CreateBatchFragment && it.isResumed } }
        val create = main.supportFragmentManager.fragments.filterIsInstance<CreateBatchFragment>().single()
        create.binding.cvCreateBatch.performClick()
        // currentBatch gets an id above 0 once the new batch record is stored.
        idleUntil { (create.currentBatch?.id ?: 0) > 0 }
        // The type row for TEXT is found at that type's index in availableTypes.
        val types = row(create.binding.rvCreateType, create.availableTypes.indexOf(MyCodeType.TEXT))
        listOf("a", "b", "c").forEach { text ->
            types.performClick()
            // Each tap starts CreateCodeActivity. It is built from the recorded intent, and its
            // form is ready once the card holds one child.
            val form = Robolectric.buildActivity(CreateCodeActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            idleUntil { form.binding.cardView.childCount == 1 }
            form.findViewById<EditText>(R.id.et_content).setText(text)
            form.binding.saveButton.performClick()
            // Saving finishes the form; the next tap opens a new one.
            idleUntil { form.isFinishing }
        }
        // The batch card counts the three created codes.
        idleUntil { create.binding.countText.text == "3" }
        create.binding.cvCreateBatch.performClick()
        val created = batchScreen(main)
        idleUntil { rows(created.adapter) == listOf("c", "b", "a") }
        // The created group holds the type CreateBatchGroup and a count of 3.
        assertEquals(MyCodeType.CreateBatchGroup to 3, stored(created.myCode.id)!!.let { it.codeType to it.batchCount })

        // Add more after leaving the batch: the Create tab reopens it with its three codes.
        create.binding.tvExitBatch.performClick()
        created.binding.fab.performClick()
        // After leaving the batch, the fab on its list makes the Create tab take the same batch up
        // again, with its count of 3.
        idleUntil { create.currentBatch?.id == created.myCode.id && create.binding.countText.text == "3" }
    }
}
