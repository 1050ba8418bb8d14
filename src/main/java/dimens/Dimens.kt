package dimens

import com.blankj.utilcode.util.SizeUtils

/** This many dp in whole pixels of the current screen. */
val Float.dp: Int
    get() = SizeUtils.dp2px(this)
