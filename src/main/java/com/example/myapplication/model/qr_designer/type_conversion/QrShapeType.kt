/*
 * Names eleven shape choices, and three AsPixel constants pair by name with Circle, SmallCircle
 * and Rhombus.
 */
package com.example.myapplication.model.qr_designer.type_conversion

enum class QrShapeType {
    Default,
    Rect,
    RoundCorners,
    Circle,
    SmallCircle,
    Rhombus,
    RoundCornersVertical,
    RoundCornersHorizontal,
    AsPixelCircle,
    AsPixelSmallCircle,
    AsPixelRhombus,

}
