/*
 * AppHelper answers a set of interface calls with fixed results and carries static helpers for
 * finding native libraries inside the installed APKs. getApkPaths supplies the base APK followed
 * by any split APKs. findLibraryNames and findNativeLibrary both walk that list in order, open
 * each APK as a ZipFile and test entry names under lib/. findLibraryNames gathers every directory
 * name that holds the given architecture, while findNativeLibrary stops at the first
 * lib/<abi>/<fileName> entry and hands its still-open ZipFile to the caller. openGetConnection
 * stands apart from the rest: it issues an HTTP GET and wraps the connected HttpURLConnection.
 */
package app.helpers

import android.content.pm.ApplicationInfo
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.impl.CameraCaptureMetaData.AeState
import androidx.camera.core.impl.CameraCaptureMetaData.AfState
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState
import androidx.camera.core.impl.CameraCaptureMetaData.FlashState
import androidx.camera.core.impl.else__2
import androidx.camera.core.impl.l_2
import androidx.camera.core.impl.t_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.example.myapplication.MyApplication
import com.example.myapplication.model.qr_designer.type_conversion.QrBitmapScaleType
import com.example.myapplication.model.qr_designer.type_conversion.QrLogoPaddingType
import com.example.myapplication.model.qr_designer.type_conversion.QrShapeType
import com.google.common.util.concurrent.ListenableFuture
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Enumeration
import java.util.HashSet
import java.util.logging.Level
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.text.split
import kotlin.collections.ArrayList
import providers.AsyncResultProvider
import components.Component
import network.HttpConnection
import apk.ApkEntryResult
import sources.DataSource
import futures.CompletedFutures

/**
 * kind changes behaviour only in the two log overloads and in toString; no other member here reads
 * it.
 */
// Library roles that R8 merged into AppHelper (camera, compose, customview interfaces and the
// native-library / HTTP helpers). No job reaches them; the app's converters stand in AppHelper.kt.
class AppHelper(@JvmField val kind: Int) : Component, androidx.core.widget.continue__2, AsyncResultProvider, androidx.camera.core.impl.interface__2, androidx.camera.core.impl.implements__2, androidx.compose.ui.graphics.implements__2, androidx.customview.widget.extends__2, androidx.customview.widget.finally_ {
    /**
     * Each override from here to package__3 ignores its arguments and keeps no state. Getters give
     * constants (1f, 0f, -1L, true, null or an UNKNOWN state), setters do nothing, and the
     * future-returning calls all give the same CompletedFutures.NULL_RESULT.
     */
    override fun if__3(): Float = 1f
    /**
     * abstract__3 and break__3 are the only members here that throw, so any caller that reaches
     * them fails with IllegalStateException.
     */
    override fun abstract__3(): DataSource = throw IllegalStateException("not implemented")
    override fun break__3(value: Float): Boolean = throw IllegalStateException("not implemented")
    override fun for__3(): Float = 0f
    override fun finally__2(value: Float): ListenableFuture<*> = CompletedFutures.NULL_RESULT
    override fun Hello(): t_2 = t_2.default__3
    override fun strictfp__3(value: Int) {}
    override fun instanceof__3() {}
    override fun continue__3(): FlashState = FlashState.UNKNOWN
    override fun extends__3(): Long = -1L
    /**
     * A new empty Rect is made on every call, so a caller that changes it does not affect later
     * results.
     */
    override fun catch__3(): Rect = Rect()
    override fun isEmpty(): Boolean = true
    override fun this__3(): AwbState = AwbState.UNKNOWN
    override fun private__3(value: else__2) {}
    override fun transient__2(): else__2? {
        return null
    }
    override fun protected__3(value: Boolean): ListenableFuture<*> = CompletedFutures.NULL_RESULT
    override fun implements__3(): AeState = AeState.UNKNOWN
    override fun volatile__3(value: Float): Boolean = false
    override fun try__3(): AfState = AfState.UNKNOWN
    override fun interface__3(value: l_2) {}
    /**
     * A new empty ArrayList is made each time and returned under the type Any.
     */
    override fun package__3(): Any = ArrayList<Any>()

    companion object{
        /**
         * Collects distinct library names from the base APK and every split, skipping any APK that
         * fails to open. Order follows the HashSet, not the APKs, and with no matches the array is
         * empty.
         */
        fun findLibraryNames(application: MyApplication, arch: String): Array<String?> {
            // The same separator builds the regex here and the entry paths in findNativeLibrary.
            // On Android it is '/'.
            val sep = File.separatorChar
            // matches() needs the whole entry name. With '/' as separator and arch "x86",
            // "lib/abc/x86" yields "abc", but "lib/abc/x86/libm.so" does not match.
            val pattern: Pattern =Pattern.compile("lib$sep([^\\$sep]*)$sep$arch")
            // Because this is a set, a name found in several APKs or entries appears only once in
            // the result.
            val set = HashSet<String?>()
            for (apkPath in getApkPaths(application )) {
                val zipFile: ZipFile
                try {
                    zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (ioe: IOException) {
                    continue
                }
                val entries: Enumeration<out ZipEntry> = zipFile.entries()
                while (entries.hasMoreElements()) {
                    val entry1 = entries.nextElement()
                    val name = entry1.name
                    val matcher1: Matcher = pattern.matcher(name)
                    if (!matcher1.matches()) {
                        continue
                    }
                    set.add(matcher1.group(1))
                }
            }
            return set.toTypedArray()
        }

        // URL parsing, opening and connect() all happen here, so a malformed URL or an unreachable
        // host surfaces as IOException before any HttpConnection exists. The cast assumes an http
        // or https URL; other schemes fail with ClassCastException.
        @Throws(IOException::class)
        fun openGetConnection(murl: String): HttpConnection {
            val url = URL(murl)
            val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
            conn.setRequestMethod("GET")
            conn.connect()
            return HttpConnection(conn)
        }

        /**
         * Returns the first entry lib<sep><abi><sep><fileName>, trying APKs in getApkPaths order
         * and abis in array order, so earlier ABIs win within an APK. The result keeps its ZipFile
         * open and the caller must close it. Returns null when nothing matches.
         */
        fun findNativeLibrary(
            application: MyApplication,
            abis: Array<String>,
            fileName: String,
            linker: LibraryLinker
        ): ApkEntryResult? {

            // APKs are visited in getApkPaths order, so a match in the base APK is returned before
            // any split is examined.
            for (apkPath in getApkPaths(application)) {
                var zipFile: ZipFile? = null
                // Up to five attempts to open the APK
                for (i in 0..4) {
                    // The first open that succeeds leaves the retry loop. If all five attempts
                    // throw, zipFile stays null and this APK is skipped.
                    try {
                        zipFile = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                        break
                    } catch (ignored: IOException) {
                    }
                }

                if (zipFile == null) {
                    continue
                }

                // Every pass repeats the same lookups on the same open ZipFile, and the method
                // returns on the first hit, so a hit always comes from the first pass.
                for (i in 0..4) {
                    for (abi in abis) {
                        // With '/' as separator, abi "arm64-v8a" and fileName "libfoo.so" give
                        // "lib/arm64-v8a/libfoo.so".
                        val entryPath = "lib${File.separatorChar}$abi${File.separatorChar}$fileName"
                        // This logs once per probe, so a miss across three ABIs logs fifteen lines
                        // for this APK.
                        LibraryLinker.log("Looking for %s in APK %s...", arrayOf(entryPath, apkPath))
                        // A missing entry moves on to the next ABI.
                        val entry = zipFile.getEntry(entryPath) ?: continue

                        val result = ApkEntryResult()
                        result.zipFile = zipFile
                        result.zipEntry = entry
                        return result
                    }
                }
                // An APK without a match is closed before the next one is tried.
                try {
                    // A failure to close is ignored, and the search continues with the next APK.
                    zipFile.close()
                } catch (ignored: IOException) {
                }
            }
            // This is reached when no APK could be opened or none held the file under any ABI.
            return null
        }

        /**
         * The base APK always comes first, followed by the splits in ApplicationInfo order. With
         * no splits the array holds a single element.
         */
        fun getApkPaths(application: MyApplication): Array<String?> {
            val applicationInfo: ApplicationInfo = application.applicationInfo
            val sourceDir = applicationInfo.sourceDir

            // splitSourceDirs is null for an app installed without split APKs, which is why the
            // null case is handled below.
            val splitSourceDirs = applicationInfo.splitSourceDirs

            if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                return arrayOf(sourceDir)
            }

            // Example: two splits give an array of length 3, holding the base path, then split 0
            // and split 1 copied in by arraycopy.
            val paths = arrayOfNulls<String>(1 + splitSourceDirs.size)
            paths[0] = sourceDir
            System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.size)

            return paths
        }
    }
}
