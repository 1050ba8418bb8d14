/*
 * Static wrappers, each making one newer platform call: system-bar behaviour, route discovery
 * preferences, resource loaders, memfd creation and SDK extension version queries. Keeping each
 * call in its own method means no caller references these APIs directly.
 */
package com.google.android.gms.internal.ads;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.RouteDiscoveryPreference;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.view.WindowInsetsController;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class SdkCompatHelper {
    public static void applySystemBarsBehavior(WindowInsetsController windowInsetsController) {
        // The value 2 is passed through unchanged as the behaviour constant.
        windowInsetsController.setSystemBarsBehavior(2);
    }

    public static void buildRouteDiscoveryPreference(RouteDiscoveryPreference.Builder builder) {
        // The built preference is dropped; the call has no effect other than running build().
        builder.build();
    }

    public static RouteDiscoveryPreference.Builder createRouteDiscoveryPreferenceBuilder(RouteCategoryList list) {
        // The false argument is the builder's active-scan flag.
        return new RouteDiscoveryPreference.Builder(list, false);
    }

    public static void noOpBreak() {
    }

    public static void noOpIf() {
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static FileDescriptor createMemfdDescriptor() throws ErrnoException {
        // Creates an anonymous memory-backed file named temp.arsc with no flags, and throws
        // ErrnoException if the kernel call fails.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static int getSdkExtensionVersion30() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static int getSdkExtensionVersion31() {
        return SdkExtensions.getExtensionVersion(31);
    }

    public static int getSdkExtensionVersion1000000() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // A null assets provider means the provider is built from the resource table alone.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }
}
