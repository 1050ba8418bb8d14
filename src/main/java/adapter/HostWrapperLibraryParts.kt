// First-commit parts of HostWrapper.kt that no longer stand in it: the library roles that R8 merged
// into the class (and the mangled forms of the app lines rewritten there). Kept out of the build
// (build/excluded-sources.txt); nothing runs them.

import accessibility.CommandArguments
import accessibility.ViewCommand


import android.content.res.AssetFileDescriptor
import android.content.res.Configuration
import android.content.res.Resources

import android.graphics.Outline
import android.graphics.RenderNode

import android.view.ContentInfo

import androidx.appcompat.app.final__2
import androidx.appcompat.app.super__2
import androidx.appcompat.view.menu.goto__2
import androidx.camera.core.impl.a_2
import androidx.camera.core.impl.protected__2

import androidx.compose.animation.core.strictfp__2
import androidx.compose.ui.platform.c_2

import androidx.compose.ui.platform.native__2

import binding.NativeAdLayoutBinding

import com.airbnb.lottie.network.FileExtension
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi

import compat.ContentInfoHelper

import content.ContentPayload
import content.ContentPayloadBuilder

import drawing.DrawCallback

import encoding.DataEncoder
import encoding.EncodeOptions

import futures.FutureListener


import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream


import loading.DataLoader

import loading.LoaderRegistry
import loading.ResourceDataLoader

import logging.AnimationLogger

import observers.ObserverRegistry

import paging.PagerController

import pool.BufferPool

import registry.ComponentRegistry
import registry.RegistryEntry

import render.RenderNodeCalls


 * Holds one wrapped object and implements many interfaces over it. Each method casts host to the
 * type its interface needs, so calling a method meant for a different host type throws

class HostWrapper :
    ContentPayloadBuilder,
    goto__2,
    protected__2,
    private__2,
    native__2,
    ViewCommand,
    AdViewParentApi,
    LoaderFactory,
    DataEncoder,
    FutureListener {
    // Wrapped object; its type depends on which of the implemented interfaces is in use.

    constructor(host: Any?) {

     * The function is stored as a Lambda so unregisterListener can later remove it by identity
     * from the observer list.

    constructor(function: Function2<*, *, *>) {
        host = function as Lambda<*>

     * Mode 23 takes the registry's RegistryEntry, and mode 26 starts an empty list. Any other mode
     * wraps a fresh object.

    constructor(mode: Int) {

            23 -> host = ComponentRegistry.instance.get(RegistryEntry::class.java) as RegistryEntry
            26 -> host = ArrayList<Any?>()
            else -> host = androidx.camera.core.impl.finally_(Any())

     * The host becomes a ContentInfo.Builder, which setFlags, setLinkUri, setExtras and build all
     * require.

    constructor(data: ClipData, flags: Int) {
        host = ContentInfoHelper.createContentBuilder(data, flags)

    override fun a(value: Float) {
        c_2.throw__3(host as RenderNode, value)

    override fun b(): Boolean {
        return (host as RenderNode).clipToOutline

    override fun build(): ContentPayload {
        return ContentPayload(NativeAdLayoutBinding((host as ContentInfo.Builder).build()))

    override fun c(enabled: Boolean) {
        c_2.continue__3(host as RenderNode, enabled)

    override fun case__3(value: Float) {
        c_2.final__3(host as RenderNode, value)

    override fun catch__3(value: Float) {
        c_2.super__3(host as RenderNode, value)

    override fun class__3(value: Int) {
        c_2.break__3(host as RenderNode, value)

    override fun setLinkUri(linkUri: Uri?) {
        ContentInfoHelper.setContentLinkUri(host as ContentInfo.Builder, linkUri)

    override fun continue__3(value: Int) {
        d_2.protected__3(host as RenderNode, value)

    override fun d(): Float {
        return (host as RenderNode).alpha

    override fun copyStreamToFile(
        data: Any?,
        destinationFile: File?,
        options: EncodeOptions?,

        // The source stream is only read here, never closed. Closing it stays with the caller.
        val sourceStream = data as InputStream
        val pool = host as BufferPool
        // The buffer is borrowed from the pool at 64 * 1024 = 65536 bytes and is returned in the
        // finally block on every path, including failure.

            pool.get(
                ByteArray::class.java,
                BYTE_ARRAY_POOL_SIZE,
            ) as ByteArray
        var success = false
        var os: OutputStream? = null

            os = FileOutputStream(destinationFile)
            var read: Int
            // read() returns -1 only at end of stream. Each chunk writes just the count actually
            // read, so a short final read does not copy stale buffer bytes.
            while (sourceStream.read(buffer).also { read = it } != -1) {
                os.write(buffer, 0, read)

            // Closing inside the try means a failed flush or close leaves success false. The
            // second close in finally is then a no-op for an already closed FileOutputStream.
            os.close()
            success = true

            // Failure is reported through the return value.

            if (os != null) {

                    os.close()

                    // ignored

            pool.put(buffer)

        return success

    override fun else__3(value: Float) {
        RenderNodeCalls.setFloatProperty(host as RenderNode, value)

    override fun f(value: Float) {
        RenderNodeCalls.setSecondaryFloatProperty(host as RenderNode, value)

    override fun final__3(): Boolean {
        return (host as RenderNode).hasDisplayList()

    override fun createResourceFetcher(registry: LoaderRegistry): DataLoader {
        val uriLoader =
            registry.build(
                Uri::class.java,
                AssetFileDescriptor::class.java,

        // Requires host to be Resources. The URI loader supplies AssetFileDescriptor data for
        // resource URIs.
        return ResourceDataLoader(
            this.host as Resources,
            uriLoader,

    override fun g(subMenu: androidx.appcompat.view.menu.volatile__2): Boolean {
        // Only the root menu reports onMenuOpened, and only while delegate.D is set and delegate.O
        // is not.
        if (subMenu === subMenu.rootMenu) {
            val delegate = host as super__2
            if (delegate.D) {
                val windowCallback = delegate.j.callback
                if (windowCallback != null && !delegate.O) {
                    // 108 is the feature id of the support action bar.
                    windowCallback.onMenuOpened(108, subMenu)

    override fun get(index: Int): continue__2 {
        return host as strictfp__2

    override fun getHeight(): Int {
        return (host as RenderNode).height

    override fun getWidth(): Int {
        return (host as RenderNode).width

    override fun goto__3(value: Float) {
        c_2.const__3(host as RenderNode, value)

    override fun h(value: Float) {
        c_2.transient__2(host as RenderNode, value)

    override fun i(outMatrix: Matrix) {
        (host as RenderNode).getMatrix(outMatrix)

    override fun if__3(left: Int, top: Int, right: Int, bottom: Int): Boolean {
        return (host as RenderNode).setPosition(left, top, right, bottom)

    override fun implements__3(value: Float) {
        c_2.goto__3(host as RenderNode, value)

    override fun instanceof__3(enabled: Boolean) {
        c_2.instanceof__3(host as RenderNode, enabled)

    override fun interface__3(): Int {
        return (host as RenderNode).left

    override fun j(): Float {
        return (host as RenderNode).elevation

    override fun k(
        canvasHolder: NativeAdLayoutBinding,
        layer: androidx.compose.ui.graphics.volatile__2?,
        drawBlock: DrawCallback,

        // The compose canvas is pointed at the recording canvas only while drawBlock runs. The
        // previous native canvas is kept so it can be put back before endRecording.
        val recordingCanvas = (host as RenderNode).beginRecording()
        val holderCanvas = canvasHolder.value as androidx.compose.ui.graphics.default__2
        val nativeCanvas = holderCanvas.Hello
        holderCanvas.catch__3(recordingCanvas)
        val internalComposeCanvas = canvasHolder.value as androidx.compose.ui.graphics.default__2
        // The layer calls are paired around drawBlock. Both run only when a layer is given.

            internalComposeCanvas.break__3()
            internalComposeCanvas.extends__3(layer, 1)

        drawBlock.invoke(internalComposeCanvas)
        if (layer != null) {
            internalComposeCanvas.this__3()

        // Restore the Android framework canvas to what it was initially.
        internalComposeCanvas.catch__3(nativeCanvas)
        (host as RenderNode).endRecording()

    fun unregisterListener() {
        val listener = host as Lambda<*>
        // Removal holds ObserverRegistry.lock so it does not interleave with other code
        // synchronized on that lock.
        synchronized(ObserverRegistry.lock) {
            ObserverRegistry.observers.remove(listener)

    fun parseAnimation(
        context: Context?,

        animationContent: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): com.airbnb.lottie.super__2? {
        // A missing content type is treated as JSON. Zip is tested before gzip, and anything else
        // falls to the JSON branch.
        val mimeType = contentType ?: "application/json"
        val isZip = mimeType.contains("application/zip")
        val adapter = host as MultiAdapter
        val extension: FileExtension
        val result: com.airbnb.lottie.super__2?

        if (isZip || mimeType.contains("application/x-zip") || mimeType.contains("application/x-zip-compressed") ||
            fileName.split("\\?".toRegex()).toTypedArray()[0].endsWith(".lottie")

            AnimationLogger.trace()
            extension = FileExtension.ZIP
            result =
                if (cacheKey != null) {
                    // With a cache key, the content is first written to a cache file and parsed
                    // from that file, and the file name is passed on. Without one, the stream is
                    // parsed directly with a null name.
                    val file = adapter.writeToCache(fileName, animationContent, extension)
                    com.airbnb.lottie.protected__2.private__3(

                        ZipInputStream(FileInputStream(file)),
                        fileName,

                    com.airbnb.lottie.protected__2.private__3(

                        ZipInputStream(animationContent),

        } else if (mimeType.contains("application/gzip") || mimeType.contains(
                "application/x-gzip",
            ) || fileName.split("\\?".toRegex()).toTypedArray()[0].endsWith(".tgs")

            AnimationLogger.trace()
            extension = FileExtension.GZIP
            result =
                if (cacheKey != null) {
                    val file = adapter.writeToCache(fileName, animationContent, extension)
                    com.airbnb.lottie.protected__2.extends__3(
                        GZIPInputStream(FileInputStream(file)),
                        fileName,

                    com.airbnb.lottie.protected__2.extends__3(
                        GZIPInputStream(animationContent),

            AnimationLogger.trace()
            extension = FileExtension.JSON
            result =
                if (cacheKey != null) {
                    val file = adapter.writeToCache(fileName, animationContent, extension)
                    com.airbnb.lottie.protected__2.extends__3(
                        FileInputStream(file.absolutePath),
                        fileName,

                    com.airbnb.lottie.protected__2.extends__3(animationContent, null)

        // The temporary cache file is promoted only when a cache key was given and parsing
        // produced a value.
        if (cacheKey != null && result!!.Hello != null) {
            val cacheName = MultiAdapter.cacheFileName(fileName, extension, true)
            val tempFile = File(adapter.cacheDirectory(), cacheName)
            // Every ".temp" in the absolute path is removed, e.g. "/cache/a.json.temp" becomes
            // "/cache/a.json".
            val cachedFile =
                File(
                    tempFile.absolutePath
                        .replace(".temp", ""),

            val renamed = tempFile.renameTo(cachedFile)
            cachedFile.toString()
            AnimationLogger.trace()
            // A failed rename only logs a warning. The parsed result is still returned.
            if (!renamed) {
                AnimationLogger.warning("Unable to rename cache file " + tempFile.absolutePath + " to " + cachedFile.absolutePath + ".")

    fun readShort(offset: Int): Short {
        val buffer = host as ByteBuffer
        // The check uses remaining() minus offset, while getShort reads at the absolute offset.
        // For example, with remaining 10, offset 8 reads and offset 9 returns -1. A stored value
        // of -1 looks the same as an out-of-range read.
        return if ((buffer.remaining() - offset) >= 2) {
            buffer.getShort(offset)

            -1

    override fun setFlags(flags: Int) {
        ContentInfoHelper.setContentFlags(host as ContentInfo.Builder, flags)

    override fun new__3(): androidx.camera.core.impl.else__2 {
        return a_2.a

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.volatile__2, allMenusAreClosing: Boolean) {
        val parentMenu = menu.rootMenu
        // A submenu is closed through the panel that owns its root menu.
        val toggleMenu = parentMenu !== menu
        val subMenu = if (toggleMenu) parentMenu else menu
        val delegate = host as super__2
        val panels: Array<final__2?>? = delegate.J
        val count = panels?.size ?: 0
        var panel: final__2? = null
        // A null panel array counts as empty, so no panel is found and nothing is closed.

            val candidate = panels!![index]
            if (candidate != null && candidate.break__3 === subMenu) {
                panel = candidate

        if (panel != null) {
            // For a submenu the panel is closed with true regardless of allMenusAreClosing. For a
            // root menu the caller's flag is passed through.
            if (toggleMenu) {
                delegate.volatile__3(panel.Hello, panel, parentMenu)
                delegate.protected__3(panel, true)

                delegate.protected__3(panel, allMenusAreClosing)

    override fun onConfigurationChanged(configuration: Configuration?) {
        AdView.`access$001`(host as AdView, configuration)

    override fun onFailure(throwable: Throwable) {
        (host as abstract__2).default__3(throwable)

    override fun onSuccess(result: Any?) {
        val completer = host as abstract__2
        // If completing with the result throws, that throwable is routed to the same failure path
        // as onFailure.

            completer.Hello(result)
        } catch (throwable: Throwable) {
            completer.default__3(throwable)

    override fun perform(
        view: View?,
        arguments: CommandArguments?,
    ): Boolean {
        // The target is one before the given view's current item, so at item 0 it is -1.
        val prev = (view as ViewPager2).currentItem - 1
        // The move is applied to the controller's pager, not to the view passed in, and only when
        // its p flag is set. The command always reports true.
        val pager = (host as PagerController).pager as ViewPager2
        if (pager.p) {
            pager.package__3(prev, true)

    override fun protected__3(value: Float) {
        c_2.class__3(host as RenderNode, value)

    override fun public__3(value: Float) {
        c_2.this__3(host as RenderNode, value)

    override fun setExtras(extras: Bundle?) {
        ContentInfoHelper.setContentExtras(host as ContentInfo.Builder, extras)

    override fun static__3(): Boolean {
        return (host as RenderNode).clipToBounds

    override fun strictfp__3(outMatrix: Matrix) {
        (host as RenderNode).getInverseMatrix(outMatrix)

    override fun super__3(outline: Outline?) {
        c_2.abstract__3(host as RenderNode, outline)

    override fun switch__2(): Int {
        return (host as RenderNode).top

    override fun synchronized__3(value: Float) {
        c_2.new__3(host as RenderNode, value)

    override fun throw__3(): Boolean {
        return RenderNodeCalls.readBooleanProperty(host as RenderNode)

    override fun transient__2(value: Float) {
        c_2.else__3(host as RenderNode, value)

    override fun volatile__3(canvas: Canvas) {
        canvas.drawRenderNode(host as RenderNode)

        private const val BYTE_ARRAY_POOL_SIZE = 64 * 1024
