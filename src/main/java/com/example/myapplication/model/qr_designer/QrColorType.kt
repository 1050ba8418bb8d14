/*
 * Names five color roles, and an exhaustive when over them must cover each one.
 */
package com.example.myapplication.model.qr_designer

enum class QrColorType {
    Dark,
    Light,
    Frame,
    Ball,
    Background,

}
