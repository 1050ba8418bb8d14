// Stand-in for Google Mobile Ads' initialisation types (the SDK is not served here).
package com.google.android.gms.ads.initialization

interface InitializationStatus

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}
