package com.example.myapplication.fragment

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.qr.render.MyCode
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.RenameDialog
import com.example.myapplication.ui.ShowCodeActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.barcode.util.MyCodeEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    private fun save(source: MyCodeSource, time: Long, raw: String, batchId: Int = -1) =
        db { MyCode(MyCodeType.TEXT, time, source, raw, batchId = batchId).also { CodeUtils.insertCode(it) } }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not reached")
    }

    private fun rows(page: HistoryCodesFragment) =
        (page.adapter.items as ArrayList<*>).map { (it as MyCode).name ?: it.rawValue }

    private fun row(page: HistoryCodesFragment, index: Int): View {
        page.binding.recyclerView.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        return page.binding.recyclerView.findViewHolderForAdapterPosition(index)!!.itemView
    }

    /** Opens the row's menu and picks the entry, as a finger on the popup would. */
    private fun pick(anchor: View, itemId: Int) {
        anchor.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun find(v: View): ListView? = v as? ListView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val list = find(ShadowApplication.getInstance().latestPopupWindow.contentView)!!
        val position = (0 until list.adapter.count).first { (list.adapter.getItem(it) as android.view.MenuItem).itemId == itemId }
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openHistory(): Pair<MainActivity, HistoryFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_history
        shadowOf(Looper.getMainLooper()).idle()
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single()
    }

    private inline fun <reified T : HistoryCodesFragment> HistoryFragment.page(): T {
        idleUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun historyListsBothSourcesAndActsOnRows() {
        val scanOld = save(MyCodeSource.SCAN, 1_000, "scan old")
        val scanNew = save(MyCodeSource.SCAN, 2_000, "scan new")
        save(MyCodeSource.CREATE, 1_500, "create old")
        save(MyCodeSource.CREATE, 2_500, "create new")
        val (activity, history) = openHistory()

        val scan = history.page<ScanCodeFragment>()
        idleUntil { rows(scan) == listOf("scan new", "scan old") }
        history.binding.viewPager.currentItem = 1
        val create = history.page<CreateCodesFragment>()
        idleUntil { rows(create) == listOf("create new", "create old") }
        history.binding.viewPager.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()

        // Rename the older scan: the row and the stored code take the new name.
        pick(row(scan, 1).findViewById(R.id.iv_menu), R.id.item_rename)
        (ShadowDialog.getLatestDialog() as RenameDialog).run {
            binding.nameEdit.setText("Renamed")
            binding.okButton.performClick()
        }
        idleUntil { rows(scan) == listOf("scan new", "Renamed") }
        assertEquals("Renamed", db { CodeUtils.repo.dao.getCodeById(scanOld.id)!!.name })

        // Delete it: the row goes, and so does the stored code.
        pick(row(scan, 1).findViewById(R.id.iv_menu), R.id.item_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idleUntil { rows(scan) == listOf("scan new") }
        assertNull(db { CodeUtils.repo.dao.getCodeById(scanOld.id) })

        // A tap on the remaining row opens that code.
        row(scan, 0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShowCodeActivity::class.java.name, started.component!!.className)
        assertEquals(scanNew.id, started.getIntExtra("mycodeId", -1))
    }

    @Test
    fun liveEventsKeepOnlyTheirOwnUnbatchedRows() {
        val (_, history) = openHistory()
        val scan = history.page<ScanCodeFragment>()
        idleUntil { scan.binding.emptyView.visibility == View.VISIBLE }

        save(MyCodeSource.SCAN, 1_000, "first")
        save(MyCodeSource.SCAN, 2_000, "second")
        // A created code and a batch member belong elsewhere.
        save(MyCodeSource.CREATE, 3_000, "created")
        save(MyCodeSource.SCAN, 4_000, "member", batchId = 1)
        idleUntil { rows(scan) == listOf("second", "first") }
        assertEquals(View.INVISIBLE, scan.binding.emptyView.visibility)

        val gone = (scan.adapter.items as ArrayList<*>).last() as MyCode
        EventBus.getDefault().post(MyCodeEvent(MyCodeEventType.REMOVED, gone))
        assertEquals(listOf("second"), rows(scan))
        assertEquals("second", (row(scan, 0).findViewById<TextView>(R.id.tv_name)).text.toString())
    }
}
