package com.example.myapplication.fragment

import com.example.myapplication.core.entity.MyCodeSource

/**
 * History tab for created codes. In loadHistoryCodes this source goes to
 * CodeUtils.loadUnbatchedCreatedCodes() rather than the SCAN query.
 */
class CreateCodesFragment : HistoryCodesFragment() {
    override val codeSource: MyCodeSource
        get() = MyCodeSource.CREATE
}
