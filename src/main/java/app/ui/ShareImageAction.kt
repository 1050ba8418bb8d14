/*
 * Opens the system chooser to send one image URI and grants the receiving app read access to it.
 * Any failure is swallowed, so the caller gets no sign that sharing did not start.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import android.os.StrictMode
import androidx.appcompat.app.AppCompatActivity
import app.ads.AppOpenAdHolder
import com.example.myapplication.R

/**
 * Launches the system share sheet for the image at [shareUri].
 */
fun shareImage(
    shareUri: Uri,
    activity: AppCompatActivity,
) {
    try {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri)
        shareIntent.type = "image/*"
        // Without this flag a receiver could not open a content URI such as the one
        // `createShareUri` returns.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        activity.startActivity(
            Intent.createChooser(shareIntent, activity.getString(R.string.share))
        )
        AppOpenAdHolder.markShownNow()
    } catch (e: Exception) {
    }
}
