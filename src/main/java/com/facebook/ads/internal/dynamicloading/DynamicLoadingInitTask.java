/*
 * Initializes the ad SDK on whatever thread runs it. It registers activity callbacks, then tries
 * up to three times to build a DynamicLoader while holding the DynamicLoaderFactory class lock.
 * Either the loader or the last error is passed to doCallInitialize, and then the initializing
 * flag is cleared.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.os.SystemClock;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.settings.MultithreadedBundleWrapper;
import com.facebook.ads.internal.util.common.ANActivityLifecycleCallbacksListener;

public final class DynamicLoadingInitTask implements Runnable {

    public DynamicLoadingInitTask(Context context, MultithreadedBundleWrapper multithreadedBundleWrapper, AudienceNetworkAds.InitListener initListener, boolean skipErrorReporting) {
        this.context = context;
        this.skipErrorReporting = skipErrorReporting;
        this.settingsWrapper = multithreadedBundleWrapper;
        this.initListener = initListener;
    }

    @Override
    public void run() {
        ANActivityLifecycleCallbacksListener.registerActivityCallbacks(this.context);
        DynamicLoader dynamicLoader = null;
        Throwable loadError = null;
        synchronized (DynamicLoaderFactory.class) {
            int i = 0;
            // Only a thrown exception leads to a retry. For example, fail, fail, succeed means two
            // 200 ms sleeps, about 400 ms. The lock is held the whole time, so other code that
            // synchronizes on the factory waits.
            while (true) {
                if (i >= 3) {
                    break;
                }
                try {
                    dynamicLoader = DynamicLoaderFactory.doMakeLoader(this.context, false);
                    break;
                } catch (Throwable caught) {
                    if (i == 2) {
                        // The third failure is always kept as the error. Reporting it and
                        // switching to fallback mode happen only when skipErrorReporting is false.
                        loadError = caught;
                        if (!this.skipErrorReporting) {
                            DexLoadErrorReporter.reportDexLoadingIssue(this.context, DynamicLoaderFactory.createErrorMessage(loadError), 0.1d);
                            DynamicLoaderFactory.setFallbackMode(true);
                            loadError = caught;
                        }
                    } else {
                        SystemClock.sleep(200);
                    }
                    i++;
                }
            }
        }
        DynamicLoaderFactory.doCallInitialize(this.context, dynamicLoader, loadError, this.skipErrorReporting, this.settingsWrapper, this.initListener);
        // The flag is cleared only if doCallInitialize returns normally.
        DynamicLoaderFactory.sInitializing.set(false);
    }

    public final Context context;
    public final boolean skipErrorReporting;
    public final MultithreadedBundleWrapper settingsWrapper;
    public final AudienceNetworkAds.InitListener initListener;
}
