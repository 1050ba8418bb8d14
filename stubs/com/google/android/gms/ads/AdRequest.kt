// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served here): an empty request.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
