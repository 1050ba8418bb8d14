/*
 * Follows the chain of started activities and idles the main looper between steps, so that delayed
 * starts a screen posts run before the chain is checked for a next screen. Each screen is built
 * from the very intent that started it, so extras pass along as they do in the app. MMKV flags
 * decide the route: the returning test sets GUIDE_SHOW before starting, and the first-run test
 * leaves it unset.
 */
package com.example.myapplication

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.SplashScreen
import android.window.SplashScreenView
import app.ui.MmkvStore
import com.example.myapplication.ui.LanguageActivity
import com.example.myapplication.ui.LauncherActivity
import com.example.myapplication.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app as Android would: MyApplication, then the launcher with its system splash, then
 * each screen the app starts in turn, until one stays. Prints that screen (its class and visible
 * texts) and saves a PNG of it under target/. The README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun firstRunRoutesToLanguageScreen() {
        assertEquals(LanguageActivity::class.java, start("first-run").javaClass)
    }

    @Test
    fun returningUserRoutesToMainScreen() {
        MmkvStore.putBoolean("GUIDE_SHOW", true)
        assertEquals(MainActivity::class.java, start("returning").javaClass)
    }

    private fun start(name: String): Activity {
        // Robolectric has no system splash: this one keeps the launcher's exit listener and, once the
        // launcher is up, hands it the splash view as the system does.
        val systemSplash = SystemSplash()
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java)
        // The shadow's field is set before setup, so the launcher registers its exit listener on
        // this object.
        ReflectionHelpers.setField(shadowOf(launcher.get()), "splashScreen", systemSplash)
        var activity: Activity = launcher.setup().get()
        // Calling the listener after setup plays the system's exit step; if the launcher never
        // registered a listener, the !! fails the test here.
        systemSplash.listener!!.onSplashScreenExit(SplashScreenView.Builder(activity).build())
        while (true) {
            // Runs up to ten seconds of main-looper time, delayed posts included, before checking
            // for the next start.
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            // The loop ends at the first screen that starts nothing.
            val next = shadowOf(activity).nextStartedActivity ?: break
            // The class is loaded by its name and built with the intent that started it.
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
        }
        shadowOf(Looper.getMainLooper()).idle()
        report(name, activity)
        return activity
    }

    private fun report(name: String, activity: Activity) {
        val root = activity.window.decorView
        val texts = ArrayList<String>()
        fun collect(v: View) {
            // Hidden views and their children are skipped, so only text a user could see is
            // printed.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(root)
        println("[$name] screen: ${activity.javaClass.name}")
        println("[$name] texts: $texts")
        // Measuring and laying out at exactly 1080 by 1920 gives the view tree a fixed frame
        // before it is drawn into a bitmap of the same size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        val file = File("target/start-$name.png")
        // Creates target/ when it is missing; the path is relative to the working directory of the
        // test run.
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("[$name] picture: ${file.absolutePath}")
    }

    /**
     * Keeps the single exit listener the launcher sets and ignores the theme call.
     */
    private class SystemSplash : SplashScreen {
        var listener: SplashScreen.OnExitAnimationListener? = null
        override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) {
            this.listener = listener
        }
        override fun clearOnExitAnimationListener() {
            listener = null
        }
        override fun setSplashScreenTheme(themeId: Int) {}
    }
}
