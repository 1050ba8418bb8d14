package com.example.myapplication.fragment

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.example.myapplication.R
import app.qr.color.QrShapeData

/**
 * 深色像素形状样式选择 Fragment
 *
 * <p>该类继承自 {@link BaseQrDesignerShapeFragment}，用于选择二维码深色像素(dark pixels)的形状样式。
 * 提供多种预设形状供用户选择。</p>
 *
 * <h3>支持的形状：</h3>
 * <ol>
 *   <li>矩形（直角）</li>
 *   <li>四角圆角矩形</li>
 *   <li>圆形</li>
 *   <li>小圆形（0.7）</li>
 *   <li>菱形</li>
 *   <li>垂直圆角矩形</li>
 *   <li>水平圆角矩形</li>
 * </ol>
 *
 * @see BaseQrDesignerShapeFragment
 */
class DarkPixelsShapeFragment : BaseQrDesignerShapeFragment<QrVectorPixelShape>() {

    /**
     * 定义可选择的深色像素形状列表
     */
    private val shapes = listOf(
        // 矩形形状
        QrShapeData(R.drawable.ic_shape_rect, QrVectorPixelShape.Default),
        // 四角圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners, QrVectorPixelShape.RoundCorners()),
        // 圆形
        QrShapeData(R.drawable.ic_shape_circle, QrVectorPixelShape.Circle()),
        // 小圆形（缩放比例0.7）
        QrShapeData(R.drawable.ic_shape_small_circle, QrVectorPixelShape.Circle(0.7f)),
        // 菱形
        QrShapeData(R.drawable.ic_shape_rhombus, QrVectorPixelShape.Rhombus()),
        // 垂直圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners_vertical, QrVectorPixelShape.RoundCornersVertical()),
        // 水平圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners_horizontal, QrVectorPixelShape.RoundCornersHorizontal())
    )

    /**
     * 获取形状数据列表
     * @return 可选择的形状列表
     */
    override fun getShapes(): List<QrShapeData> {
        // The list is built once per fragment instance, so every call returns the same shape
        // objects in the same order. The plain rect entry comes first and uses
        // QrVectorPixelShape.Default rather than a new object.
        return shapes
    }

    /**
     * 获取当前样式配置
     * <p>从 ViewModel 中获取深色像素的形状配置</p>
     * @return 深色像素形状配置
     */
    override fun getStyleConfig() = viewModel.darkShape
}
