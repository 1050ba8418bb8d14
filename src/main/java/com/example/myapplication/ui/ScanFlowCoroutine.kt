package com.example.myapplication.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import app.ui.AppUtils
import common.PrefsHelper
import threadlocal.ActionDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MyCode
import app.barcode.util.MyCodeEvent
import app.utils.CodeUtils
import java.io.File

class ScanFlowCoroutine(private val activity: ScanDemoActivity) {

    fun run() {

        // Launched in the activity's lifecycle scope, so the whole flow is cancelled if the
        // activity is destroyed.
        activity.lifecycleScope.launch {

            //已经调用一段时间后再处理了,这包括了loading动画的最小显示时间
            val start = SystemClock.elapsedRealtime()

            // Decoding, saving and building the code run off the main thread, and only the built
            // code comes back.
            val code = withContext(Dispatchers.IO) {

                val bitmap =
                    BitmapFactory.decodeResource(activity.resources, R.drawable.image_scan_demo)

                //将bitmap保存成文件
                var path: String? = null
                // If saving fails, imagePath stays null, but the code is still built and stored.
                bitmap?.let {

                    val userId = PrefsHelper.getUserId()
                    val imagesDir = File(activity.filesDir, "scan_images")
                    if (!imagesDir.exists()) {
                        imagesDir.mkdirs()
                    }
                    // The name is "<millis>-<userId>.png", which keeps repeated scans by the same
                    // user apart.
                    val fileName = System.currentTimeMillis().toString() + "-" + userId + ".png"
                    val file = File(imagesDir, fileName)
                    val saved = CodeUtils.saveBitmap(
                        it,
                        file,
                        Bitmap.CompressFormat.PNG
                    )
                    if (saved) {
                        path = file.absolutePath
                    }
                }

                //模拟截取一个条码
                val bw = bitmap.width.toFloat()
                val bh = bitmap.height.toFloat()
                // Only the size is needed from here on, so the pixels are released before the
                // region is computed.
                bitmap.recycle()

                // The region is a fixed fraction of the image. For 1000x500 it is left 220, top
                // 355, right 780, bottom 415.
                MyCode(
                    type = MyCodeType.BAR_CODE,
                    createTime = System.currentTimeMillis(),
                    source = MyCodeSource.SCAN,
                    title = "2184864564880",
                    content = "2184864564880",
                    format = "EAN_13",
                    imagePath = path,
                    region = Rect(
                        (bw * 0.22f).toInt(),
                        (bh * 0.71f).toInt(),
                        (bw * 0.78f).toInt(),
                        (bh * 0.83f).toInt(),
                    )
                )
            }

            //写数据库
            withContext(Dispatchers.IO) {

                // The row id returned by the insert is stored on the code, narrowed from Long to
                // Int, so the event and the result screen refer to the saved row.
                val id = CodeUtils.repo.dao.insertCode(code)
                code.id = id.toInt()
                ActionDispatcher.getDefault()
                    .post(MyCodeEvent(MyCodeEventType.ADDED, code))
            }

            //至少等待1秒
            val end = SystemClock.elapsedRealtime()
            val duration = end - start
            // Pads the flow to at least one second: 300 ms of work waits 700 ms more. A negative
            // value makes delay return at once.
            val remainDuration = 1 * 1000 - duration
            delay(remainDuration)

            AppUtils.playScanFeedback(activity.applicationContext)

            //结束扫描状态
            activity.binding.scanFrameView.isScanning = false

            delay(500)

            // Opening the result waits until the activity is resumed, so it never starts while the
            // screen is in the background.
            activity.withResumed {

                //启动扫描结果界面
                CodeUtils.openScanResult(activity, code.id)
                activity.finish()
            }
        }
    }
}
