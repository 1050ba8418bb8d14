/*
 * Robolectric tests for the create-code screen: each test launches CreateCodeActivity with a code
 * type, types into the form's fields, taps save and reads back the stored code. save() waits for
 * ShowCodeActivity to be started and checks that the create screen is finishing. It then loads the
 * stored code by the id in that intent on a single background thread, because the database refuses
 * the test thread. The tests cover the path from the Create tab's grid, the raw value each form
 * type formats, and the refusal of empty or unencodable input, which must leave nothing stored.
 */
package com.example.myapplication.ui

import com.example.myapplication.idleMainLooperUntil
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.qr.render.MyCode
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.fragment.CreateBatchFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CreateCodeTest {
    /**
     * One worker thread serves every db() call in turn; db blocks on get() until the block
     * returns, and a failure comes back wrapped in an ExecutionException.
     */
    private val io = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(null, 300, condition)

    /**
     * measure(0, 0) passes unspecified specs, and the 1080 by 20000 layout is tall enough to bind
     * every row; without this pass, findViewHolderForAdapterPosition returns null and the !! fails
     * the test.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 20000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The create screen for [type], started the way the Create tab's grid starts it. */
    private fun form(type: MyCodeType): CreateCodeActivity {
        // The intent has no component yet; show() sets it, so an intent started by the grid can go
        // through the same path.
        val intent = Intent().putExtra("codeType", type.name).putExtra("batchId", -1)
        return show(intent)
    }

    private fun show(intent: Intent): CreateCodeActivity {
        intent.setClassName("com.example.myapplication", CreateCodeActivity::class.java.name)
        val activity = Robolectric.buildActivity(CreateCodeActivity::class.java, intent).setup().get()
        // Waits until the form for the type sits inside cardView as its only child.
        idleUntil { activity.binding.cardView.childCount == 1 }
        return activity
    }

    private fun CreateCodeActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Taps save; the code screen must open on the stored code, which is returned. */
    private fun save(activity: CreateCodeActivity): MyCode {
        activity.binding.saveButton.performClick()
        var started: Intent? = null
        // Keeps the intent as soon as it appears, since nextStartedActivity pops it and a second
        // read would return null.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(ShowCodeActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
        // Loads the row by the id the code screen was given; the !! fails the test if no stored
        // code has that id.
        return db { CodeUtils.repo.dao.getCodeById(started!!.getIntExtra("mycodeId", -1))!! }
    }

    @Test
    fun createTabTileCreatesAndShowsATextCode() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_create
        // The tab's fragment must be resumed before its grid and availableTypes are read.
        idleUntil { main.supportFragmentManager.fragments.any { it is CreateBatchFragment && it.isResumed } }
        // The position of TEXT comes from the fragment's own type list, so the test does not
        // depend on the grid's order.
        val types = main.supportFragmentManager.fragments.filterIsInstance<CreateBatchFragment>().single().availableTypes
        main.findViewById<RecyclerView>(R.id.rv_create_type).row(types.indexOf(MyCodeType.TEXT)).performClick()

        // The intent the tile started is built into a real activity, so the form receives the
        // tile's extras.
        val activity = show(shadowOf(main).nextStartedActivity)
        // Surrounding spaces are trimmed on save: "  Hello QR  " is stored as "Hello QR".
        activity.type(R.id.et_content, "  Hello QR  ")
        val code = save(activity)
        assertEquals(MyCodeType.TEXT, code.codeType)
        assertEquals(MyCodeSource.CREATE, code.source)
        assertEquals("Hello QR", code.rawValue)
        assertEquals(-1, code.batchId)
    }

    @Test
    fun formsStoreTheContentTheyFormat() {
        form(MyCodeType.WEBSITE).run {
            type(R.id.et_input, "example")
            findViewById<View>(R.id.tv_www).performClick()
            findViewById<View>(R.id.tv_com).performClick()
            findViewById<View>(R.id.tv_com).performClick()
            assertEquals("http://www.example.com", save(this).rawValue)
        }
        form(MyCodeType.WEBSITE).run {
            // Input that already has a scheme, even in upper case, is stored unchanged, with
            // nothing prefixed.
            type(R.id.et_input, "HTTPS://a.org")
            assertEquals("HTTPS://a.org", save(this).rawValue)
        }
        form(MyCodeType.WI_FI).run {
            // Tab index 2 picks the security type that the stored string carries as T:FREE.
            findViewById<TabLayout>(R.id.tab).run { selectTab(getTabAt(2)) }
            type(R.id.et_network_name, "Home")
            type(R.id.et_password, "secret")
            assertEquals("WIFI:T:FREE;S:Home;P:secret;;", save(this).rawValue)
        }
        form(MyCodeType.CONTACTS).run {
            type(R.id.et_name, "Ann")
            type(R.id.et_mobile, "555")
            val code = save(this)
            // A blank mail field still writes an empty EMAIL line, and content1 to content3 hold
            // the name, the mobile number and the empty mail.
            assertEquals("BEGIN:VCARD\nVERSION:3.0\nFN:Ann\nTEL:555\nEMAIL:\nEND:VCARD", code.rawValue)
            assertEquals(listOf("Ann", "555", ""), listOf(code.content1, code.content2, code.content3))
        }
        form(MyCodeType.MY_CARD).run {
            listOf(R.id.et_name to "Ann", R.id.et_mobile to "555", R.id.et_mail to "a@b.c", R.id.et_address to "Main St",
                R.id.et_org to "Acme", R.id.et_content to "hi").forEach { (id, text) -> type(id, text) }
            val code = save(this)
            assertTrue(code.rawValue!!.endsWith("ADR:Main St\nORG:Acme\nNOTE:hi\nEND:VCARD"))
            // The card form fills six content fields and leaves content7 null.
            assertEquals(listOf("Ann", "555", "a@b.c", "Main St", "Acme", "hi", null),
                listOf(code.content1, code.content2, code.content3, code.content4, code.content5, code.content6, code.content7))
        }
        form(MyCodeType.WHATSAPP).run {
            // The country label opens a CountryCodeDialog, and picking its first row closes it.
            findViewById<View>(R.id.tv_country).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = ShadowDialog.getLatestDialog() as CountryCodeDialog
            dialog.findViewById<RecyclerView>(R.id.rv_country_code)!!.row(0).findViewById<View>(R.id.cl_root).performClick()
            assertFalse(dialog.isShowing)
            type(R.id.et_input, "5550100")
            val code = save(this)
            // The picked code's digits are put in front of the number: 1 plus 5550100 gives
            // 15550100, both in the link and in content1.
            assertEquals("https://wa.me/15550100", code.rawValue)
            assertEquals("15550100", code.content1)
        }
        form(MyCodeType.FACEBOOK).run {
            // Tab 1 switches the Facebook form from an id to a URL: the id field becomes INVISIBLE
            // and the URL field VISIBLE.
            findViewById<TabLayout>(R.id.tab).run { selectTab(getTabAt(1)) }
            assertEquals(View.INVISIBLE, findViewById<View>(R.id.et_facebook_id).visibility)
            assertEquals(View.VISIBLE, findViewById<View>(R.id.et_url).visibility)
            type(R.id.et_url, "https://fb.com/x")
            assertEquals("https://fb.com/x", save(this).rawValue)
        }
    }

    @Test
    fun emptyOrUnencodableInputIsRefused() {
        form(MyCodeType.TEXT).run {
            // Whitespace alone counts as empty: save shows the enter_content prompt as the hint,
            // starts nothing and keeps the screen open.
            type(R.id.et_content, "   ")
            binding.saveButton.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(getString(R.string.enter_content), findViewById<EditText>(R.id.et_content).hint)
            assertNull(shadowOf(this).nextStartedActivity)
            assertFalse(isFinishing)
        }
        form(MyCodeType.BAR_CODE).run {
            // Letters are refused for a bar code with the invalid_input_code toast, and nothing is
            // started.
            type(R.id.et_content, "12AB")
            binding.saveButton.performClick()
            assertEquals(getString(R.string.invalid_input_code), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(this).nextStartedActivity)
        }
        // Neither refused attempt stored a code, so the list of created codes with no batch is
        // empty.
        assertTrue(db { CodeUtils.loadUnbatchedCreatedCodes() }.isEmpty())
    }
}
