package com.example.myapplication.ui

import android.view.View
import app.barcode.util.BarcodeUtils
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.utils.CodeUtils

class ScanResultLoader(private val activity: ScanResultActivity) {

    /**
     * The lookup and the bitmap crop run on the caller's dispatcher. finish() and every view
     * update switch to Main.
     */
    suspend fun load() {

        val id = activity.intent.getIntExtra("mycodeId", -1)

        // A missing "mycodeId" extra reads as -1 and closes the screen.
        if(id < 0){
            withContext(Dispatchers.Main) {
                activity.finish()
            }
            return
        }
        val repo = CodeUtils.repo

        val found = repo.dao.getCodeById(id)

        if (found == null) {
            withContext(Dispatchers.Main) {
                activity.finish()
            }
            return
        }

        activity.myCode = found

        // A failed crop is ignored, and bitmap keeps its previous value. If that value is null or
        // recycled, the image view is hidden below.
        try {
            activity.bitmap = BarcodeUtils.cropBitmapFromFile(activity.applicationContext,activity.myCode)
        }catch (_:Exception){}

        withContext(Dispatchers.Main) {
            activity.binding.ivIcon.setImageResource(BarcodeUtils.getTypeIcon(activity.myCode.codeType))
            activity.binding.tvType.setText(BarcodeUtils.getTypeTitleRes(activity.myCode.codeType))
            activity.binding.tvCode.text = activity.myCode.rawValue ?: ""

            val (url, logoRes) = BarcodeUtils.countryCodes(activity.myCode.rawValue)
            //show qr logo
            when {
                // A URL logo wins over a resource logo. INVISIBLE keeps the logo's space in the
                // layout.
                url != null -> {
                    activity.binding.ivLogo.visibility = View.VISIBLE
                    Glide.with(activity.binding.ivLogo)
                        .asDrawable()
                        .load(url)   // can be URL, File, Uri, byte[]
                        .into(activity.binding.ivLogo)
                }

                logoRes != null -> {
                    activity.binding.ivLogo.visibility = View.VISIBLE
                    activity.binding.ivLogo.setImageResource(logoRes)
                }

                else -> {
                    activity.binding.ivLogo.visibility = View.INVISIBLE
                }
            }

            // A recycled bitmap cannot be drawn, so it is treated like no bitmap, and GONE frees
            // its space.
            if (activity.bitmap != null && !activity.bitmap!!.isRecycled) {
                activity.binding.ivBitmap.setImageBitmap(activity.bitmap)
                activity.binding.ivBitmap.visibility = View.VISIBLE
            } else {
                activity.binding.ivBitmap.visibility = View.GONE
            }
            val items = BarcodeUtils.getActionsForType(activity.myCode.codeType)
            // The adapter's list is replaced in place, then fully refreshed.
            activity.adapter.actionTypes.apply {
                clear()
                addAll(items)
            }
            activity.adapter.notifyDataSetChanged()
        }
    }
}
