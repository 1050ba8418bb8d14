/*
 * Wraps one of several screen actions as a no-argument function, chosen by an integer mode fixed
 * at construction. invoke casts the target to the type its mode expects, then either performs a
 * side effect (finishing, navigating, reporting, launching a coroutine, reporting a billing
 * message) or returns a value. A target of the wrong type for its mode throws a cast exception,
 * and any mode outside 0 to 8 takes the colour branch.
 */
package app.ads

import android.content.Intent
import android.content.res.ColorStateList
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.example.myapplication.R
import com.example.myapplication.ad.NuiOpenAdActivity
import com.example.myapplication.ui.CodeStyleActivity
import com.example.myapplication.ui.CodeStyleViewModelFactory
import com.example.myapplication.ui.GuideStartActivity
import com.example.myapplication.ui.LanguageActivity
import com.example.myapplication.ui.RemoveAdsActivity
import com.example.myapplication.ui.SplashActivity
import com.example.myapplication.ui.SplashDelayLambda
import com.example.myapplication.ui.UserGuidanceActivity
import com.example.myapplication.view_model.QrDesignerViewModel
import java.util.ArrayList
import java.util.function.Consumer
import kotlinx.coroutines.launch

class ActivityAction
    (
    private val target: Any?,
    private val mode: Int
) : Function0<Any?> {
    // Mode 2 returns the target, mode 3 returns null, mode 4 a view-model factory, the default a
    // ColorStateList, and every other mode returns Unit.
    override fun invoke(): Any? =
        when (mode) {

            0 -> (target as NuiOpenAdActivity).finish().let { }

            // The cast is nullable, so a null target reports nothing.
            1 -> {
                (target as Consumer<String>?)?.accept("billingClient is not ready")
                Unit
            }

            // Returns the target unchanged, so the action works as a constant supplier.
            2 -> target

            3 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }

            4 -> {
                // Mode 4 builds a view-model factory with one initializer, for QrDesignerViewModel,
                // which CodeStyleViewModelFactory creates.
                val initializers = InitializerViewModelFactoryBuilder()
                val act = target as CodeStyleActivity
                val factory = CodeStyleViewModelFactory(act, 1)
                val viewModel = QrDesignerViewModel::class
                initializers.addInitializer(viewModel) { factory(this) as QrDesignerViewModel }
                initializers.build()
            }

            5 -> {
                val activity = target as GuideStartActivity
                val intent = Intent(activity, LanguageActivity::class.java)
                activity.startActivity(intent)
                // Finishing after starting the language screen keeps the guide off the back stack,
                // so Back does not return to it.
                activity.finish()
            }

            // The activity's default back handling, past its own onBackPressed override.
            6 -> (target as LanguageActivity).onBackPressedDispatcher.onBackPressed()

            7 -> (target as RemoveAdsActivity).finish()

            8 -> {
                val activity = target as SplashActivity
                // SplashDelayLambda runs in the splash activity's scope.
                activity.lifecycleScope.launch { SplashDelayLambda(activity)() }
                Unit
            }

            else -> ColorStateList.valueOf(
                (target as UserGuidanceActivity).getColor(R.color.bg_blue)
            )
        }
}
