// Stand-in for Google Mobile Ads' error types (the SDK is not served here).
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

/**
 * No response info here, unlike the SDK.
 */
class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)
