// Stand-in for KProgressHUD (com.kaopiz:kprogresshud, not served here): a plain dialog holding a
// spinning ProgressBar, shown and dismissed on request.
package com.kaopiz.kprogresshud

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

class KProgressHUD private constructor(context: Context) {

    enum class Style { SPIN_INDETERMINATE }

    private val dialog = Dialog(context).apply {
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setStyle(style: Style) = this

    fun setDimAmount(amount: Float) = apply { dialog.window?.setDimAmount(amount) }

    fun setCancellable(cancellable: Boolean) = apply { dialog.setCancelable(cancellable) }

    /**
     * Ignored here, while the library scales the spinner's turn time by this factor.
     */
    fun setAnimationSpeed(scale: Int) = this

    fun show() = apply { dialog.show() }

    fun dismiss() {
        if (dialog.isShowing) dialog.dismiss()
    }

    companion object {
        @JvmStatic
        fun create(context: Context) = KProgressHUD(context)
    }
}
