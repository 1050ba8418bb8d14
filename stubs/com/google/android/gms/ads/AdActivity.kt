// Stand-in for Google Mobile Ads' AdActivity, the screen full-screen ads show in (the SDK is not
// served here). Nothing starts it, since no ad ever loads.
package com.google.android.gms.ads

import android.app.Activity

/**
 * Shows nothing; the SDK's AdActivity shows the ad.
 */
class AdActivity : Activity()
