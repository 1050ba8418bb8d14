/*
 * A Runnable that reports a dex-loading failure for one ad to its listener, with error code -1 and
 * a fixed message.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class AdLoadErrorNotifier implements Runnable {

    public AdLoadErrorNotifier(AdListener adListener, Ad ad) {
        this.adListener = adListener;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The AdError is created fresh each time the runnable runs.
        this.adListener.onError(this.ad, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
    }

    public final AdListener adListener;
    public final Ad ad;
}
