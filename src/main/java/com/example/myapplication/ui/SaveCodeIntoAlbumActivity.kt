package com.example.myapplication.ui

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import bindings.DetailsBinding
import com.example.myapplication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qrcode.MyCode
import views.ViewLookup

class SaveCodeIntoAlbumActivity : BaseActivity() {

    private lateinit var binding: DetailsBinding

    private lateinit var demoBinding: MyCode

    private var qrBitmap: Bitmap? = null

    private var originBitmap: Bitmap? = null

    /**
     * There are two launchers so the grant result knows which bitmap to save: requestPermission
     * saves the QR bitmap, requestOriginPermission the original. Both are null on Q and later,
     * where no write permission is requested.
     */
    private val requestPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            registerForActivityResult(androidx.fragment.app.k_2(3)) { granted ->
                if (granted) {
                    saveImage(false)
                }
            }
        }

    private val requestOriginPermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            registerForActivityResult(androidx.fragment.app.k_2(3)) { granted ->
                if (granted) {
                    saveImage(true)
                }
            }
        }

    /**
     * On Q and later this saves at once. Below Q it saves at once if the permission is already
     * granted. Otherwise it requests the permission and saves only on a grant; a denial does
     * nothing.
     */
    fun requestStoragePermission(origin: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImage(origin)
        } else {
            if (com.bumptech.glide.finally_.instanceof__3(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage(origin)
            } else {
                if (origin) {
                    // The !! holds because this branch runs only below Q, where both launchers are
                    // non-null.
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
        // id always holds the last ID looked up, so the exception at the end names the first
        // missing view.
        var id = R.id.cl_save
        val clSave = ViewLookup.findChildView(id, view) as ConstraintLayout?
        if (clSave != null) {
            id = R.id.cl_save_origin
            val clSaveOrigin = ViewLookup.findChildView(id, view) as ConstraintLayout?
            if (clSaveOrigin != null) {
                id = R.id.cl_toolbar
                if ((ViewLookup.findChildView(id, view) as ConstraintLayout?) != null) {
                    id = R.id.cv_code
                    if ((ViewLookup.findChildView(id, view) as CardView?) != null) {
                        id = R.id.cv_origin
                        val cvOrigin = ViewLookup.findChildView(id, view) as CardView?
                        if (cvOrigin != null) {
                            id = R.id.iv_back
                            val ivBack = ViewLookup.findChildView(id, view) as ImageView?
                            if (ivBack != null) {
                                id = R.id.iv_code
                                val ivCode = ViewLookup.findChildView(id, view) as ImageView?
                                if (ivCode != null) {
                                    id = R.id.iv_origin
                                    val ivOrigin = ViewLookup.findChildView(id, view) as ImageView?
                                    if (ivOrigin != null) {
                                        id = R.id.tv_save
                                        if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                            id = R.id.tv_save_origin
                                            if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                                id = R.id.tv_title
                                                if ((ViewLookup.findChildView(id, view) as TextView?) != null) {
                                                    val root = view as ConstraintLayout
                                                    // Seven views are kept; the rest are looked up only
                                                    // to check the layout.
                                                    binding = DetailsBinding(
                                                        root, clSave, clSaveOrigin, cvOrigin, ivBack, ivCode, ivOrigin
                                                    )
                                                    setContentView(root)
                                                    // CodeUtils.demo runs on IO and is cancelled with
                                                    // the activity.
                                                    lifecycleScope.launch(Dispatchers.IO) { CodeUtils.demo() }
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
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both bitmaps are recycled here, so saveImage must not use them after destroy.
        qrBitmap?.recycle()
        originBitmap?.recycle()
    }

    /**
     * Returns before showing loading when the selected bitmap is null.
     */
    fun saveImage(origin: Boolean) {
        val bitmap = if (origin) {
            originBitmap
        } else {
            qrBitmap
        } ?: return
        showLoading()
        lifecycleScope.launch {
            // Dismiss, toast and navigation run only after saveToAlbum returns. If it throws, all
            // three are skipped.
            bitmap.saveToAlbum(this@SaveCodeIntoAlbumActivity)
            dismissLoading()
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    this@SaveCodeIntoAlbumActivity,
                    R.string.msg_saving_successfully,
                    Toast.LENGTH_SHORT
                ).show()
                // After a successful save it opens QrDesignerActivity without finishing this one.
                startActivity(Intent(this@SaveCodeIntoAlbumActivity, QrDesignerActivity::class.java))
            }
        }
    }

    companion object {
        const val REQUEST = 0
    }
}
