/*
 * Exercises the Scan tab under Robolectric. Pictures of codes are drawn with ZXing and handed in
 * either as an album pick of a saved PNG or as a camera frame. The tests wait on the main looper
 * until the scan has opened its result screen, which is then built from the recorded intent.
 * Database reads run on a single-thread executor because the test thread is the main thread. Other
 * tests cover choosing among several codes in one image, the camera permission flow through
 * PermissionX's dialog, a batch scan held mid-save by a subscriber on this class, and the help
 * demo.
 */
package com.example.myapplication.fragment

import com.example.myapplication.idleMainLooperUntil
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.provider.Settings
import android.util.Size
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.LifecycleCamera
import app.barcode.util.MyCodeEvent
import app.ui.AppUtils
import app.ui.MmkvStore
import app.utils.CodeUtils
import com.example.myapplication.R
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.entity.ActionType
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.ui.MainActivity
import com.example.myapplication.ui.ScanDemoActivity
import com.example.myapplication.ui.ScanResultActivity
import com.example.myapplication.ui.WebActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.permissionx.guolindev.dialog.RationaleDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Read on each use, so it returns the application of the current test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** Room refuses the main thread, which is the test thread here. */
    private fun <T> db(block: () -> T): T = io.submit<T> { block() }.get()

    /** The stored scans outside any batch. */
    private fun scans() = db { CodeUtils.repo.dao.getCodesByBatchId(-1) }.filter { it.source == MyCodeSource.SCAN }

    /** Runs the main looper, its clock included (the result path waits 600 ms), until [condition]. */
    private fun idleUntil(condition: () -> Boolean) = idleMainLooperUntil(Duration.ofMillis(50), 300, condition)

    /** A white picture with the codes drawn side by side, as a photo of them would be. */
    private fun picture(vararg codes: Pair<String, BarcodeFormat>): Bitmap {
        val parts = codes.map { (text, format) ->
            val matrix = MultiFormatWriter().encode(text, format, if (format == BarcodeFormat.QR_CODE) 300 else 380, 300)
            // Each part takes the matrix's own width and height.
            Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888).apply {
                for (x in 0 until width) for (y in 0 until height) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }
        // The width is a 100 px margin plus each part's width and 100 px after it. Two 300-wide QR
        // parts give 100 + 400 + 400 = 900. With no codes the result is a plain white 100x500
        // picture.
        return Bitmap.createBitmap(100 + parts.sumOf { it.width + 100 }, 500, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this).apply { drawColor(Color.WHITE) }
            var left = 100f
            // Parts are drawn left to right at y 100; the left-most code is the first argument.
            parts.forEach { canvas.drawBitmap(it, left, 100f, null); left += it.width + 100 }
        }
    }

    private fun openScanTab(): Pair<MainActivity, ScanFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one ScanFragment exists.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<ScanFragment>().single()
    }

    /** Taps the album button and picks [image] in the system picker. */
    private fun pickFromAlbum(activity: MainActivity, fragment: ScanFragment, image: Bitmap) {
        // The current uptime in the name gives picks made at different looper times different
        // files.
        val file = File(context.cacheDir, "picked-${SystemClock.uptimeMillis()}.png")
        file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
        fragment.binding.tvAlbum.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // The shadow returns the album request with RESULT_OK and the file's Uri, as a picker
        // would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /** Waits for the result screen the scan opens, and starts it. */
    private fun resultScreen(activity: Activity): ScanResultActivity {
        // peekNextStartedActivity leaves the intent in place, so waiting doesn't consume it.
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == ScanResultActivity::class.java.name }
        // nextStartedActivity then takes the intent to build the screen.
        val result = Robolectric.buildActivity(ScanResultActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The screen counts as loaded once its action adapter has items.
        idleUntil { result.adapter.itemCount > 0 }
        return result
    }

    /** MMKV's stand-in keeps one store for the whole run. */
    @After
    fun beepBackOn() = MmkvStore.putBoolean("p_beep", true)

    /**
     * True when the shadow Vibrator's last vibration lasted 200 ms. The tests expect it after a
     * scan with the beep on, and not with the beep off.
     */
    private fun vibrated() = shadowOf(context.getSystemService(Vibrator::class.java)).milliseconds == 200L

    @Test
    fun galleryImagesEndOnTheirResultScreens() {
        // The scan sound is a 0.1 s clip here; a start the player can't take puts it in its error state.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        ShadowMediaPlayer.setCreateListener { _, player -> player.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val (activity, fragment) = openScanTab()

        // A QR code holding a URL: a website result, stored with its scan image.
        val url = "https://example.com/scan?id=7"
        pickFromAlbum(activity, fragment, picture(url to BarcodeFormat.QR_CODE))
        val web = resultScreen(activity)
        assertEquals(url, web.binding.tvCode.text.toString())
        assertEquals(context.getString(R.string.generate_website), web.binding.tvType.text.toString())
        // The website result offers exactly these four actions, in this order.
        assertEquals(listOf(ActionType.OPEN_WEB, ActionType.COPY, ActionType.SHARE, ActionType.SAVE), web.adapter.actionTypes)
        assertEquals(View.VISIBLE, web.binding.ivBitmap.visibility)
        // !! fails if the scan did not store the code.
        val stored = db { CodeUtils.repo.dao.getCodeById(web.myCode.id)!! }
        assertEquals(MyCodeType.WEBSITE to MyCodeSource.SCAN, stored.codeType to stored.source)
        // The stored rawImage is a path to a file that must exist.
        assertTrue(File(stored.rawImage!!).exists())
        assertTrue(vibrated())
        // The result screen asks for a rating: the main screen shows the rating dialog.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("rating"))

        // An EAN-13 product code: shopping actions, its GS1 country, and a search opens the browser.
        val ean = "4006381333931"
        pickFromAlbum(activity, fragment, picture(ean to BarcodeFormat.EAN_13))
        val product = resultScreen(activity)
        assertEquals(ean, product.binding.tvCode.text.toString())
        // The format is stored by its enum name.
        assertEquals(BarcodeFormat.EAN_13.name, product.myCode.codeFormat)
        assertEquals(ActionType.AMAZON, (product.adapter.actionTypes as List<*>).first())
        assertEquals(View.VISIBLE, product.binding.ivLogo.visibility)
        // The second scan played the sound again, to its end.
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, shadowOf(AppUtils.mediaPlayer).state)
        // The action list is laid out by hand so its first holder, the AMAZON action, exists to be
        // clicked.
        product.binding.rvActions.run { measure(0, 0); layout(0, 0, 1080, 1920) }
        product.binding.rvActions.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click is read from this result activity, not from the main one.
        val search = shadowOf(product).nextStartedActivity
        assertEquals(WebActivity::class.java.name, search.component!!.className)
        // Ordered by id, the stored scans outside batches are exactly the two codes.
        assertEquals(listOf(url, ean), scans().sortedBy { it.id }.map { it.rawValue })

        // A picture with no code: the invalid-code toast, and nothing stored.
        pickFromAlbum(activity, fragment, picture())
        // A code-free picture opens no result screen, so the wait is on the toast instead.
        idleUntil { ShadowToast.getTextOfLatestToast() == context.getString(R.string.invalid_code) }
        assertEquals(2, scans().size)
        // A failed scan still releases processing, so a new scan can start.
        assertFalse(fragment.isProcessing.get())
    }

    @Test
    fun severalCodesInOneImageAskWhichToKeep() {
        // The beep is turned off for this test; the @After method turns it back on.
        MmkvStore.putBoolean("p_beep", false)
        val (activity, fragment) = openScanTab()
        val image = picture("first code" to BarcodeFormat.QR_CODE, "second code" to BarcodeFormat.QR_CODE)
        val select = fragment.binding.scvScannedCodes

        // Cancel drops the choice and stores nothing.
        pickFromAlbum(activity, fragment, image)
        idleUntil { fragment.binding.tvConfirm.visibility == View.VISIBLE }
        // Two found codes show the confirm label followed by the count, [2].
        assertEquals(context.getString(R.string.confirm) + "[2]", fragment.binding.tvConfirm.text.toString())
        fragment.binding.tvCancel.performClick()
        // Cancel hides the confirm button at once, without a looper run.
        assertEquals(View.GONE, fragment.binding.tvConfirm.visibility)
        assertFalse(fragment.isProcessing.get())
        assertTrue(scans().isEmpty())

        // Confirm with nothing selected asks for a code; then only the selected one is stored.
        pickFromAlbum(activity, fragment, image)
        idleUntil { fragment.binding.tvConfirm.visibility == View.VISIBLE }
        // The left-most rect is the first code, since picture() draws its codes left to right.
        val first = select.rects.indices.minBy { select.rects[it].left }
        fun tap(index: Int) {
            val rect = select.rects[index]
            val x = rect.centerX() * select.getBitmapScale() + select.getBitmapOffsetX()
            // Rect centres are in bitmap pixels; the view's scale and offsets map them to where
            // the bitmap is drawn.
            val y = rect.centerY() * select.getBitmapScale() + select.getBitmapOffsetY()
            // A tap on a screen whose window starts below a 60 px status bar: the window hands its
            // views window coordinates, while the raw ones stay the screen's.
            val event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y + 60, 0).apply { offsetLocation(0f, -60f) }
            // Dispatching through the decor view routes the touch down the normal view hierarchy
            // to the code view.
            activity.window.decorView.dispatchTouchEvent(event)
        }
        // After a tap on each code, none is selected, as the toast that follows shows.
        select.rects.indices.forEach { tap(it) }
        fragment.binding.tvConfirm.performClick()
        assertEquals(context.getString(R.string.select_at_least), ShadowToast.getTextOfLatestToast())
        // One more tap on the left-most code selects it alone.
        tap(first)
        fragment.binding.tvConfirm.performClick()
        assertEquals("first code", resultScreen(activity).myCode.rawValue)
        // Only the selected code is stored.
        assertEquals(listOf("first code"), scans().map { it.rawValue })
        // The beep is off, so nothing vibrated.
        assertFalse(vibrated())
    }

    /** A camera frame as the analysis stream hands it on: one JPEG plane. */
    private class Frame(bitmap: Bitmap) : ImageProxy {
        /**
         * The JPEG is compressed once; every getBuffer() wraps the same bytes in a new buffer at
         * position 0.
         */
        private val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        private val w = bitmap.width
        private val h = bitmap.height
        /**
         * close does nothing, so the bytes stay readable after the analyzer is done.
         */
        override fun close() {}
        /**
         * The crop covers the whole picture.
         */
        override fun getCropRect() = Rect(0, 0, w, h)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = ImageFormat.JPEG
        override fun getWidth() = w
        override fun getHeight() = h
        override fun getImage() = null
        /**
         * Any read of the image info ends the frame with an exception.
         */
        override fun getImageInfo(): ImageInfo = throw UnsupportedOperationException()
        /**
         * A single plane holds the whole JPEG; the strides are 0 because the bytes are compressed,
         * not a pixel grid.
         */
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
    }

    @Test
    fun allowingTheCameraBindsItAndItsFramesAreScanned() {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        // The camera is described as back-facing.
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        // CameraX sizes its streams from the camera's stream configuration map (HAL formats: 33 is
        // JPEG's blob); the preview stays within the small Robolectric display, hence 320x240.
        val sizes = StreamConfigurationMapBuilder.newBuilder().apply {
            for (format in listOf(ImageFormat.PRIVATE, ImageFormat.YUV_420_888, 33))
                // Every format gets the same three sizes, nine outputs in all.
                for (size in listOf(Size(1920, 1080), Size(640, 480), Size(320, 240))) addOutputSize(format, size)
        }.build()
        shadowOf(characteristics).run {
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        }
        // The camera is registered as "0" before the activity is built, so it is known when
        // binding happens.
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        val (activity, fragment) = openScanTab()

        // Without the permission the no-camera panel shows; allowing it starts the camera.
        assertEquals(View.VISIBLE, fragment.binding.clNoCamera.visibility)
        // Granted before the tap, so the permission check passes with no system prompt to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        fragment.binding.tvAllow.performClick()
        // camera is set once the use cases are bound.
        idleUntil { fragment.camera != null }
        assertEquals(View.GONE, fragment.binding.clNoCamera.visibility)
        assertEquals(View.VISIBLE, fragment.binding.clCamera.visibility)

        // The bound analysis hands each frame on to the scan. Robolectric's capture session sends no
        // frames, and a YUV frame's toBitmap() needs CameraX's native converter, so the bound
        // analyzer gets one JPEG frame directly.
        val analysis = (fragment.camera as LifecycleCamera).useCases.filterIsInstance<ImageAnalysis>().single()
        // Reflection reads the analyzer the app set on the use case.
        val analyzer = ReflectionHelpers.getField<ImageAnalysis.Analyzer>(analysis, "mSubscribedAnalyzer")
        analyzer.analyze(Frame(picture("camera frame" to BarcodeFormat.QR_CODE)))
        // The result screen must hold the frame's text.
        assertEquals("camera frame", resultScreen(activity).myCode.rawValue)
    }

    @Test
    fun denyingTheCameraExplainsThenLeadsToTheAppSettings() {
        val (activity, fragment) = openScanTab()
        val camera = Manifest.permission.CAMERA
        // The system's camera group, which the reason dialog lists, as a device describes it.
        val system = Resources.getSystem()
        // Label and icon are system resource ids looked up by name, so the reason dialog can show
        // the camera group.
        shadowOf(activity.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.CAMERA"
            labelRes = system.getIdentifier("permgrouplab_camera", "string", "android")
            icon = system.getIdentifier("perm_group_camera", "drawable", "android")
        })
        val message = context.getString(R.string.miss_camera_permissions)
        /** The user answers the system's camera request; [askAgain] false is "don't ask again". */
        fun deny(askAgain: Boolean): RationaleDialog {
            // The last request the shadow activity recorded must be for the camera alone.
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(camera), request.requestedPermissions.toList())
            // This is what the activity will answer to shouldShowRequestPermissionRationale after
            // the denial.
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(camera, askAgain)
            val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, intArrayOf(PackageManager.PERMISSION_DENIED))
            // The denial arrives as the result the platform delivers for a permission request:
            // names and results in the extras, under the request's code and the requestPermissions
            // key.
            shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
            shadowOf(Looper.getMainLooper()).idle()
            // The latest dialog must be PermissionX's reason dialog, showing the message and OK
            // and Cancel.
            val dialog = ShadowDialog.getLatestDialog() as RationaleDialog
            assertTrue(dialog.isShowing)
            assertEquals(message, dialog.findViewById<TextView>(com.permissionx.guolindev.R.id.messageText).text.toString())
            assertEquals(listOf(android.R.string.ok, android.R.string.cancel).map(context::getString),
                listOf(dialog.positiveButton, dialog.negativeButton).map { (it as TextView).text.toString() })
            return dialog
        }

        // Cancel on the reason dialog ends the request as denied; Allow can ask again.
        fragment.binding.tvAllow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        deny(askAgain = true).negativeButton!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Allow button stays enabled after the denial, so the user can ask again.
        assertTrue(fragment.binding.tvAllow.isEnabled)
        assertEquals(View.VISIBLE, fragment.binding.clNoCamera.visibility)

        // OK asks the system again; a permanent denial then offers the app's settings page.
        fragment.binding.tvAllow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // OK sends the request to the system again, which the next deny answers.
        deny(askAgain = true).positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With askAgain false, the dialog's OK leads to the app's settings page.
        deny(askAgain = false).positiveButton.performClick()
        // The settings page is started for a result, so it is read from that queue.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The page is for this app's package.
        assertEquals("package:" + context.packageName, settings.dataString)
    }

    /**
     * Shared with onCodeEvent, which runs on the thread that posts the event. groupStored tells
     * the test the group is stored; batchTurnedOff holds that thread until the test has turned
     * batch off.
     */
    private val groupStored = CountDownLatch(1)
    private val batchTurnedOff = CountDownLatch(1)
    /**
     * Stays -1 until the group's event arrives.
     */
    private var groupId = -1

    /** Holds a batch scan on its background thread once it has stored its new group. */
    @Subscribe
    fun onCodeEvent(event: MyCodeEvent) {
        // Only the ADDED event for a new ScanBatchGroup counts; every other event returns at once.
        if (event.type != MyCodeEventType.ADDED || event.myCode.codeType != MyCodeType.ScanBatchGroup) return
        groupId = event.myCode.id
        groupStored.countDown()
        // Blocks the posting thread for up to 10 s; if the latch never opens, the scan goes on
        // after the timeout.
        batchTurnedOff.await(10, TimeUnit.SECONDS)
    }

    @Test
    fun turningBatchOffWhileAScanIsSavedStillEndsIt() {
        MmkvStore.putBoolean("p_beep", false)
        val (activity, fragment) = openScanTab()
        // Batch mode on, so the scan stores a group before its code.
        fragment.binding.tvBatch.performClick()
        // Registering this test instance makes onCodeEvent receive the app's posts.
        EventBus.getDefault().register(this)
        try {
            // The user turns batch off just as the scan has stored the group for its code.
            pickFromAlbum(activity, fragment, picture("batch code" to BarcodeFormat.QR_CODE))
            idleUntil { groupStored.count == 0L }
            // Batch goes off on the main thread while the background save is held; only after that
            // is the save released.
            fragment.binding.tvBatch.performClick()
            batchTurnedOff.countDown()
            // The scan still ends, with its code in the group.
            idleUntil { !fragment.isProcessing.get() }
        } finally {
            // Unregistering in finally keeps the bus from holding this test even if a wait fails.
            EventBus.getDefault().unregister(this)
        }
        assertEquals(listOf("batch code"), db { CodeUtils.repo.dao.getCodesByBatchId(groupId) }.map { it.rawValue })
        // The group counts its one member.
        assertEquals(1, db { CodeUtils.repo.dao.getCodeById(groupId)!! }.batchCount)
    }

    @Test
    fun theHelpButtonPlaysTheScanDemo() {
        val (activity, fragment) = openScanTab()
        // The help button is expected to start ScanDemoActivity.
        fragment.binding.ivHelp.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanDemoActivity::class.java.name, started.component!!.className)

        val demo = Robolectric.buildActivity(ScanDemoActivity::class.java, started).setup().get()
        // The demo's scan frame animates while the demo runs.
        assertTrue(demo.binding.scanFrameView.isAnimating)
        // The demo itself opens the result screen, so the wait is on the demo's started
        // activities.
        val result = resultScreen(demo)
        assertFalse(demo.binding.scanFrameView.isAnimating)
        // Once it has opened the result, the demo stops animating and finishes.
        assertTrue(demo.isFinishing)
        assertEquals("2184864564880", result.binding.tvCode.text.toString())
        // The demo's result is stored like any other scan.
        assertNotNull(db { CodeUtils.repo.dao.getCodeById(result.myCode.id) })
    }
}
