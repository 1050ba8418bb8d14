/*
 * Names five gradient directions: four linear ones and one radial.
 */
package com.example.myapplication.model.qr_designer

enum class QrGradientOrientation {
    Vertical,
    Horizontal,
    LeftDiagonal,
    RightDiagonal,
    Radial,
}
