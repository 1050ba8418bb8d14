/*
 * Reacts to any dialog button the same way, chosen by kind: kind 1 calls selfNonBlocking on the
 * GuideActivity hosting a PayGuideFragment target, and other kinds finish a RemoveAdsActivity
 * target.
 */
package app.dialog

import android.content.DialogInterface
import com.example.myapplication.fragment.PayGuideFragment
import com.example.myapplication.ui.GuideActivity
import com.example.myapplication.ui.RemoveAdsActivity

class DialogClickListener(
    val target: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface,
        whichButton: Int
    ) {
        when (kind) {
            1 -> ((target as PayGuideFragment)
                .requireActivity() as GuideActivity).selfNonBlocking()
            else -> (target as RemoveAdsActivity).finish()
        }
    }

}
