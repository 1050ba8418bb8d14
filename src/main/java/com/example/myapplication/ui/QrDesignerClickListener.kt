/*
 * Dispatches the result screen's button taps by clickId: 0 shows an ad then navigates, 1 shares, 2
 * saves, and any other value disables its button and goes back.
 */
package com.example.myapplication.ui

import app.ads.InterstitialAdCache
import com.blankj.utilcode.util.PermissionUtils
import android.os.Build
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.shareImage

class QrDesignerClickListener(private val activity: QrDesignerResultActivity, private val clickId: Int): View.OnClickListener {

    override fun onClick(v: View) {
        if (clickId == 0) {
            (activity.binding.primaryView as View).isEnabled = false
            InterstitialAdCache.showDefaultAd(activity, QrDesignerNavigationLambda(activity, 1))
            return
        }

        if (clickId == 1) {
            val myCode = activity.myCode
            // Sharing runs on the IO dispatcher with the code captured on the main thread.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                shareImage(activity, myCode)
            }
            return
        }

        if (clickId == 2) {
            (activity.binding.checkableIds as View).isEnabled = false
            // From Android 10 on, save runs directly; below it, save needs write permission,
            // otherwise the launcher requests it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activity.save()
                return
            }
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                activity.save()
                return
            }
            activity.permissionLauncher!!.launch("android.permission.WRITE_EXTERNAL_STORAGE")
            return
        }

        (activity.binding.quinaryView as View).isEnabled = false
        activity.onBackPressed()
    }
}
