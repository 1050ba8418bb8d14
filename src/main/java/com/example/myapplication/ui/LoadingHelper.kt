package com.example.myapplication.ui

import com.kaopiz.kprogresshud.KProgressHUD

/**
 * @description: Loading Helper
 */
object LoadingHelper {

    fun BaseActivity.showLoading() {
        runOnUiThread {
            // The null check means repeated calls show only one dialog, and a finishing activity
            // gets none.
            if (!isFinishing && progressHud == null) {
                progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setCancellable(false)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show()
            }
        }
    }

    fun BaseActivity.hideLoading() {
        runOnUiThread {
            // Once the activity is finishing, neither dismiss nor reset happens, so progressHud
            // keeps its value.
            if (!isFinishing) {
                progressHud?.dismiss()
                progressHud = null
            }
        }
    }
}
