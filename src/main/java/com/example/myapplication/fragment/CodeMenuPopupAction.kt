/*
 * Shows a code's popup menu for one of two hosts, chosen by type. Type 0 treats the host as a
 * HistoryCodesFragment, relabels or hides the batch entry, and hands clicks to
 * CodeItemMenuListener. Any other type treats the host as a BatchCodesActivity, always hides that
 * entry, and hands clicks to CodeMenuClickListener.
 */
package com.example.myapplication.fragment

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.BatchCodesActivity
import com.example.myapplication.ui.CodeMenuClickListener

class CodeMenuPopupAction(
    private val fragment: Any,
    private val type: Int
) : (Int, MyCode, View) -> Unit {
    /**
     * The host is cast according to type, so a host that doesn't match its type throws
     * ClassCastException here.
     */
    override fun invoke(position: Int, codeItem: MyCode, view: View) {
        when (this.type) {
            0 -> {
                val codesFragment = fragment as HistoryCodesFragment
                val context = codesFragment.requireContext()
                val popupMenu = PopupMenu(context, view)
                val menu = popupMenu.menu
                popupMenu.menuInflater.inflate(R.menu.menu_code_popup, menu)
                // The fourth entry adds more codes to a batch group and is hidden otherwise
                when (codeItem.codeType) {
                    // Batch groups keep the entry, relabelled as scan more or create more with a
                    // matching icon.
                    MyCodeType.ScanBatchGroup -> {
                        val item = menu.getItem(3)
                        item.setTitle(R.string.scan_more)
                        item.setIcon(R.drawable.ic_scan)
                    }
                    MyCodeType.CreateBatchGroup -> {
                        val item = menu.getItem(3)
                        item.setTitle(R.string.create_more)
                        item.setIcon(R.drawable.ic_create)
                    }
                    else -> menu.getItem(3).isVisible = false
                }
                popupMenu.setOnMenuItemClickListener(CodeItemMenuListener(codesFragment, codeItem))
                popupMenu.show()
            }
            else -> {
                val activity = fragment as BatchCodesActivity

                val popupMenu = PopupMenu(activity, view)
                popupMenu.menuInflater.apply {
                    this.inflate(
                        R.menu.menu_code_popup,
                         popupMenu.menu
                        )
                }.let {
                    // Inside a batch the add-more entry never applies, so it is hidden whatever
                    // the code type.
                    popupMenu.menu.getItem(3).run {
                        isVisible = false
                    }
                    popupMenu.setOnMenuItemClickListener(CodeMenuClickListener(activity, codeItem))
                    popupMenu.show()
                }
            }
        }
    }
}
