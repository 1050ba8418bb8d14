/*
 * An InitResult whose isSuccess is always false. getMessage rebuilds the text from the stored
 * error on every call.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class ErrorInitResult implements AudienceNetworkAds.InitResult {
    public final Throwable error;

    public ErrorInitResult(Throwable error) {
        this.error = error;
    }

    public final String getMessage() {
        return DynamicLoaderFactory.createErrorMessage(error);
    }

    public final boolean isSuccess() {
        return false;
    }
}
