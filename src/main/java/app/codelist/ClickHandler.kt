/*
 * Handles clicks for three unrelated places, choosing the action by kind: opening a code's popup
 * menu from a list row, sending the selected scanned barcodes on for processing, or returning a
 * rename result and closing the dialog. The meaning of owner, first and second depends on kind.
 * Each branch casts them to the types it expects, so a listener built with mismatched arguments
 * throws ClassCastException only when clicked.
 */
package app.codelist

import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.qr.render.MyCode
import com.example.myapplication.R
import com.example.myapplication.fragment.CodeMenuPopupAction
import com.example.myapplication.fragment.processBarcodesLauncher
import com.example.myapplication.fragment.ScanFragment
import com.example.myapplication.ui.RenameCallback
import com.example.myapplication.ui.RenameDialog
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ClickHandler(
    val owner: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any kind other than 0 or 1 is the rename case: it passes second and the typed name to
        // the callback if one is set, then dismisses the dialog either way.
        when (kind) {
            // Reads the row's current adapter position at click time rather than a saved one, so
            // it stays correct after items move; the adapter's tintList must be a
            // CodeMenuPopupAction.
            0 -> {
                ((owner as CodeListAdapter).tintList as CodeMenuPopupAction).invoke(
                    (first as BatchCodeViewHolder).bindingAdapterPosition,
                    second as MyCode, (first as BatchCodeViewHolder).binding.ivMenu as ImageView
                )
            }

            1 -> {
                val scanFragment = owner as ScanFragment
                val selectCodeView = scanFragment.binding.scvScannedCodes
                val codeBitmaps = first as List<Any?>
                // Each selected index picks an entry from first by position, so selectedIndices
                // must stay within that list's size or the lookup throws.
                val selected = (selectCodeView.selectedIndices as ArrayList<Number>).map { codeBitmaps[it.toInt()] }
                if (selected.size == 0) {
                    Toast.makeText(
                        scanFragment.context,
                        scanFragment.getString(R.string.select_at_least),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Processing runs on Dispatchers.Default in the view lifecycle scope, so it is
                    // cancelled if the fragment's view is destroyed first.
                    scanFragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                        scanFragment.processBarcodesLauncher(selected as List<Barcode>, second as Bitmap)
                    }
                }
            }

            else -> {
                (first as RenameCallback?)?.onRename(
                    second as String?,
                    ((owner as RenameDialog).binding.nameEdit as EditText).text.toString().takeIf { !TextUtils.isEmpty(it) } ?: ""
                )
                (owner as RenameDialog).dismiss()
            }
        }
    }

}
