package com.example.myapplication.fragment

import codes.MyCode

/**
 * Adapts the list's (position, code) callback. The position is ignored.
 */
class OpenCodeListener(
    private val listener: HistoryCodesFragment
) : (Int, MyCode) -> Unit {
    override fun invoke(position: Int, code: MyCode) {
        listener.openCode(code)
    }
}
