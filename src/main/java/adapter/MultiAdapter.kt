package adapter

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.PermissionUtils
import com.example.myapplication.fragment.ScanFragment

/**
 * One class serves two roles: the phone form's holder (type 3, [phoneField]) and the camera
 * permission callback of the Scan tab (`world` is the ScanFragment).
 */
class MultiAdapter : PermissionUtils.SimpleCallback {

    // selects which behaviour this instance provides
    @JvmField
    var type: Int

    @JvmField
    val world: Any?

    @JvmField
    var phoneField: AppCompatEditText? = null

    constructor(world: Any?, type: Int) {
        this.type = type
        this.world = world
    }

    constructor(layout: ConstraintLayout, text: AppCompatEditText) {
        type = 3
        world = layout
        phoneField = text
    }

    override fun onGranted() {
        (world as ScanFragment).observeCameraState()
    }

    override fun onDenied() {
        val fragment = world as ScanFragment
        fragment.observeCameraState()
        fragment.binding.tvAllow.isEnabled = true
    }
}
