package com.example.myapplication.fragment

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.example.myapplication.R
import app.qr.color.QrShapeData

/**
 * 眼球形状样式选择 Fragment
 *
 * <p>该类继承自 {@link BaseQrDesignerShapeFragment}，用于选择二维码定位标记（眼球）的内部圆点形状样式。
 * 提供多种预设形状供用户选择。</p>
 *
 * <h3>支持的形状：</h3>
 * <ol>
 *   <li>矩形（直角）</li>
 *   <li>四角圆角矩形</li>
 *   <li>环形</li>
 *   <li>圆形</li>
 *   <li>小圆形（0.7）</li>
 *   <li>菱形</li>
 * </ol>
 *
 * @see BaseQrDesignerShapeFragment
 */
class EyeBallShapeFragment : BaseQrDesignerShapeFragment<QrVectorBallShape>() {

    /**
     * 定义可选择的眼球形状列表
     */
    private val shapes = listOf(
        // 矩形形状
        QrShapeData(R.drawable.ic_shape_rect, QrVectorBallShape.Default),
        // 四角圆角矩形
        QrShapeData(R.drawable.ic_shape_round_corners, QrVectorBallShape.RoundCorners()),
        // 环形
        QrShapeData(R.drawable.ic_shape_ring, QrVectorBallShape.Circle()),
        // 圆形（通过包装器实现眼球样式）
        QrShapeData(R.drawable.ic_shape_circle, QrVectorBallShape.AsPixelShape(QrVectorPixelShape.Circle())),
        // 小圆形（缩放比例0.7）
        QrShapeData(R.drawable.ic_shape_small_circle, QrVectorBallShape.AsPixelShape(QrVectorPixelShape.Circle(0.7f))),
        // 菱形（通过包装器实现眼球样式）
        QrShapeData(R.drawable.ic_shape_rhombus, QrVectorBallShape.AsPixelShape(QrVectorPixelShape.Rhombus()))
    )

    /**
     * 获取形状数据列表
     * @return 可选择的形状列表
     */
    override fun getShapes(): List<QrShapeData> {
        // The same list is returned on every call. Only the circle, small circle and rhombus
        // entries are wrapped in AsPixelShape. The rect, round-corner and ring entries are passed as
        // they are.
        return shapes
    }

    /**
     * 获取当前样式配置
     * <p>从 ViewModel 中获取眼球内部圆点的形状配置</p>
     * @return 眼球形状配置
     */
    override fun getStyleConfig() = viewModel.ballShape
}
