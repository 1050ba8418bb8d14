/*
 * Names the three logo padding kinds a design can choose from.
 */
package com.example.myapplication.model.qr_designer.type_conversion

enum class QrLogoPaddingType {
    Empty,
    Accurate,
    Natural,
}
