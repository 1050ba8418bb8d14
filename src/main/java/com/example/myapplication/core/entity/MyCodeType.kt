/*
 * Enumerates code kinds: two batch-group entries first, then social, barcode, text-like and
 * contact-style kinds, in declaration order.
 */
package com.example.myapplication.core.entity

enum class MyCodeType {

    CreateBatchGroup,
    ScanBatchGroup,

    FACEBOOK,
    INSTAGRAM,
    WHATSAPP,
    YOUTUBE,
    TWITTER,
    SPOTIFY,
    PAYPAL,
    VIBER,

    BAR_CODE,
    QR_CODE,

    CLIPBOARD,
    BOOK,
    TEXT,
    WEBSITE,

    WI_FI,
    CONTACTS,
    E_MAIL,
    SMS,
    MY_CARD,
    TEL
}
