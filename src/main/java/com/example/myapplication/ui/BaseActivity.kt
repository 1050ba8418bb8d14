/*
 * Gives screens a black status and navigation bar, set in onCreate, and one dimmed, spinning
 * loading overlay held in progressHud. showLoading and hideLoading post their work to the UI
 * thread, so background code may call them.
 */
package com.example.myapplication.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.myapplication.R
import com.gyf.immersionbar.ImmersionBar
import com.kaopiz.kprogresshud.KProgressHUD

abstract class BaseActivity : AppCompatActivity() {

    var progressHud: KProgressHUD? = null

    fun showLoading() {
        runOnUiThread {
            progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).show()
        }
    }

    fun hideLoading() {
        runOnUiThread {
            // Read into a local so the null check and the dismiss act on the same instance.
            val hud = progressHud
            if (hud != null) {
                hud.dismiss()
                progressHud = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarColor(R.color.black).navigationBarColor(R.color.black).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses an overlay still showing when the screen closes, so it is not left attached.
        this.progressHud?.let {
            it.dismiss()
            this.progressHud = null
        }
    }
}
