/*
 * Handles the choices in a saved code's popup menu in the history list: open, delete after a
 * confirmation dialog, rename through a dialog, or post an event to add more codes to a batch
 * group. The same class is the menu's click listener and the rename dialog's callback. A rename
 * saves the new name off the main thread.
 */
package com.example.myapplication.fragment

import android.app.AlertDialog
import android.view.Gravity
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import app.barcode.util.AddCreateBatchCodeEvent
import app.barcode.util.AddScanBatchCodeEvent
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.RenameCallback
import com.example.myapplication.ui.RenameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CodeItemMenuListener(
    private val fragment: HistoryCodesFragment,
    private val codeItem: MyCode
) : PopupMenu.OnMenuItemClickListener, RenameCallback {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.item_open -> fragment.openCode(codeItem)
            // The delete dialog can't be dismissed by tapping outside it. Only its OK listener
            // receives the fragment and code.
            R.id.item_delete -> AlertDialog.Builder(fragment.requireActivity())
                .setCancelable(false)
                .setTitle(fragment.getString(android.R.string.dialog_alert_title))
                .setMessage(fragment.getString(R.string.confirm_delete_code))
                .setPositiveButton(android.R.string.ok, ConfirmDialogClickListener(fragment, codeItem, 0))
                .setNegativeButton(android.R.string.cancel, DismissDialogListener(0))
                .create()
                .apply { show() }
                .let {
                    it.window!!.run {
                        val requireActivity = fragment.requireActivity()
                        val metrics = requireActivity.windowManager.defaultDisplay
                        val layoutParams = attributes
                        val width = metrics.width
                        // After the dialog is shown, its window is widened to 95% of the display
                        // width and centred, so a 1080 px display gives a 1026 px dialog.
                        layoutParams.width = (width * 0.95).toInt()
                        layoutParams.gravity = Gravity.CENTER
                        attributes = layoutParams
                    }
                }
            R.id.item_rename -> {
                // The callback is a new listener for the same fragment and code, so its onRename
                // saves this same code.
                val dialog = RenameDialog(
                    fragment.requireContext(), codeItem, CodeItemMenuListener(
                        fragment,
                        codeItem
                    )
                )
                dialog.show()
            }
            R.id.item_add -> {
                // Only batch-group codes post an event, and the scan and create groups get
                // different event types. Other code types post nothing, which matches the popup
                // hiding this entry for them.
                if (codeItem.codeType == MyCodeType.ScanBatchGroup) {
                    EventBus.getDefault().post(AddScanBatchCodeEvent(codeItem))
                } else if (codeItem.codeType == MyCodeType.CreateBatchGroup) {
                    EventBus.getDefault().post(AddCreateBatchCodeEvent(codeItem))
                }
            }
        }
        // Every click is reported as handled, including ids no branch matches.
        return true
    }

    /**
     * An unchanged name causes no save. Otherwise the save runs on the IO dispatcher in the
     * fragment's lifecycle scope, so it is cancelled if the fragment is destroyed first.
     */
    override fun onRename(oldName: String, newName: String) {
        if (oldName != newName) {
            fragment.lifecycleScope.launch(Dispatchers.IO) {
                SaveCodeSuspendLambda(codeItem, newName, fragment).saveCode()
            }
        }
    }
}
