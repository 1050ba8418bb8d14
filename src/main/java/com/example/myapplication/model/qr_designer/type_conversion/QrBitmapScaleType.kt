/*
 * Names two bitmap scale choices, where ordinal gives FitXY 0 and CenterCrop 1.
 */
package com.example.myapplication.model.qr_designer.type_conversion

enum class QrBitmapScaleType {
    FitXY,
    CenterCrop,
}
