/*
 * Answers false on every call, so the system splash is never kept on screen.
 */
package app.billing

import androidx.core.splashscreen.SplashScreen

/** Kind 5: the launcher's keep-on-screen condition; the system splash is not held once the launcher is up. */
class SplashKeepCondition(private val kind: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
