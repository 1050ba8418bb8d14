/*
 * Forwards single calls to content, media metrics, job, notification and package-manager APIs
 * added in newer Android versions. Each method works on a builder or manager the caller passes in
 * and changes it in place. createContentInfoBuilder is the exception: it returns a new builder.
 */
package app.jobs;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import com.google.android.gms.internal.ads.zzati;
import com.google.android.gms.internal.ads.zzaxg;

import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Static wrappers around platform APIs that are only available on newer Android versions.
 */
public abstract class Api31Helper {

    /**
     * The returned builder is the one the three ContentInfo setters below expect; each setter
     * changes it in place and returns nothing.
     */
    public static ContentInfo.Builder createContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setSampleMimeType(TrackChangeEvent.Builder builder, String sampleMimeType) {
        builder.setSampleMimeType(sampleMimeType);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String containerMimeType) {
        builder.setContainerMimeType(containerMimeType);
    }

    /**
     * Always passes true; this wrapper cannot clear the expedited flag.
     */
    public static void setJobExpedited(JobInfo.Builder jobInfoBuilder) {
        jobInfoBuilder.setExpedited(true);
    }

    /**
     * Always passes false, so the action runs without the user authenticating first.
     */
    public static void disableAuthenticationRequired(Notification.Action.Builder intentAction) {
        intentAction.setAuthenticationRequired(false);
    }

    /**
     * Requests checksums for the named package with splits excluded and the fixed required value
     * 8, passing the listener through unchanged; both checked exceptions come from the platform
     * call.
     */
    public static void requestPackageChecksumsCallback(PackageManager pm, String packageName, ArrayList<Certificate> trustedInstallers, zzaxg statusCallbackBinder) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(packageName, false, 8, trustedInstallers, statusCallbackBinder);
    }

    /**
     * Makes the same request as the method above, differing only in the listener type.
     */
    public static void requestPackageChecksums(PackageManager pm, String packageName, ArrayList<Certificate> trustedInstallers, zzati statusCallbackBinder) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(packageName, false, 8, trustedInstallers, statusCallbackBinder);
    }

}
