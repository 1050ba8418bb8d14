// First-commit parts of ZoomController.kt that no longer stand in it: the library roles that R8 merged
// into the class (and the mangled forms of the app lines rewritten there). Kept out of the build
// (build/excluded-sources.txt); nothing runs them.

import android.graphics.Typeface

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult

import androidx.appcompat.view.menu.else__2
import androidx.appcompat.view.menu.volatile__2
import androidx.appcompat.widget.b0_2
import androidx.appcompat.widget.implements__2
import androidx.camera.camera2.internal.compat.transient_
import androidx.camera.core.CameraControl.OperationCanceledException
import androidx.camera.core.impl.Config.OptionPriority

import androidx.compose.ui.input.pointer.finally_
import androidx.compose.ui.input.pointer.package__2
import androidx.compose.ui.input.pointer.private__2
import androidx.compose.ui.input.pointer.this__2

import androidx.concurrent.futures.abstract__2

import androidx.emoji2.text.instanceof__2

import app.bindings.EmailBinding
import app.checks.Checks
import app.events.ChangeProducer
import app.fonts.MetadataTable
import app.image.ActiveResource
import app.image.ClickListener
import app.image.ReleaseListener
import app.image.ResourceKey
import app.input.PointerInputRecord
import app.layout.HitTestTarget
import app.options.RequestOptionsBuilder
import app.state.ConsumeFlag
import app.tasks.BackgroundExecutor
import app.touch.PointerEventSnapshot
import app.vectors.NodeVector

import app.zoom.ZoomHandler


import java.lang.ref.ReferenceQueue

class ZoomController: ZoomHandler {


     * currentCropRect becomes a CharArray with two chars per metadata item. For example, 3 items
     * give 6 chars. A field offset of 0 means the vector is absent, so the count is 0.

    constructor(typeface: Typeface, metadataList: MetadataTable) {
        mCropRectInSetZoomRatio = typeface
        characteristics = metadataList
        mCallback = instanceof__2(1024)
        val listOffset = metadataList.fieldOffset(6)
        val itemCount = if (listOffset != 0) {
            val start = listOffset + metadataList.position
            // The stored int is relative, so the vector position is that int plus start.
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            (metadataList.buffer as ByteBuffer).getInt(vector)

        currentCropRect = CharArray(itemCount * 2)
        // This reads the same field as itemCount, so count never exceeds the array's capacity of
        // items.
        val secondOffset = metadataList.fieldOffset(6)
        val count = if (secondOffset != 0) {
            val start = secondOffset + metadataList.position
            val vector = (metadataList.buffer as ByteBuffer).getInt(start) + start
            (metadataList.buffer as ByteBuffer).getInt(vector)

        for (index in 0 until count) {
            val metadata = androidx.emoji2.text.interface__2(this, index)
            val item = metadata.extends__3()
            val codepointOffset = item.fieldOffset(4)
            // A missing codepoint field yields 0.
            val codepoint = if (codepointOffset != 0) (item.buffer as ByteBuffer).getInt(codepointOffset + item.position) else 0
            // Each item writes one or two chars starting at index*2, which is why two slots per
            // item are reserved.
            Character.toChars(codepoint, currentCropRect as CharArray, index * 2)
            // The metadata length must be positive. With length 2, lastIndex is 1, covering
            // indices 0 to 1.
            Checks.checkArgument(metadata.default__3() > 0, "invalid metadata codepoint length")
            val lastIndex = metadata.default__3() - 1
            (mCallback as instanceof__2).Hello(metadata, 0, lastIndex)

    constructor(context: Context, anchor: View) {
        val popupMenuStyle = androidx.appcompat.R.attr.popupMenuStyle
        currentCropRect = anchor
        val menu = volatile__2(context)
        characteristics = menu
        menu.setCallback(implements__2(this, 3))
        val popup = else__2(popupMenuStyle, context, anchor, menu, false)
        mCallback = popup
        popup.private__3 = 0
        popup.abstract__3 = b0_2(this)

     * When an entry for the same key is replaced, the old one loses its cropRect, so a later
     * releaseEntry() on it returns without notifying the listener.

    fun addEntry(
        key: ResourceKey,
        resource: ActiveResource

        val entry = ClickListener(key, resource, mCallback as ReferenceQueue<Any?>?)

        // Replace the previous reference for the same key
        val previousEntry = (currentCropRect as HashMap<Any?, Any?>).put(key, entry) as ClickListener?
        if (previousEntry != null) {
            previousEntry.cropRect = null
            previousEntry.clear()

    fun releaseEntry(reference: ClickListener) {
        // The lock covers only the map update. The listener at the end is called outside it.
        val resource = synchronized(this) {
            (currentCropRect as HashMap<Any?, Any?>).remove(reference.key)
            // An entry flagged false is removed from the map but not reported to the listener.
            if (!reference.entry) {

            reference.cropRect ?: return

        val released = ActiveResource(resource, true, false, reference.key, mCropRectInSetZoomRatio as ReleaseListener)
        (mCropRectInSetZoomRatio as ReleaseListener).onReleased(reference.key, released)

     * Returns 2 if any change ends up consumed, otherwise 0. The LinkedHashMap keeps changes in
     * the order of the incoming pointers.

    fun processPointerEvent(
        pointerEvent: PointerInputRecord,
        positionCalculator: AndroidComposeView
    ): Int {
        val producer = mCallback as ChangeProducer
        val pointers = pointerEvent.data as ArrayList<*>
        val changes = LinkedHashMap<finally_, package__2>(pointers.size)
        val last = pointers.size - 1
        // Build the change of every pointer from its previous state.
        for (index in 0..last) {
            val data = pointers[index] as this__2
            val previousData = producer.previousData as LinkedHashMap<Any?, Any?>
            val previous = previousData[finally_(data.Hello)] as private__2?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer seen for the first time uses its own uptime and position as the previous
            // values, with previousDown false.
            if (previous == null) {
                previousUptime = data.default__3
                previousPosition = data.finally__2
                previousDown = false

                // A stored previous position passes through positionCalculator, while a new
                // pointer's position is used unchanged.
                previousPosition = positionCalculator.implements__3(previous.default__3)
                previousUptime = previous.Hello
                previousDown = previous.extends__3

            // Every change starts with its own unconsumed flag.
            val consumedFlag = ConsumeFlag()
            consumedFlag.consumed = false
            changes[finally_(data.Hello)] = package__2(data.Hello, data.default__3, data.finally__2, data.package__3,
                previousUptime, previousPosition, previousDown, consumedFlag, data.private__3)
            // Only pointers with package__3 set stay in previousData. Removing the others makes
            // their next appearance count as new.
            if (data.package__3) {
                previousData[finally_(data.Hello)] = private__2(data.default__3, data.extends__3, data.package__3)

                previousData.remove(finally_(data.Hello))

        val snapshot = PointerEventSnapshot(changes, pointerEvent)
        val hitPathTracker = currentCropRect as PointerInputRecord?
        for (change in changes.values) {
            // Only changes with this__3 false and finally__2 true are hit-tested. hitResult is
            // reused and cleared after each non-empty test.
            if (!change.this__3 && change.finally__2) {
                val hitResult = mCropRectInSetZoomRatio as ArrayList<Any?>
                (characteristics as HitTestTarget).hitTest(change.extends__3, hitResult)
                if (!hitResult.isEmpty()) {
                    hitPathTracker!!
                    if (hitResult.size - 1 >= 0) {
                        if (hitResult[0] != null) {
                            throw ClassCastException()

                        val children = (hitPathTracker.root as EmailBinding).children as NodeVector
                        if (children.size > 0) {
                            children.content[0]!!
                            throw ClassCastException()

                        throw NullPointerException("pointerInputFilter")

                    hitResult.clear()

        val rootChildren = (hitPathTracker!!.root as EmailBinding).children as NodeVector
        if (rootChildren.size > 0) {
            com.google.android.gms.internal.mlkit_common.Hello_2.interface__3(rootChildren.content[0])
            throw NullPointerException()

        val root = hitPathTracker.root as EmailBinding
        val changeMap = snapshot.changes as LinkedHashMap<*, *>
        val children = root.children as NodeVector
        val childCount = children.size
        if (childCount > 0) {
            children.content[0]!!
            throw ClassCastException()

        if (childCount > 0) {
            children.content[0]!!
            throw ClassCastException()

        var anyConsumed = 0
        for (value in changeMap.values) {
            val change = value as package__2
            if (change.this__3 && !change.finally__2) {
                val pointerId = change.Hello
                val current = root.children as NodeVector
                if (current.size > 0) {
                    com.google.android.gms.internal.mlkit_common.Hello_2.interface__3(current.content[0])
                    throw NullPointerException()

            if (change.break__3.consumed) {
                anyConsumed = 1

        // anyConsumed is 1 once any change's flag is consumed.
        return if (anyConsumed != 0) 2 else 0

     * Falls back to 1.0 when the key is missing or below 1, so the max is never less than
     * getMinZoomRatio().

    override fun getMaxZoomRatio(): Float {
        val zoomRatioRange = (characteristics as transient_).Hello(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        return if (zoomRatioRange == null || zoomRatioRange.toFloat() < 1.0f) 1.0f else zoomRatioRange

     * The minimum zoom ratio is always 1.0.

    override fun getMinZoomRatio(): Float {
        return 1.0f

    override fun setZoomRatio(zoomRatio: Float, completer: abstract__2<Void?>?) {
        // Set a crop region field with the aspect ratio according to the sensor size and zoom ratio.
        // For example, given the sensor size (720x480) and zoom ratio (1.5), its aspect ratio 720/480
        // remains unchanged and the crop size will be 720/1.5x480/1.5 = 480x320.
        val sensorRect = (characteristics as transient_).Hello(
            CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE
        ) as Rect
        val cropWidth = sensorRect.width() / zoomRatio
        val cropHeight = sensorRect.height() / zoomRatio
        // The offsets are measured from 0, not from sensorRect.left. For 720x480 at 1.5: left =
        // (720-480)/2 = 120 and top = (480-320)/2 = 80, giving Rect(120, 80, 600, 400).
        val left = (sensorRect.width() - cropWidth) / 2f
        val top = (sensorRect.height() - cropHeight) / 2f
        // toInt() truncates, so fractional edges round toward zero.
        currentCropRect = Rect(
            left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt()

        // Cancel a callback that is still waiting from an earlier setZoomRatio().
        val previousCallback = mCallback as abstract__2<*>?
        if (previousCallback != null) {
            // This must happen before mCallback is overwritten below, or the earlier completer
            // would never finish.
            previousCallback.default__3(
                OperationCanceledException(
                    "There is a new zoomRatio being set"

        // This becomes the value onCaptureResult() waits to see echoed in a request.
        mCropRectInSetZoomRatio = currentCropRect

        // Store the callback and notify it when the CaptureResult is received with same crop region.
        mCallback = completer

     * With currentCropRect null, applyToRequest() adds no crop region afterwards.

    override fun reset() {
        mCropRectInSetZoomRatio = null
        currentCropRect = null
        val callback = mCallback as abstract__2<*>?
        if (callback != null) {
            callback.default__3(
                OperationCanceledException(
                    "Camera is not active."

            // Cleared so a later reset() or capture result cannot complete the same callback

            mCallback = null

     * When no crop rect is set, the builder is left untouched.

    override fun applyToRequest(builder: RequestOptionsBuilder) {
        val cropRect = currentCropRect as Rect?
        if (cropRect != null) {
            builder.setOption(
                CaptureRequest.SCALER_CROP_REGION,
                cropRect, OptionPriority.REQUIRED

     * Completes the pending callback once the result's crop region equals the one set in [setZoomRatio].

    override fun onCaptureResult(result: TotalCaptureResult) {
        // Rect equality is by value. A request without a crop region yields null and never
        // matches.
        if ((mCallback as abstract__2<*>?) != null) {
            val request = result.request
            val cropRect = request?.get(CaptureRequest.SCALER_CROP_REGION)
            val cropRectInSetZoomRatio = mCropRectInSetZoomRatio as Rect?
            if (cropRectInSetZoomRatio != null && cropRectInSetZoomRatio == cropRect) {
                (mCallback as abstract__2<Void?>).Hello(null)
                // Both are cleared so a callback completes at most once.
                mCallback = null
                mCropRectInSetZoomRatio = null

        var myself: ZoomController? = null


         * The trackers are created only on the first call. Later calls return the same instance
         * and ignore their context and executor. The application context keeps the instance from
         * holding the caller's context.

        fun getInstance(context: Context, executor: BackgroundExecutor): ZoomController {
            if (myself == null) {
                val instance = ZoomController()
                val applicationContext = context.applicationContext
                instance.characteristics = ChargingStateTracker(applicationContext, executor)
                instance.currentCropRect = BatteryLevelTracker(applicationContext, executor)
                instance.mCallback = ConnectivityTracker(applicationContext, executor)
                instance.mCropRectInSetZoomRatio = StorageLevelTracker(applicationContext, executor)
                myself = instance

            return myself!!
