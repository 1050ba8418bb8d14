package com.example.myapplication.fragment

import com.example.myapplication.core.entity.MyCodeSource

/**
 * History tab for created codes. In loadScanCodesCoroutine this source goes to CodeUtils.get()
 * rather than the SCAN query.
 */
class CreateCodesFragment : HistoryCodesFragment() {
    override val codeSource: MyCodeSource
        get() = MyCodeSource.CREATE
}
