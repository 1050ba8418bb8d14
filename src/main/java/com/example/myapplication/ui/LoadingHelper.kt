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
            // Dismissed even while the activity is finishing, so its window does not leak.
            progressHud?.dismiss()
            progressHud = null
        }
    }
}
