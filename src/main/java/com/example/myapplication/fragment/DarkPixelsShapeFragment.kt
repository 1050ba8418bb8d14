package com.example.myapplication.fragment

import W1.World_2
import W1.a_2
import W1.public__2
import W1.return__2
import W1.switch_
import W1.synchronized__2
import W1.throws__2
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
class DarkPixelsShapeFragment : BaseQrDesignerShapeFragment<a_2>() {

    /**
     * 定义可选择的深色像素形状列表
     */
    private val shapes = listOf(
        // 矩形形状
        QrShapeData(R.drawable.ic_shape_rect, return__2.default__3),
        // 四角圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners, throws__2()),
        // 圆形
        QrShapeData(R.drawable.ic_shape_circle, public__2()),
        // 小圆形（缩放比例0.7）
        QrShapeData(R.drawable.ic_shape_small_circle, public__2(0.7f)),
        // 菱形
        QrShapeData(R.drawable.ic_shape_rhombus, switch_()),
        // 垂直圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners_vertical, World_2()),
        // 水平圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners_horizontal, synchronized__2())
    )

    /**
     * 获取形状数据列表
     * @return 可选择的形状列表
     */
    override fun getShapes(): List<QrShapeData> {
        // The list is built once per fragment instance, so every call returns the same shape
        // objects in the same order. The plain rect entry comes first and uses
        // return__2.default__3 rather than a new object.
        return shapes
    }

    /**
     * 获取当前样式配置
     * <p>从 ViewModel 中获取深色像素的形状配置</p>
     * @return 深色像素形状配置
     */
    override fun getStyleConfig() = viewModel.darkShape
}
