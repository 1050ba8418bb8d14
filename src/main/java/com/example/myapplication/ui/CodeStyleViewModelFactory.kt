package com.example.myapplication.ui

import com.example.myapplication.view_model.QrDesignerViewModel

// caseIndex 0 handles a Boolean result; any other value creates the view model.
class CodeStyleViewModelFactory(private val activity: CodeStyleActivity, private val caseIndex: Int) : Function1<Any?, Any?> {

    /**
     * The argument p is ignored in both cases.
     */
    override operator fun invoke(p: Any?): Any? {
        if (caseIndex == 0){
            return activity.handleBackPress()
        }
        // Built from the activity's raw options as they are at call time.
        return QrDesignerViewModel(activity.savedOptions)
    }
}
