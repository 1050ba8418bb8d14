/*
 * Turns a tap on a history row into a request for the fragment to open that code.
 */
package com.example.myapplication.fragment

import app.qr.render.MyCode

/**
 * Adapts the list's (position, code) callback. The position is ignored.
 */
class CodeClickListener(
    private val listener: HistoryCodesFragment
) : (Int, MyCode) -> Unit {
    override fun invoke(position: Int, code: MyCode) {
        listener.openCode(code)
    }
}
