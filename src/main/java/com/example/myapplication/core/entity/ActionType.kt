/*
 * Enumerates a fixed set of action kinds; each constant's ordinal follows its declared position,
 * so reordering changes ordinals.
 */
package com.example.myapplication.core.entity

enum class ActionType {
    GOOGLE,
    AMAZON,
    GOOLGE_SHOPPING,
    EBAY,
    WALMART,
    WORLDCAT,
    UPCINDEX,
    UPC_ITEM_DB,
    OPEN,
    OPEN_WEB,
    ADD_CONTACTS,
    SEND_MSG,
    SEND_EMAIL,
    CALL,
    COPY,
    SHARE,
    SAVE,
    COMPARE_PRICE,
    COUPON
}
