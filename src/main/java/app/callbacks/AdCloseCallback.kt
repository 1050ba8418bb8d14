/*
 * As a (Any?) -> Unit it can be passed wherever a result lambda is expected. invoke switches on
 * mode, casts target to that mode's screen, then acts on result.
 */
package app.callbacks

import android.content.Intent
import com.example.myapplication.core.CountryCode
import com.example.myapplication.ui.CountryCodeDialog
import com.example.myapplication.fragment.BaseQrDesignerShapeFragment
import com.example.myapplication.dialog.RatingDialog
import com.example.myapplication.ui.GuideActivity
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.SplashActivity
import com.example.myapplication.ui.WebActivity

/**
 * One callback class for several screens; [mode] picks what it does with the result it is handed.
 * The target's type must match the mode, or the cast throws ClassCastException.
 */
class AdCloseCallback(private val target: Any, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // A mode with no branch falls through the when, with no effect and no error.
        when (mode) {
            // A country row of the dial-code sheet was tapped: the form takes it and the sheet closes.
            2 -> (target as CountryCodeDialog).run {
                // result must be a CountryCode. It is passed on before dismiss, so the form field
                // is set before the sheet closes.
                listener.onPick(result as CountryCode)
                dismiss()
            }
            // A shape row of the QR designer was tapped: that shape becomes the part's shape.
            3 -> (target as BaseQrDesignerShapeFragment<Any?>).getStyleConfig().state.value = result
            // The guide's closing interstitial is over (or none showed): on to the main screen.
            4 -> (target as GuideActivity).proceed()
            // The splash interstitial closed or could not show: the splash opens MainActivity and
            // leaves the back stack.
            // The rating prompt became due: MainActivity shows the rating dialog, once at a time.
            5 -> {
                val activity = target as MainActivity
                // Only an exact true shows anything; null or any other value is ignored. The tag
                // lookup skips the dialog while one tagged "rating" is already added.
                if (result == true && activity.supportFragmentManager.findFragmentByTag("rating") == null) {
                    // The dialog is shown under the tag checked above, which is how the lookup
                    // finds it on the next call.
                    RatingDialog().show(activity.supportFragmentManager, "rating")
                }
            }
            // This branch ignores result; any value, null included, leads on to MainActivity.
            7 -> {
                val activity = target as SplashActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // finish runs after startActivity, so the splash does not stay on the back stack
                // behind MainActivity.
                activity.finish()
            }
            // The browser's closing interstitial is over (or none showed): the browser really closes.
            8 -> WebActivity.finishDirectly(target as WebActivity)
        }
    }
}
