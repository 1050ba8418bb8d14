/*
 * Robolectric tests for the language picker on first run and in Settings, run under the de
 * qualifier so the device language is German. Rows are clicked by finding their language code in
 * the adapter's langs. Results are read from my_lang in MmkvStore, the app's resource locale,
 * KEY_LOCALE in blankj's "Utils" store and started intents. The relaunch test follows the activity
 * chain after a change, giving each new activity a SplashScreen that keeps its exit listener so it
 * can be fired.
 */
package com.example.myapplication.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.window.SplashScreen
import android.window.SplashScreenView
import androidx.recyclerview.widget.RecyclerView
import app.ui.MmkvStore
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.example.myapplication.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import java.util.Locale
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "de")
class LanguageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the looper clock by ms and runs every task due by then; with the default 0, only
     * tasks already due run.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    private fun RecyclerView.tapLanguage(code: String) {
        // Lays out a list tall enough to bind every row, then clicks the row at the code's index
        // in langs; the !! fails the test if that code is not listed.
        measure(0, 0); layout(0, 0, 1080, 20000)
        findViewHolderForAdapterPosition((adapter as LanguageAdapter).langs.indexOf(code))!!.itemView.performClick()
    }

    /**
     * The first locale of the activity's own configuration, which can differ from the
     * application's.
     */
    private fun Activity.language() = resources.configuration.locales[0].language

    // blankj's Utils and SPUtils keep the application and the "Utils" store they first met in statics:
    // in one process there is only one, but each test here has its own, which starts with an empty store.
    @Before
    fun startBlankjWithThisTestsApplication() {
        Utils.init(app)
        SPUtils.getInstance("Utils").clear(true)
    }

    @Test
    fun firstRunLanguageLeadsToTheGuideInTheChosenLanguage() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // 24 languages are listed with de first, and next stays hidden until a language is tapped
        // and 1800 ms have passed.
        assertEquals(24, activity.adapter.itemCount)
        assertEquals("de", activity.adapter.langs[0])
        assertEquals(View.INVISIBLE, activity.binding.tvNext.visibility)
        activity.binding.rvLanguage.tapLanguage("fr")
        idle(1800)
        assertEquals(View.VISIBLE, activity.binding.tvNext.visibility)
        activity.binding.tvNext.performClick()
        idle(400)
        // Tapping next stores the choice in three places: my_lang, the application locale, and
        // blankj's KEY_LOCALE, which holds the code followed by a dollar sign.
        assertEquals("fr", MmkvStore.kv!!.getString("my_lang", ""))
        assertEquals("fr", app.resources.configuration.locales[0].language)
        assertEquals("fr\$", SPUtils.getInstance("Utils").getString("KEY_LOCALE"))
        assertEquals(GuideActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backOnTheFirstRunScreenAsksBeforeLeaving() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        // Back opens a dialog: tv_yes keeps the screen, and tv_no lets it finish.
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_yes).performClick()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_no).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun frenchChosenInSettingsRelaunchesToTheMainScreenInFrench() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bnve_bar).selectedItemId = R.id.item_settings
        idle()
        // Pops every intent the main screen started, so the next read returns the language row's
        // intent.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(R.id.cl_language).performClick()
        val settings = Robolectric.buildActivity(LanguageSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The Settings picker preselects the current device language.
        assertEquals("de", settings.adapter.langs[settings.adapter.selectedIndex])
        settings.binding.rvLanguage.tapLanguage("fr")
        settings.binding.tvNext.performClick()
        idle(1000)
        assertEquals("fr", MmkvStore.kv!!.getString("my_lang", ""))
        assertTrue(settings.isFinishing)

        // The next start: the process begins again in the device language.
        val config = app.resources.configuration.apply { setLocale(Locale.GERMAN) }
        // Resetting the application to German means the French at the end can only come from the
        // stored my_lang.
        app.resources.updateConfiguration(config, app.resources.displayMetrics)
        var activity: Activity = settings
        // The same launch-chain walk as in GuideTest, except that each activity gets its splash
        // replaced before setup.
        while (true) {
            ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity ?: break
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
            // Robolectric's own system splash drops the launcher's exit listener; this one keeps it to fire it.
            var exit: SplashScreen.OnExitAnimationListener? = null
            // The field is set on the shadow before setup, so the activity's listener registration
            // lands in this object.
            ReflectionHelpers.setField(shadowOf(controller.get()), "splashScreen", object : SplashScreen {
                override fun setOnExitAnimationListener(listener: SplashScreen.OnExitAnimationListener) { exit = listener }
                override fun clearOnExitAnimationListener() { exit = null }
                override fun setSplashScreenTheme(themeId: Int) {}
            })
            activity = controller.setup().get()
            // Fires the kept listener with a built SplashScreenView, as the end of a splash would;
            // activities that set no listener leave exit null.
            exit?.onSplashScreenExit(SplashScreenView.Builder(activity).build())
        }
        assertEquals(MainActivity::class.java, activity.javaClass)
        assertEquals("fr", activity.language())
    }

    @Test
    fun reselectingTheSavedLanguageKeepsTheScreenOpen() {
        // With fr stored, the picker preselects it; tapping next on that same language does not
        // finish the screen, while the back arrow does.
        MmkvStore.kv!!.putString("my_lang", "fr")
        val settings = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        assertEquals("fr", settings.adapter.langs[settings.adapter.selectedIndex])
        settings.binding.tvNext.performClick()
        assertFalse(settings.isFinishing)
        settings.binding.ivBack.performClick()
        assertTrue(settings.isFinishing)
    }
}
