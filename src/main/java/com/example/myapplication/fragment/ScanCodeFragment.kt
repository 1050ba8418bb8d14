/*
 * Specializes the history code list by reporting SCAN as its code source.
 */
package com.example.myapplication.fragment

import com.example.myapplication.core.entity.MyCodeSource

class ScanCodeFragment : HistoryCodesFragment() {
    override val codeSource: MyCodeSource
        get() = MyCodeSource.SCAN
}
