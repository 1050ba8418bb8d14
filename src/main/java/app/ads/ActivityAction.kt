package app.ads

import L2.final__2
import O2.transient_
import android.content.Intent
import android.content.res.ColorStateList
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.World_2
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

internal class ActivityAction
    (
    private val target: Any?,
    private val mode: Int
) : Function0<Any?> {
    // The target's type must match the mode, or the cast throws ClassCastException.
    override fun invoke(): Any? =
        when (mode) {

            0 -> (target as NuiOpenAdActivity).finish().let { }

            1 -> {
                (target as Consumer<String>?)?.accept("billingClient is not ready")
                Unit
            }

            // Mode 2 returns the target unchanged.
            2 -> target

            3 -> {
                (target as ComponentActivity).reportFullyDrawn()
                null
            }

            4 -> {
                // Mode 4 passes one entry, for QrDesignerViewModel with a
                // CodeStyleViewModelFactory, to f0.finally_.
                val initializers = ArrayList<f0.private__2>()
                val act = target as CodeStyleActivity
                val factory = CodeStyleViewModelFactory(act, 1)
                val viewModel = QrDesignerViewModel::class
                val vp = U2.default__2.for__3(viewModel)
                initializers.add(f0.private__2(vp, factory))
                f0.finally_(*initializers.toTypedArray())
            }

            5 -> {
                val activity = target as GuideStartActivity
                val intent = Intent(activity, LanguageActivity::class.java)
                // LanguageActivity starts before this one finishes, so the guide screen leaves the
                // back stack.
                activity.startActivity(intent)
                activity.finish()
            }

            6 -> LanguageActivity.callSuperOnBackPressed(target as LanguageActivity)

            7 -> (target as RemoveAdsActivity).finish()

            8 -> {
                val activity = target as SplashActivity
                val scope: LifecycleCoroutineScopeImpl = World_2.this__3(activity)
                // SplashDelayLambda is handed the splash activity's scope.
                final__2.abstract__3(scope, transient_.Hello, null, SplashDelayLambda(activity, null), 2)
                Unit
            }

            else -> ColorStateList.valueOf(
                (target as UserGuidanceActivity).getColor(R.color.bg_blue)
            )
        }
}
