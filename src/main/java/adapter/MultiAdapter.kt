package adapter

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.example.myapplication.fragment.ScanFragment

/**
 * One class serves two roles: the phone form's holder (type 3, [phoneField]; [owner] is the form's
 * root layout) and the camera permission callback of the Scan tab ([owner] is the ScanFragment).
 */
class MultiAdapter : PermissionUtils.SimpleCallback {

    // selects which behaviour this instance provides
    @JvmField
    var type: Int

    @JvmField
    val owner: Any?

    @JvmField
    var phoneField: AppCompatEditText? = null

    constructor(owner: Any?, type: Int) {
        this.type = type
        this.owner = owner
    }

    constructor(layout: ConstraintLayout, text: AppCompatEditText) {
        type = 3
        owner = layout
        phoneField = text
    }

    override fun onGranted() {
        (owner as ScanFragment).observeCameraState()
    }

    override fun onDenied() {
        val fragment = owner as ScanFragment
        fragment.observeCameraState()
        fragment.binding.tvAllow.isEnabled = true
    }
}
