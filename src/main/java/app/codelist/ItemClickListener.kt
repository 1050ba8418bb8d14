/*
 * Handles taps on a history row for CodeListAdapter. Type 0 passes the adapter position and code
 * to the CodeClickListener in adapter.listener. Any other type passes them, with the menu image as
 * anchor, to the CodeMenuPopupAction in adapter.tintList. code must not be null, or the !! throws.
 */
package app.codelist

import android.view.View
import app.qr.render.MyCode
import com.example.myapplication.fragment.CodeClickListener
import com.example.myapplication.fragment.CodeMenuPopupAction

class ItemClickListener(
    val adapter: CodeListAdapter,
    val holder: ItemViewHolder,
    val code: MyCode?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val codeClickListener = adapter.listener as CodeClickListener
                // The position is read at click time, so it reflects any moves since the bind.
                codeClickListener.invoke(holder.bindingAdapterPosition, code!!)
            }

            else -> {
                val codeMenuPopupAction = adapter.tintList as CodeMenuPopupAction
                codeMenuPopupAction.invoke(
                    holder.bindingAdapterPosition,
                    code!!,
                    holder.binding.secondImage as View
                )
            }
        }
    }
}
