/*
 * Runs once the launcher's system splash has finished exiting, and hands control to
 * SplashActivity.
 */
package ads

import android.content.Intent
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreenViewProvider
import com.example.myapplication.ui.LauncherActivity
import com.example.myapplication.ui.SplashActivity

/** Exit listener of the launcher's system splash screen: removes it and moves on to [SplashActivity]. */
class SplashListener(private val activity: LauncherActivity) : SplashScreen.OnExitAnimationListener {
    override fun onSplashScreenExit(splashScreenViewProvider: SplashScreenViewProvider) {
        // The splash view is removed first, so it is not left drawn over the next screen.
        splashScreenViewProvider.remove()
        activity.startActivity(Intent(activity, SplashActivity::class.java))
        // Zero enter and exit animations make the switch to SplashActivity happen with no visible
        // transition.
        activity.overridePendingTransition(0, 0)
        // Finishing the launcher takes it off the back stack, so Back from later screens never
        // returns to it.
        activity.finish()
    }
}
