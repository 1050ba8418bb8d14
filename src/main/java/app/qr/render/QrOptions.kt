/*
 * Carries the full drawing setup for one QR image: padding and offsets, overall and per-part
 * shapes, colors kept as strings, the logo's file, size, padding, shape, scale and backing color,
 * and a background image or color. It is a plain class rather than a data class, so equals,
 * hashCode and toString are written out by hand over all 22 constructor properties. equals and
 * hashCode visit the same fields in the same order and must stay in step, or equal options would
 * land in different hash buckets. There is no copy function, so changing one option means building
 * a new instance.
 */
package app.qr.render

import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType

/**
 * 描述二维码绘制需要的配置选项，通过构造方法创建
 */
class QrOptions(

    //二维码的内边距。
    val padding: Float,
    //二维码X轴偏移量
    val offsetX: Float,
    //二维码Y轴偏移量
    val offsetY: Float,
    //二维码整体的绘制形状。
    val codeShape: QrShapeType,
    //二维码暗部数据点的绘制形状
    val darkShape: QrShapeType,
    //二维码暗部数据点颜色
    val darkColor: String,
    //二维码亮部数据点的绘制形状
    val lightShape: QrShapeType,
    //二维码亮部数据点的颜色
    val lightColor: String,
    //二维码球形点绘制形状，二维码定位点（定位框）中心点的绘制形状
    val ballShape: QrShapeType,
    //二维码球形绘制形状颜色
    val ballColor: String,
    //二维码定位框形状
    val frameShape: QrShapeType,
    //二维码定位框的颜色
    val frameColor: String,
    //logo图标文件名
    val logoFileName: String?,
    //logo尺寸
    val logoSize: Float,
    //logo的内边距类型
    val logoPaddingType: QrLogoPaddingType,
    //logo内边距大小
    val logoPaddingValue: Float,
    //图标形状，二维码中心的logo的形状
    val logoShape: QrShapeType,
    //logo的放大缩小模式
    val logoScale: QrBitmapScaleType,
    //logo的背景边框颜色
    val logoBackgroundColor: String,
    //背景图片文件名
    val backgroundFileName: String?,
    //背景图放大缩小类型
    val backgroundScale: QrBitmapScaleType,
    //背景颜色
    val backgroundColor: String
) {
    /**
     * Returns true at once for the same instance and false for any other type, then stops at the
     * first differing property in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrOptions) return false

        // Float properties are compared with compareTo, so each check passes only when compareTo
        // returns 0.
        if (padding.compareTo(other.padding) != 0) return false
        if (offsetX.compareTo(other.offsetX) != 0) return false
        if (offsetY.compareTo(other.offsetY) != 0) return false
        // Shape, padding-type and scale properties are compared through their own equals.
        if (codeShape != other.codeShape) return false
        if (darkShape != other.darkShape) return false
        // Colors are compared as text, so two different spellings of the same color count as
        // unequal options.
        if (darkColor != other.darkColor) return false
        if (lightShape != other.lightShape) return false
        if (lightColor != other.lightColor) return false
        if (ballShape != other.ballShape) return false
        if (ballColor != other.ballColor) return false
        if (frameShape != other.frameShape) return false
        if (frameColor != other.frameColor) return false
        // Nullable file names compare equal when both are null.
        if (logoFileName != other.logoFileName) return false
        if (logoSize.compareTo(other.logoSize) != 0) return false
        if (logoPaddingType != other.logoPaddingType) return false
        if (logoPaddingValue.compareTo(other.logoPaddingValue) != 0) return false
        if (logoShape != other.logoShape) return false
        if (logoScale != other.logoScale) return false
        if (logoBackgroundColor != other.logoBackgroundColor) return false
        if (backgroundFileName != other.backgroundFileName) return false
        if (backgroundScale != other.backgroundScale) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Starts from padding's hash and, for each following property, multiplies the running value by
     * 31 and adds that property's hash; Int overflow wraps silently. With only two fields hashing
     * to 1 and 2 the result would be 31 * 1 + 2 = 33.
     */
    override fun hashCode(): Int {
        var result = padding.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + codeShape.hashCode()
        result = 31 * result + darkShape.hashCode()
        result = 31 * result + darkColor.hashCode()
        result = 31 * result + lightShape.hashCode()
        result = 31 * result + lightColor.hashCode()
        result = 31 * result + ballShape.hashCode()
        result = 31 * result + ballColor.hashCode()
        result = 31 * result + frameShape.hashCode()
        result = 31 * result + frameColor.hashCode()
        // A null logo file name adds 0, so it matches the equals rule that two nulls are equal.
        result = 31 * result + (logoFileName?.hashCode() ?: 0)
        result = 31 * result + logoSize.hashCode()
        result = 31 * result + logoPaddingType.hashCode()
        result = 31 * result + logoPaddingValue.hashCode()
        result = 31 * result + logoShape.hashCode()
        result = 31 * result + logoScale.hashCode()
        result = 31 * result + logoBackgroundColor.hashCode()
        result = 31 * result + (backgroundFileName?.hashCode() ?: 0)
        result = 31 * result + backgroundScale.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    /**
     * Lists every property as name=value in declaration order inside a "MyQrOptions(" prefix; a
     * null file name prints as null.
     */
    override fun toString(): String {
        return "MyQrOptions(" +
                "padding=$padding, " +
                "offsetX=$offsetX, " +
                "offsetY=$offsetY, " +
                "codeShape=$codeShape, " +
                "darkShape=$darkShape, " +
                "darkColor=$darkColor, " +
                "lightShape=$lightShape, " +
                "lightColor=$lightColor, " +
                "ballShape=$ballShape, " +
                "ballColor=$ballColor, " +
                "frameShape=$frameShape, " +
                "frameColor=$frameColor, " +
                "logoFileName=$logoFileName, " +
                "logoSize=$logoSize, " +
                "logoPaddingType=$logoPaddingType, " +
                "logoPaddingValue=$logoPaddingValue, " +
                "logoShape=$logoShape, " +
                "logoScale=$logoScale, " +
                "logoBackgroundColor=$logoBackgroundColor, " +
                "backgroundFileName=$backgroundFileName, " +
                "backgroundScale=$backgroundScale, " +
                "backgroundColor=$backgroundColor" +
                ")"
    }
}
