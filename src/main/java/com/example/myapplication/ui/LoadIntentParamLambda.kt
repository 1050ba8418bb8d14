package com.example.myapplication.ui

import app.utils.CodeUtils
import kotlinx.coroutines.CoroutineScope
import model.MyCode

class LoadIntentParamLambda(private val activity: QrDesignerResultActivity) {
    suspend operator fun invoke(scope: CoroutineScope): MyCode? {
        // A missing or negative params_1 gives null without querying the dao.
        return activity.intent.getIntExtra("params_1", -1).takeIf {
            it >= 0
        }?.let { CodeUtils.repo.dao.getCodeById(it) }
    }
}
