// Stand-in for Google Mobile Ads' AdListener (the SDK is not served here).
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdLoaded() {}
}
