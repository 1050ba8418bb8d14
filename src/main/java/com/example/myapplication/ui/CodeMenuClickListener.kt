/*
 * Handles the popup menu for one code in the batch list: it opens the code in ShowCodeActivity by
 * id, renames it through a RenameDialog, or deletes it after a confirmation dialog. The class is
 * also the rename callback. onRename runs UpdateCodeCoroutine in the activity's lifecycle scope
 * only when the name actually changed.
 */
package com.example.myapplication.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import com.example.myapplication.R
import com.example.myapplication.fragment.ConfirmDialogClickListener
import com.example.myapplication.fragment.DismissDialogListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.qr.render.MyCode

class CodeMenuClickListener(private val activity: BatchCodesActivity, private val code: MyCode) :
        PopupMenu.OnMenuItemClickListener,
        RenameCallback {

    /**
     * Returns true for every item, even an id not matched below, so each click counts as handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.item_open -> {
                val mycodeId = code.id
                val intent = Intent(activity, ShowCodeActivity::class.java)
                // Only the id is passed to the next screen, under the key mycodeId, not the code
                // object.
                intent.putExtra("mycodeId", mycodeId)
                activity.startActivity(intent)
            }
            R.id.item_rename -> {
                // A fresh listener for the same activity and code acts the same as this one, since
                // onRename depends only on those two values.
                val dialog = RenameDialog(activity, code, CodeMenuClickListener(activity, code))
                dialog.show()
            }
            R.id.item_delete -> {
                // setCancelable(false) means the dialog can only be closed with OK or Cancel, not
                // by back or an outside tap.
                val dialog: Dialog =
                    AlertDialog.Builder(activity)
                        .setCancelable(false)
                        .setTitle(activity.getString(android.R.string.dialog_alert_title))
                        .setMessage(activity.getString(R.string.confirm_delete_code))
                        .setPositiveButton(android.R.string.ok,
                            ConfirmDialogClickListener(activity, code, 1))
                        .setNegativeButton(android.R.string.cancel, DismissDialogListener(1))
                        .create()
                dialog.show()
                // The window is resized after show() and centered at 95% of the display width. For
                // example, a 1080 px display gives 1026 px. The !! throws if the dialog has no
                // window.
                val window = dialog.getWindow()!!
                val metrics = activity.getWindowManager()
                val winAttrs = window.getAttributes()
                winAttrs.width = (metrics.getDefaultDisplay().getWidth() * 0.95).toInt()
                winAttrs.gravity = Gravity.CENTER
                window.setAttributes(winAttrs)
            }
        }
        return true
    }

    /**
     * Equal names, including both null, cause no update. A null newName is saved as an empty
     * string. The work runs on Dispatchers.Default and is cancelled along with the activity's
     * lifecycle scope.
     */
    override fun onRename(oldName: String?, newName: String?) {
        if (oldName != newName) {
            activity.lifecycleScope.launch(
                Dispatchers.Default,
                block = UpdateCodeCoroutine(code, newName.orEmpty(), activity))
        }
    }
}
