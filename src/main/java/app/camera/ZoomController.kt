package app.camera

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import views.ViewFinder

import com.example.myapplication.R

// Generic slots; their meaning depends on which constructor or factory created the instance.
class ZoomController {

    // The current crop region rect that is applied to the capture request.
    @JvmField
    var currentCropRect: Any? = null

    @JvmField
    var characteristics: Any? = null

    // Stores the callback of setZoomRatio() until the matching CaptureResult is received.
    @JvmField
    var mCallback: Any? = null

    // The crop region rect set in setZoomRatio(), compared with the crop region of later capture results.
    @JvmField
    var mCropRectInSetZoomRatio: Any? = null

    /**
     * Used by bind(). The four views go into the generic slots, and the zoom logic never reads
     * them in this form.
     */
    constructor(root: View, doneIcon: View, languageNameView: View, localNameView: View) {
        characteristics = root
        currentCropRect = doneIcon
        mCallback = languageNameView
        mCropRectInSetZoomRatio = localNameView
    }

    constructor()

    companion object {

        @JvmStatic
        fun bind(view: View): ZoomController {
            // id always holds the last view looked up, so the exception names the first missing
            // view.
            var id = R.id.cl_root
            if ((ViewFinder.findChildView(id, view) as ConstraintLayout?) != null) {
                // The view passed in must be a CardView, or this cast throws.
                val root = view as CardView
                id = R.id.iv_done
                val doneIcon = ViewFinder.findChildView(id, view) as ImageView?
                if (doneIcon != null) {
                    id = R.id.tv_language_name
                    val languageName = ViewFinder.findChildView(id, view) as TextView?
                    if (languageName != null) {
                        id = R.id.tv_local_name
                        val localName = ViewFinder.findChildView(id, view) as TextView?
                        if (localName != null) {
                            return ZoomController(root, doneIcon, languageName, localName)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
