/*
 * A Runnable that gives a listener a failure InitResult. The result is built from the stored error
 * when run is called.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class InitErrorNotifier implements Runnable {

    public InitErrorNotifier(AudienceNetworkAds.InitListener initListener, Throwable error) {
        this.initListener = initListener;
        this.error = error;
    }

    @Override
    public final void run() {
        AudienceNetworkAds.InitResult createErrorInitResult = DynamicLoaderFactory.createErrorInitResult(this.error);
        this.initListener.onInitialized(createErrorInitResult);
    }

    public final Throwable error;
    public final AudienceNetworkAds.InitListener initListener;
}
