package com.example.myapplication.ui

import ads.AdManager
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.ShareImageCoroutine

/**
 * clickId 0 shows an ad then navigates, 1 shares, 2 saves, any other value goes back.
 */
class QrDesignerClickListener(private val activity: QrDesignerResultActivity, private val clickId: Int): View.OnClickListener {

    override fun onClick(v: View) {
        if (clickId == 0) {
            // Disabled so repeated taps cannot show the ad more than once.
            activity.binding.primaryView.isEnabled = false
            AdManager.showAd(activity, QrDesignerNavigationLambda(activity, 1))
            return
        }

        if (clickId == 1) {
            // Read on the main thread before the IO coroutine starts, so sharing uses the code
            // from click time.
            val myCode = activity.myCode
            activity.lifecycleScope.launch(Dispatchers.IO) {
                ShareImageCoroutine(activity, myCode)(this)
            }
            return
        }

        if (clickId == 2) {
            activity.binding.checkableIds.isEnabled = false
            // From API 29 saving runs without requesting the write permission; below it, the
            // permission is requested unless the check passes.
            if (Build.VERSION.SDK_INT >= 29) {
                activity.save()
                return
            }
            if (com.bumptech.glide.finally_.instanceof__3("android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.save()
                return
            }
            // Throws if launcher is null.
            activity.launcher!!.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            return
        }

        activity.binding.backView.isEnabled = false
        activity.onBackPressed()
    }
}
