package com.example.myapplication.fragment

import com.example.myapplication.model.qr_designer.QrColorType

/**
 * 眼球颜色选择 Fragment
 *
 * <p>该类继承自 {@link BaseQrDesignerColorFragment}，用于选择二维码定位标记（眼球）的颜色。</p>
 *
 * <h3>颜色类型：</h3>
 * <ul>
 *   <li>QrColorType.Ball - 眼球颜色类型</li>
 *   <li>启用渐变色支持</li>
 * </ul>
 *
 * @see BaseQrDesignerColorFragment
 * @see QrColorType
 */
class EyeBallColorFragment : BaseQrDesignerColorFragment(enableGradient = true) {

    /**
     * 获取颜色类型
     * @return QrColorType.Ball 眼球颜色类型
     */
    override fun getColorType(): QrColorType = QrColorType.Ball
}
