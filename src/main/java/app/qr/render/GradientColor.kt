package app.qr.render

import com.example.myapplication.model.qr_designer.QrGradientOrientation

/**
 * 颜色渐变实体类，0 id，1渐变开始颜色，2渐变结束颜色，3方向
 */
data class MyGradientColor(
    //id索引
    val id: Long,
    //渐变开始颜色
    val colorStart: Int,
    //渐变结束颜色
    val colorEnd: Int,
    //渐变方向
    val orientation: QrGradientOrientation
) {

}
