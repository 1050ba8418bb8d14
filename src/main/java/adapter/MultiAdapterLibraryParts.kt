// First-commit parts of MultiAdapter.kt that no longer stand in it: the library roles that R8 merged
// into the class (and the mangled forms of the app lines rewritten there). Kept out of the build
// (build/excluded-sources.txt); nothing runs them.

import accessibility.ViewCommand

import android.hardware.camera2.params.DynamicRangeProfiles

import androidx.appcompat.view.menu.goto__2

import androidx.camera.camera2.internal.compat.interface__2

import androidx.camera.core.impl.a_2
import androidx.camera.core.impl.import__2
import androidx.camera.core.impl.native__2
import androidx.camera.core.impl.super__2
import androidx.camera.core.impl.synchronized__2
import androidx.camera.core.impl.throws__2
import androidx.camera.core.impl.v_2
import androidx.camera.core.impl.w_2
import androidx.compose.ui.focus.FocusStateImpl

import androidx.drawerlayout.widget.DrawerLayout

import camera.CaptureSessionCompatBase
import com.airbnb.lottie.network.FileExtension
import com.blankj.utilcode.util.private__2
import com.bumptech.glide.load.resource.bitmap.`DefaultImageHeaderParser$Reader$EndOfFileException`
import com.bumptech.glide.manager.implements__2

import common.CacheContextHolder
import common.ForwardingListener
import config.TargetConfigOptions
import dataloader.DataLoader
import dynamicrange.DynamicRangeProfilesWrapper
import dynamicrange.DynamicRanges
import features.Feature
import function.Transform
import futures.AsyncTransform
import futures.FutureUtils
import futures.ResultCallback
import holder.ContextHolder

import java.io.InputStream
import java.nio.Buffer

import java.nio.ByteOrder

import java.util.EnumMap
import java.util.UUID

import loaders.MultiLoaderFactory
import model.EmailBinding
import registry.RegisteredService
import registry.ServiceRegistry
import session.TrackedSession
import shared.ByteReader
import shared.CommandArguments
import usecase.AnalysisUseCase
import usecase.ImageFrame
import util.Checks


 * One class serves many roles; `world` holds the object for the current role, and each method
 * casts it to the type its role expects. Calling a method that belongs to another role throws
 * ClassCastException.

class MultiAdapter : ByteReader, goto__2, androidx.compose.ui.focus.default__2, private__2, native__2,
    v_2, LoaderFactory, ViewCommand, AsyncTransform, ResultCallback {


    constructor(context: Context) {
        type = 16
        world = ContextHolder(context)

        world = text

     * Only 8, 9, 15, 17 and 20 get a dedicated value; any other i falls through to the main-Looper
     * branch.

        type = i
        world = when (i) {

                val focusModifier = androidx.compose.ui.focus.finally_(androidx.compose.ui.platform.synchronized__2.Hello)
                focusModifier.a = FocusStateImpl.Inactive
                focusModifier

            9 -> LinkedHashMap<Any?, Any?>()
            15 -> synchronized__2.abstract__3()
            17 -> EmailBinding(19)
            20 -> ServiceRegistry.INSTANCE.get(RegisteredService::class.java) as RegisteredService
            else -> com.bumptech.glide.extends__2.this__3(Looper.getMainLooper())

        // A type 15 config needs the same target defaults that the synchronized__2 constructor

        if (i == 15) {
            applyTargetDefaults()

    constructor(session: CameraCaptureSession, handler: Handler) {
        type = 6
        // From API 28, interface__2 wraps the session directly; below that, callbacks are routed
        // through a HandlerExecutor on the given handler.
        world = if (Build.VERSION.SDK_INT >= 28) {
            interface__2(session, null)

            CaptureSessionCompatBase(session, HandlerExecutor(handler))

    constructor(buffer: ByteBuffer) {
        type = 18
        world = buffer
        // This sets the order on the caller's buffer itself, not on a copy.
        buffer.order(ByteOrder.BIG_ENDIAN)

    constructor(config: synchronized__2) {
        type = 15
        world = config
        applyTargetDefaults()

    // fills in the target class and, if missing, a unique target name
    private fun applyTargetDefaults() {
        val config = world as synchronized__2
        var targetClass: Any? = null
        // A missing option surfaces here as IllegalArgumentException and is treated as unset.

            targetClass = config.extends__3(TargetConfigOptions.OPTION_TARGET_CLASS)

        val c = targetClass as Class<*>?
        if (c != null && c != AnalysisUseCase::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $c")

        config.volatile__3(TargetConfigOptions.OPTION_TARGET_CLASS, AnalysisUseCase::class.java)
        var targetName: Any? = null

            targetName = config.extends__3(TargetConfigOptions.OPTION_TARGET_NAME)
        } catch (e: IllegalArgumentException) {

        // An existing name is kept; otherwise a unique one such as "<canonical name>-<random
        // UUID>" is stored.
        if (targetName == null) {
            val name = AnalysisUseCase::class.java.canonicalName + "-" + UUID.randomUUID()
            config.volatile__3(TargetConfigOptions.OPTION_TARGET_NAME, name)

        fun fromCharacteristics(characteristics: transient_): MultiAdapter {
            val sdk = Build.VERSION.SDK_INT
            var adapter: MultiAdapter? = null
            if (sdk >= 33) {
                val profiles = characteristics.Hello(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (profiles != null) {
                    Checks.checkState(
                        sdk >= 33,
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher."

                    adapter = MultiAdapter(DynamicRangeProfilesWrapper(profiles), 23)

            // Below API 33, or when the camera reports no profiles, DEFAULT is returned.
            return adapter ?: DynamicRanges.DEFAULT

        fun cacheFileName(str: String, fileExtension: FileExtension, isTemp: Boolean): String {
            val suffix: String = if (isTemp) {
                fileExtension.tempExtension()

                fileExtension.extension

            var name = str.replace(Regex("\\W+"), "")
            // The 13-character "lottie_cache_" prefix plus at most 242 characters keeps the whole
            // name within 255 characters.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                val digest: MessageDigest

                    // An over-long name is replaced by its 32-character MD5 hex digest; if MD5 is
                    // unavailable, it is cut to maxLength instead.
                    digest = MessageDigest.getInstance("MD5")

                    name = name.substring(0, maxLength)
                    return com.google.android.gms.internal.mlkit_common.Hello_2.private__3("lottie_cache_", name, suffix)

                val bytes = digest.digest(name.toByteArray())
                val builder = StringBuilder()
                for (b in bytes) {
                    // Each byte becomes two lowercase hex digits, with negative bytes printed
                    // unsigned, e.g. -1 becomes "ff".
                    builder.append(String.format("%02x", b))

                name = builder.toString()

            return com.google.android.gms.internal.mlkit_common.Hello_2.private__3("lottie_cache_", name, suffix)

    override fun Hello() {

    override fun continue__3() {

        fragment.binding.actionButton.isEnabled = true

    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun getUInt8(): Short {
        val buffer = world as ByteBuffer
        if (buffer.remaining() < 1) {
            throw `DefaultImageHeaderParser$Reader$EndOfFileException`()

        // The mask makes byte 0xFF read as 255 rather than -1.
        return (buffer.get().toInt() and 0xff).toShort()

    @Throws(`DefaultImageHeaderParser$Reader$EndOfFileException`::class)
    override fun getUInt16(): Int {
        // Big-endian: the first byte read is the high byte, e.g. 0x12 then 0x34 gives 0x1234 =
        // 4660.
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()

    override fun skip(count: Long): Long {
        val buffer = world as ByteBuffer
        // The skip is clamped to the bytes remaining, e.g. 10 remaining with count 100 skips and
        // returns 10. The Buffer cast binds position() to Buffer rather than to ByteBuffer's
        // covariant override.
        val skipped = Math.min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()

    override fun read(byteCount: Int, bytes: ByteArray): Int {
        val buffer = world as ByteBuffer
        val count = Math.min(byteCount, buffer.remaining())
        // Returns -1 once the buffer is exhausted, and also whenever byteCount is 0.
        if (count == 0) {
            return -1

        buffer.get(bytes, 0, count)
        return count

    override fun apply(o: Any?): ListenableFuture<*> {
        // The transform runs synchronously on the caller; an exception it throws reaches the
        // caller rather than the returned future.
        return FutureUtils.immediateFuture((world as Transform).apply(o))

    override fun break__3(): w_2 = super__2(a_2.catch__3(world as synchronized__2))

    override fun this__3(): throws__2 {
        return world as synchronized__2

    override fun volatile__3(): Int {
        return (world as implements__2).volatile__3()

     * Overwrites any value already stored for the feature.

    fun put2(feature: Feature) {
        (world as EnumMap<Feature, Int>)[feature] = 1

    override fun getWidth(): Int {
        return (world as implements__2).getWidth()

    override fun protected__3(listener: import__2, executor: Executor) {
        val forwardingListener = ForwardingListener(5, this, listener)
        (world as implements__2).protected__3(forwardingListener, executor)

    override fun catch__3(): Surface {
        return (world as implements__2).catch__3()

    override fun toAdapter(factory: MultiLoaderFactory): ModelLoader =
        DataLoader(world as EmailBinding)

    override fun finally__2(): Int {
        return (world as implements__2).finally__2()

    override fun getHeight(): Int {
        return (world as implements__2).getHeight()

        (world as implements__2).close()

    override fun package__3() {
        (world as implements__2).package__3()

    override fun extends__3(): ImageFrame? {
        if ((world as implements__2).extends__3() != null) {
            Checks.checkState(false, "Pending request should not be null")

    override fun interface__3(): ImageFrame? {
        if ((world as implements__2).interface__3() != null) {
            Checks.checkState(false, "Pending request should not be null")

    fun getPlaneBuffer(): ByteBuffer {
        return (world as Image.Plane).buffer

    fun getPixelStride2(): Int {
        return (world as Image.Plane).pixelStride

    fun getRowStride2(): Int {
        return (world as Image.Plane).rowStride

    override fun g(menu: volatile__2): Boolean {
        val callback = (world as androidx.appcompat.app.super__2).j.callback
        // A null callback is tolerated, and the call still reports true.
        callback?.onMenuOpened(108, menu)

    override fun onCloseMenu(menu: volatile__2, allMenusAreClosing: Boolean) {
        (world as androidx.appcompat.app.super__2).interface__3(menu)

    override fun perform(view: View, arguments: CommandArguments?): Boolean {

                val layout = world as DrawerLayout
                val handled: Boolean
                if (DrawerLayout.continue__3(view) && layout.this__3(view) != 2) {
                    layout.default__3(view)
                    handled = true

                    handled = false

                return handled

                // The target page comes from the view passed in, but the scroll is applied to the
                // pager held in world. The command reports true even when p is false and nothing
                // scrolls.
                val next = (view as ViewPager2).currentItem + 1
                val pager = (world as pager.PagerAccessibility).viewPager as ViewPager2
                if (pager.p) {
                    pager.package__3(next, true)

    //cache directory
    fun getNetworkCacheDir(): File {
        val holder = world as CacheContextHolder
        // A plain file with this name is deleted so the directory can be created in its place.
        val file = File(holder.context.cacheDir, "lottie_network_cache")
        if (file.isFile) {
            file.delete()

        if (!file.exists()) {
            file.mkdirs()

        return file

    //write an inputstream to cache

    fun writeToCache(str: String, inputStream: InputStream, fileExtension: FileExtension): File {
        // The file is written under the temp-extension name, while findCachedFile looks up names
        // built with isTemp false.
        val cacheFileName = cacheFileName(str, fileExtension, true)
        val file = File(getNetworkCacheDir(), cacheFileName)
        // Both streams are closed even if reading or writing throws, so the caller's input stream
        // is closed by this call.
        inputStream.use { input ->
            FileOutputStream(file).use { fileOutputStream ->
                val buffer = ByteArray(1024)

                    val length = input.read(buffer)
                    if (length == -1) {

                    fileOutputStream.write(buffer, 0, length)

                fileOutputStream.flush()

        return file

    //find an existing cache file for the JSON, ZIP or GZIP extension
    fun findCachedFile(str: String): File? {
        // Checks JSON, then ZIP, then GZIP; the first name that exists wins.
        val fileExtension = FileExtension.JSON
        var cacheFileName = cacheFileName(str, fileExtension, false)
        val file = File(getNetworkCacheDir(), cacheFileName)
        if (file.exists()) return file
        val zipFileExtension = FileExtension.ZIP
        cacheFileName = cacheFileName(str, zipFileExtension, false)
        val file1 = File(getNetworkCacheDir(), cacheFileName)
        if (file1.exists()) return file1
        val gzipFileExtension = FileExtension.GZIP
        cacheFileName = cacheFileName(str, gzipFileExtension, false)
        val file2 = File(getNetworkCacheDir(), cacheFileName)
        if (file2.exists()) return file2

     * Success needs no cleanup.

    override fun onSuccess(result: Any?) {

     * Finishes this session and every session ahead of it in the snapshot, stopping at itself so
     * later sessions are untouched. If the session is absent from the snapshot, all sessions are
     * finished. It is then removed from the registry under the registry lock.

        val session = world as TrackedSession
        session.finish()
        val registry = session.registry
        for (other in registry.snapshot() as ArrayList<TrackedSession>) {
            if (other === session) {

            other.finish()

        synchronized(registry.lock) {
            (registry.sessions as LinkedHashSet<Any?>).remove(session)
