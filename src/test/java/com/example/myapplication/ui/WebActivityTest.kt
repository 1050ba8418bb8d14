/*
 * Starts WebActivity under Robolectric with url and title extras and checks it through the views
 * of its binding and the shadows of its WebView. Each test calls the clients the activity
 * installed on the WebView directly, playing the part of the page engine. The tests cover these
 * cases: a url without a scheme getting http, the title falling back to the app name and then
 * following the page, the progress bar, back walking history before finishing, tel links becoming
 * a dial intent, the toast when no url is given, and nested scroll reports while dragging.
 */
package com.example.myapplication.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    /**
     * setup() creates, starts and resumes the activity before the test reads its views. A null url
     * or title is put in as a null extra.
     */
    private fun open(url: String?, title: String?): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("web_url", url).putExtra("web_title", title)
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * Sends a down event and then an up event, as a real key press does, so the activity's own
     * back handling runs rather than a direct call.
     */
    private fun WebActivity.pressBack() {
        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        window.decorView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }

    @Test
    fun browserShowsThePageItIsGivenAndBackWalksItsHistory() {
        val web = open("example.com/a", "Example")
        val view = web.binding.browserLayout.webView
        // No scheme was given, so the loaded url shows that http was put in front of
        // example.com/a.
        assertEquals("http://example.com/a", shadowOf(view).lastLoadedUrl)
        assertEquals("Example", web.binding.tvTitle.text.toString())
        // Mixed content is never allowed, so an https page may not load http resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.settings.mixedContentMode)

        val chrome = shadowOf(view).webChromeClient
        // Calling the activity's chrome client directly plays the part of the engine reporting
        // progress and the page title.
        chrome.onProgressChanged(view, 40)
        assertEquals(View.VISIBLE, web.binding.pbWeb.visibility)
        assertEquals(40, web.binding.pbWeb.progress)
        chrome.onReceivedTitle(view, "Page A")
        chrome.onProgressChanged(view, 100)
        // At 100 the bar hides, and the received page title replaces the one from the intent.
        assertEquals(View.GONE, web.binding.pbWeb.visibility)
        assertEquals("Page A", web.binding.tvTitle.text.toString())

        // Robolectric's WebView loads nothing: the engine's history of the two visited pages is set by hand.
        shadowOf(view).pushEntryToHistory("http://example.com/a")
        shadowOf(view).pushEntryToHistory("http://example.com/b")
        web.pressBack()
        // With two history entries the WebView can go back, so the first press goes back one page
        // instead of closing.
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        // Back on the first entry there is nothing left to go back to, so this press finishes the
        // activity.
        web.pressBack()
        assertTrue(web.isFinishing)
    }

    @Test
    fun telLinksDialAndQuitCloses() {
        val web = open("https://example.com", null)
        assertEquals(web.getString(com.example.myapplication.R.string.app_name), web.binding.tvTitle.text.toString())
        val view = web.binding.browserLayout.webView
        // True means the activity handled the tel link itself by starting a dial intent, so the
        // WebView does not load it.
        assertTrue(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "tel:123"))
        val dial = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:123", dial.dataString)
        // False leaves an ordinary https link for the WebView to load.
        assertFalse(shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, "https://example.com/c"))
        web.binding.ivQuit.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun noUrlLoadsNothing() {
        val web = open(null, "Example")
        assertNull(shadowOf(web.binding.browserLayout.webView).lastLoadedUrl)
        assertEquals("Please input the website url", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun dragsTellANestedScrollingParentWhatThePageScrolled() {
        val view = open("https://example.com", null).binding.browserLayout.webView
        val told = ArrayList<Pair<Int, Int>>()
        val parent = object : FrameLayout(view.context) {
            override fun onStartNestedScroll(child: View, target: View, axes: Int) = true
            override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
                told += dyConsumed to dyUnconsumed
            }
        }
        (view.parent as ViewGroup).removeView(view)
        parent.addView(view)
        view.scrollTo(0, 10)
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 500f, 0))
        // A 30 px pull down from scroll position 10: the page scrolls back 10, the parent gets the other 20.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 530f, 0))
        assertEquals(listOf(-10 to -20), told)
    }
}
