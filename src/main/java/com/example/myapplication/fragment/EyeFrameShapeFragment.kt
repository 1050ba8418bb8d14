package com.example.myapplication.fragment

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.example.myapplication.R
import app.qr.color.QrShapeData

/**
 * 眼球边框形状样式选择 Fragment
 *
 * <p>该类继承自 {@link BaseQrDesignerShapeFragment}，用于选择二维码定位标记（眼球）外框的形状样式。
 * 提供多种预设形状供用户选择。</p>
 *
 * <h3>支持的形状：</h3>
 * <ol>
 *   <li>边框（直角）</li>
 *   <li>四角圆角矩形</li>
 *   <li>环形</li>
 *   <li>圆形</li>
 *   <li>小圆形（0.7）</li>
 *   <li>菱形</li>
 * </ol>
 *
 * @see BaseQrDesignerShapeFragment
 */
class EyeFrameShapeFragment : BaseQrDesignerShapeFragment<QrVectorFrameShape>() {

    /**
     * 定义可选择的眼球边框形状列表
     */
    private val shapes = listOf(
        // 边框形状
        QrShapeData(R.drawable.ic_shape_frame, QrVectorFrameShape.Default),
        // 四角圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners, QrVectorFrameShape.RoundCorners()),
        // 环形
        QrShapeData(R.drawable.ic_shape_ring, QrVectorFrameShape.Circle()),
        // 圆形（通过包装器实现眼球样式）
        QrShapeData(R.drawable.ic_shape_circle, QrVectorFrameShape.AsPixelShape(QrVectorPixelShape.Circle())),
        // 小圆形（缩放比例0.7）
        QrShapeData(R.drawable.ic_shape_small_circle, QrVectorFrameShape.AsPixelShape(QrVectorPixelShape.Circle(0.7f))),
        // 菱形（通过包装器实现眼球样式）
        QrShapeData(R.drawable.ic_shape_rhombus, QrVectorFrameShape.AsPixelShape(QrVectorPixelShape.Rhombus()))
    )

    /**
     * 获取形状数据列表
     * @return 可选择的形状列表
     */
    override fun getShapes(): List<QrShapeData> {
        // The same list is returned on every call. Only the circle, small circle and rhombus
        // entries are wrapped in AsPixelShape. The frame, round-corner and ring entries are passed as
        // they are.
        return shapes
    }

    /**
     * 获取当前样式配置
     * <p>从 ViewModel 中获取眼球边框的形状配置</p>
     * @return 眼球边框形状配置
     */
    override fun getStyleConfig() = viewModel.frameShape
}
