/*
 * Names three color modes: a solid color, a gradient, or unspecified.
 */
package com.example.myapplication.model.qr_designer

enum class QrColorMode {
    Solid,
    Gradient,
    Unspecified,
}
