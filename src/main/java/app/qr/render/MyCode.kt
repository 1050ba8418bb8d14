/*
 * Holds one code record: its type, source, creation time, raw value, up to seven content slots,
 * format, raw image reference, detected bounds, colors, batch grouping and an optional QrOptions
 * drawing setup. Only id, name, the content slots, codeFormat, batchId, batchCount and qrOptions
 * are var and can change after construction. Equality and hashing come from the data class, so
 * qrOptions takes part through QrOptions.equals and two records with equivalent options compare
 * equal.
 */
package app.qr.render

import android.graphics.Rect
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType

//定义数据传输类（DTO）
data class MyCode(
    //二维码条码的id
    var id: Int,
    //类型：代表二维码的类型
    val codeType: MyCodeType,
    //创建时间
    val createTime: Long,
    //来源：二维码的来源
    val source: MyCodeSource,
    //二维码原始内容
    val rawValue: String?,
    //二维码名称字段
    var name: String?,
    //二维码内容
    var content1: String?,
    var content2: String?,
    var content3: String?,
    var content4: String?,
    var content5: String?,
    var content6: String?,
    var content7: String?,
    //二维码格式
    var codeFormat: String?,
    //原始图片
    val rawImage: String?,
    //保存二维码边界区域
    val barcodeArea: Rect?,
    //保存二维码颜色（ARGB）
    val qrColor: Long,
    //二维码背景类型
    val background: Int?,
    //保存二维码背景纯颜色
    val bgColor: Long?,
    //第二二维码颜色
    val qrColor2: Long?,
    //同批次二维码的id
    var batchId: Int,
    //同批次二维码的数量
    var batchCount: Int,
    //保存二维码绘制需要的其他信息
    var qrOptions: QrOptions?
) {

    /**
     * Shortened constructor for new records: it passes id 0, batchCount 0 and null for content4 to
     * content7, background, bgColor, qrColor2 and qrOptions. qrColor defaults to 0xFF000000L,
     * opaque black in ARGB, and batchId to -1, so MyCode(type, time, source, "abc") gives a record
     * with no name and no options.
     */
    constructor(
        codeType: MyCodeType,
        createTime: Long,
        source: MyCodeSource,
        rawValue: String?,
        name:String?=null,
        content1: String?=null,
        content2: String?=null,
        content3: String?=null,
        codeFormat: String?=null,
        rawImage: String?=null,
        barcodeArea: Rect?=null,
        qrColor: Long= 0xFF000000L,
        batchId: Int= -1,
    ): this(
        0,
        codeType,
        createTime,
        source,
        rawValue,
        name,
        content1,
        content2,
        content3,
        null,
        null,
        null,
        null,
        codeFormat,
        rawImage,
        barcodeArea,
        qrColor,
        null,
        null,
        null,
        batchId,
        0,
        null
    )
}
