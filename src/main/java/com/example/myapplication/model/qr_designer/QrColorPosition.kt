/*
 * Names which slot a color fills: solid, gradient start or gradient end.
 */
package com.example.myapplication.model.qr_designer

enum class QrColorPosition {
    Solid,
    GradientStart,
    GradientEnd,
}
