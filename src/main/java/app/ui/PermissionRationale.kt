package app.ui

import androidx.fragment.app.Fragment
import app.ads.AppOpenAdHolder
import permission.PermissionScope

class PermissionRationale(val fragment: Fragment, val messageResId: Int) {

    fun showPermissionDeniedDialog(scope: PermissionScope, list: List<String>) {
        // Both dialogs share this message and the platform OK/Cancel labels.
        val msg = fragment.getString(messageResId)
        val yes = fragment.getString(android.R.string.ok)
        val no = fragment.getString(android.R.string.cancel)
        // Passes true; showRationaleDialog passes false, the only other difference apart from the
        // prepare() call.
        scope.dialogHost.showDialog(scope.callback, true, list, msg, yes, no)
    }

    fun showRationaleDialog(scope: PermissionScope, list: ArrayList<String>) {
        AppOpenAdHolder.prepare()

        val msg = fragment.getString(messageResId)
        val yes = fragment.getString(android.R.string.ok)
        val no = fragment.getString(android.R.string.cancel)
        scope.dialogHost.showDialog(scope.callback, false, list, msg, yes, no)
    }
}
