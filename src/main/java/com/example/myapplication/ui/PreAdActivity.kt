/*
 * Shows a welcome screen and runs PreAdFinishLambda on the main thread as soon as the layout is
 * set. The launched flag is shared by onCreate and onBackPressed and keeps that run to one per
 * instance.
 */
package com.example.myapplication.ui

import app.ads.BillingPurchaseAction
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import views.ViewLookup

class PreAdActivity : AppCompatActivity() {

    private var launched = false

    override fun onBackPressed() {
        // Back never calls the superclass here, so once launched is set, a press does nothing at
        // all.
        if (launched) return
        launched = true
        lifecycleScope.launch(Dispatchers.Main) {
            PreAdFinishLambda(this@PreAdActivity)()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_pre_ad, null, false)
        val root = view as ConstraintLayout
        val tvWelcome = R.id.tv_welcome
        // tv_welcome is only checked for presence; if it is missing, the activity throws with its
        // resource name before anything is shown.
        if ((ViewLookup.findChildView(tvWelcome, view) as TextView?) == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(tvWelcome))
        }
        setContentView(root)
        // launched starts false on each new instance, so this run always happens; setting it makes
        // every later back press stop at the guard.
        if (launched) return
        launched = true
        lifecycleScope.launch(Dispatchers.Main) {
            PreAdFinishLambda(this@PreAdActivity)()
        }
    }

    /**
     * Companion fields belong to the class, so every instance reads and writes the same values.
     */
    companion object {
        var showAd: BillingPurchaseAction? = null

        /**
         * The delay PreAdFinishLambda waits before the ad. It lives in the companion object, so all
         * instances share it.
         */
        var delay: Long = 300L
    }
}
