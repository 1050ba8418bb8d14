/*
 * Shows a styled code and its source image and saves either one to the gallery. onCreate checks
 * eleven views, binds six of them plus the root and starts loadCodeCoroutine on IO. qrBitmap and
 * originBitmap hold the two images that can be saved. requestStoragePermission first gets write
 * access where Android needs it; saveImage then writes the chosen bitmap on IO and shows a toast
 * with the result. Both bitmaps are recycled when the activity is destroyed.
 */
package com.example.myapplication.ui

import android.Manifest
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.details.SharedHolder
import app.qr.render.MyCode
import com.blankj.utilcode.util.PermissionUtils
import com.example.myapplication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SaveCodeIntoAlbumActivity : BaseActivity() {

    lateinit var binding: SharedHolder

    lateinit var myCode: MyCode

    /**
     * Null until something assigns it; while the chosen bitmap is null, saveImage returns without
     * showing loading.
     */
    var qrBitmap: Bitmap? = null

    var originBitmap: Bitmap? = null

    /**
     * Registered during construction, as registerForActivityResult requires, and null from Q on.
     * requestStoragePermission uses this launcher for the code image and requestOriginPermission
     * for the original; the two differ only in the kind passed to AlbumSaveResultCallback, 0 here
     * and 1 below.
     */
    private val requestPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            registerForActivityResult(ActivityResultContracts.RequestPermission(), AlbumSaveResultCallback(this, 0))
        }

    private val requestOriginPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            registerForActivityResult(ActivityResultContracts.RequestPermission(), AlbumSaveResultCallback(this, 1))
        }

    /**
     * On Q and later this saves at once. Below Q it saves at once if the permission is already
     * granted. Otherwise it requests the permission and saves only on a grant; a denial says the
     * image was not saved.
     */
    fun requestStoragePermission(origin: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(origin)
        } else {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage(origin)
            } else {
                if (origin) {
                    // The !! holds because this branch is reached only below Q, where both
                    // launchers were created.
                    requestOriginPermission!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    requestPermission!!.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_save_code_in_album, null, false)
        var id = R.id.cl_save
        // Unlike the other screens, these lookups use View.findViewById; id still tracks the
        // current lookup for the error message.
        val clSave = view.findViewById<View>(id) as ConstraintLayout?
        if (clSave != null) {
            id = R.id.cl_save_origin
            val clSaveOrigin = view.findViewById<View>(id) as ConstraintLayout?
            if (clSaveOrigin != null) {
                id = R.id.cl_toolbar
                if ((view.findViewById<View>(id) as ConstraintLayout?) != null) {
                    id = R.id.cv_code
                    if ((view.findViewById<View>(id) as CardView?) != null) {
                        id = R.id.cv_origin
                        val cvOrigin = view.findViewById<View>(id) as CardView?
                        if (cvOrigin != null) {
                            id = R.id.iv_back
                            val ivBack = view.findViewById<View>(id) as ImageView?
                            if (ivBack != null) {
                                id = R.id.iv_code
                                val ivCode = view.findViewById<View>(id) as ImageView?
                                if (ivCode != null) {
                                    id = R.id.iv_origin
                                    val ivOrigin = view.findViewById<View>(id) as ImageView?
                                    if (ivOrigin != null) {
                                        id = R.id.tv_save
                                        if ((view.findViewById<View>(id) as TextView?) != null) {
                                            id = R.id.tv_save_origin
                                            if ((view.findViewById<View>(id) as TextView?) != null) {
                                                id = R.id.tv_title
                                                if ((view.findViewById<View>(id) as TextView?) != null) {
                                                    // If the inflated root is not a ConstraintLayout,
                                                    // this cast throws ClassCastException.
                                                    val root = view as ConstraintLayout
                                                    binding = SharedHolder(
                                                        root, clSave, clSaveOrigin, cvOrigin, ivBack, ivCode, ivOrigin
                                                    )
                                                    setContentView(root)
                                                    // The code is loaded on IO and the load is
                                                    // cancelled with the activity.
                                                    lifecycleScope.launch(Dispatchers.IO) { loadCodeCoroutine(this@SaveCodeIntoAlbumActivity) }
                                                    return
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cv_origin is missing, id holds R.id.cv_origin and the message names it.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A recycled bitmap can no longer be drawn, so nothing may use qrBitmap or originBitmap
        // after this point.
        qrBitmap?.recycle()
        originBitmap?.recycle()
    }

    fun saveImage(origin: Boolean) {
        // The bitmap is chosen before the coroutine starts, so the save uses the value current at
        // the time of the call.
        val bitmap = if (origin) {
            originBitmap
        } else {
            qrBitmap
        } ?: return
        // Loading is shown only when there is a bitmap to save.
        showLoading()
        lifecycleScope.launch {
            // The image is written on IO; the toast then says whether it was saved.
            val result = withContext(Dispatchers.IO) { saveBitmapCoroutine(this@SaveCodeIntoAlbumActivity, bitmap) }
            hideLoading()
            // lifecycleScope already runs on the main thread, so hideLoading and the toast both
            // run there.
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    this@SaveCodeIntoAlbumActivity,
                    result.second,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    companion object {
        const val REQUEST = 0
    }
}
