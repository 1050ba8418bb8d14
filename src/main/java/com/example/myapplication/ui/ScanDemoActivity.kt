/*
 * Shows a demo scan screen. onCreate checks the picture and scanner views and binds the scanner.
 * It then adds an enabled BackPressCallback to the back dispatcher and runs ScanFlowCoroutine in
 * lifecycleScope, so the flow is cancelled when the activity is destroyed.
 */
package com.example.myapplication.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.databinding.ActivityScanDemoBinding
import com.example.myapplication.widget.ScanFrameView
import kotlinx.coroutines.launch
import views.ViewLookup

class ScanDemoActivity : BaseActivity() {

    lateinit var binding: ActivityScanDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_scan_demo, null, false)
        // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException here rather than the missing-view error.
        val root = view as ConstraintLayout
        var id = R.id.picture
        if ((ViewLookup.findChildView(id, view) as ImageView?) != null) {
            id = R.id.scanner
            val scanner = ViewLookup.findChildView(id, view) as ScanFrameView?
            if (scanner != null) {
                binding = ActivityScanDemoBinding(root, scanner)
                setContentView(root)
                // Added with enabled set to true, so BackPressCallback handles back while it stays
                // enabled.
                onBackPressedDispatcher.addCallback(BackPressCallback(true))
                lifecycleScope.launch { ScanFlowCoroutine(this@ScanDemoActivity).run() }
                return
            }
        }
        // id names picture or scanner, whichever lookup returned null first.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        const val REQUEST = 0

        /** Opens the scan demo over [activity]. */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, ScanDemoActivity::class.java))
        }
    }
}
