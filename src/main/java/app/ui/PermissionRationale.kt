/*
 * Supplies PermissionX's two dialogs for a fragment. One explains why permissions are needed, and
 * the other offers to open settings. Both use one message resource with system OK and Cancel
 * labels.
 */
package app.ui

import androidx.fragment.app.Fragment
import app.ads.AppOpenAdHolder
import com.permissionx.guolindev.callback.ExplainReasonCallback
import com.permissionx.guolindev.callback.ForwardToSettingsCallback
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope

class PermissionRationale(val fragment: Fragment, val messageResId: Int) :
    ExplainReasonCallback, ForwardToSettingsCallback {

    /**
     * list holds the permissions the dialog asks for again.
     */
    override fun onExplainReason(scope: ExplainScope, list: List<String>) {
        val msg = fragment.getString(messageResId)
        val yes = fragment.getString(android.R.string.ok)
        val no = fragment.getString(android.R.string.cancel)
        // The settings dialog below shows the same texts and first marks the app as leaving.
        scope.showRequestReasonDialog(list, msg, yes, no)
    }

    override fun onForwardToSettings(scope: ForwardScope, list: List<String>) {
        // Called before the dialog appears, whatever the user then chooses.
        AppOpenAdHolder.markShownNow()

        val msg = fragment.getString(messageResId)
        val yes = fragment.getString(android.R.string.ok)
        val no = fragment.getString(android.R.string.cancel)
        scope.showForwardToSettingsDialog(list, msg, yes, no)
    }
}
