/*
 * QR designer color page that edits the dark color.
 */
package com.example.myapplication.fragment

import com.example.myapplication.model.qr_designer.QrColorType

class PrimaryColorFragment : BaseQrDesignerColorFragment(false) {
    override fun getColorType() = QrColorType.Dark
}
