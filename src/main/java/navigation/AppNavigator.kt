/*
 * Small helpers for starting the batch screen and for building an image-only request for the photo
 * picker.
 */
package navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.example.myapplication.ui.BatchCodesActivity

/**
 * Screen starts shared by the fragments.
 */
object AppNavigator {
    /** The batch list of the group [id], under the extra BatchCodesLoadLambda reads. */
    fun openBatchCodes(activity: Activity, id: Int) {
        // The id travels under the key mycodeId, so the batch screen has to read that same key.
        activity.startActivity(Intent(activity, BatchCodesActivity::class.java).putExtra("mycodeId", id))
    }

    /** A picker request for images only. */
    fun imageRequest(): PickVisualMediaRequest =
        PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
}
