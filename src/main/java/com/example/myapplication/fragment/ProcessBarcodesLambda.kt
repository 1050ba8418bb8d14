/*
 * Saves the barcodes found in one camera frame as code records and then hands them to the screen.
 * In batch mode every barcode becomes a child of one group record held in lastCode, and the
 * group's batchCount is raised and the group stored again after each child. Outside batch mode
 * each barcode becomes its own record with an ADDED event. Cancellation is checked before each
 * database write, and the results reach updateScanResults on the main thread.
 */
package com.example.myapplication.fragment

import android.graphics.Bitmap
import app.qr.render.MyCode
import com.example.myapplication.core.MyCodeEventType
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.barcode.util.BarcodeUtils
import app.barcode.util.MyCodeEvent
import app.utils.CodeUtils
import org.greenrobot.eventbus.EventBus

suspend fun ScanFragment.processBarcodes(
    barcodes: List<Barcode>, bitmap: Bitmap
) {
    // Holds only the records that createFromScan returned; barcodes for which it returns null are
    // dropped without notice.
    val list = mutableListOf<MyCode>()
    for (barcode in barcodes) {
        // Once the frame bitmap is recycled, every remaining barcode is skipped, so the list can
        // reach the screen empty.
        if (bitmap.isRecycled) continue
        if (isBatchMode) {
            // The group record is made only when none exists yet. Later barcodes and later calls
            // reuse it until lastCode is cleared. The main thread may clear lastCode meanwhile
            // (batch off), so this scan keeps its own reference to the group.
            var group = lastCode
            if (group == null) {
                // 协程已被取消时停止处理
                currentCoroutineContext().ensureActive()
                // 创建并插入新的批处理分组记录
                group = BarcodeUtils.createBatchGroupCode(requireContext())
                lastCode = group
                group.apply {
                    // 保存到数据库并将记录ID赋值给对象
                    this.id = CodeUtils.repo.dao.insertCode(this).toInt()
                    // 发布代码添加事件
                    EventBus.getDefault().post(
                        MyCodeEvent(
                            MyCodeEventType.ADDED, this
                        )
                    )
                }
            }

            // Checked again before each child, so a cancelled scan stops before writing more rows.
            currentCoroutineContext().ensureActive()
            // 从扫描结果创建MyCode对象
            BarcodeUtils.createFromScan(requireContext(), barcode, bitmap.copy(bitmap.config, false), group)?.let {
                // 将barcode的格式转换为字符串并设置到MyCode对象中
                it.codeFormat = BarcodeUtils.toBarcodeFormat(barcode.format)?.name
                // 将生成的MyCode对象插入数据库中
                CodeUtils.insertCode(it)
                // 增加批次计数
                group.batchCount++
                // 将新生成的MyCode对象添加到已扫描码列表中
                scannedCodes.add(it)
                // The group is stored after every child, so three barcodes in one frame give three
                // UPDATED events, with batchCount rising by one each time.
                group.let { lastCode ->
                    // 更新数据库中的记录
                    CodeUtils.repo.dao.insertCode(lastCode)
                    // 发送代码更新事件
                    EventBus.getDefault().post(
                        MyCodeEvent(
                            MyCodeEventType.UPDATED, lastCode
                        )
                    )
                }
                // 将处理后的MyCode对象添加到结果列表
                list.add(it)
            }
        } else {
            // Each record gets its own immutable copy of the frame from bitmap.copy, so it does
            // not share the frame bitmap.
            currentCoroutineContext().ensureActive()
            // 从扫描结果创建MyCode对象，不关联到任何父记录
            BarcodeUtils.createFromScan(requireContext(), barcode, bitmap.copy(bitmap.config, false), null)?.let {
                // 将barcode的格式转换为字符串并设置到MyCode对象中
                it.codeFormat = BarcodeUtils.toBarcodeFormat(barcode.format)?.name
                // 保存到数据库并将记录ID赋值给对象
                it.id = CodeUtils.repo.dao.insertCode(it).toInt()
                // 发布代码添加事件
                EventBus.getDefault().post(
                    MyCodeEvent(
                        MyCodeEventType.ADDED, it
                    )
                )
                // 将处理后的MyCode对象添加到结果列表
                list.add(it)
            }
        }
    }

    // Runs even when the list is empty, so the screen is updated after every frame.
    withContext(Dispatchers.Main) {
        updateScanResults(bitmap, list)
    }
}
