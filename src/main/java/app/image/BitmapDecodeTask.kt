/*
 * Multipurpose task object whose three untyped slots, target, provider and result, hold different
 * things depending on the state code each constructor sets. Every behaviour method either branches
 * on that code or casts the slots to the types its constructor stored. State 6 wraps an input
 * stream and state 7 a file descriptor for bitmap decoding and header sniffing, state 3 carries
 * colour conversion data, state 8 schedules a 2-second timer, and state 2 and the others route
 * future callbacks. Callers must only use methods that fit the constructor they used, because a
 * mismatched state makes the casts throw ClassCastException.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.ParcelFileDescriptor
import app.utils.CodeUtils
import app.color.ColorConverter
import app.color.ColorInfo
import app.color.ColorSpaceTransform
import app.color.ColorSpaces
import app.decode.DecodeOptions
import app.decode.ImageParser
import app.drawable.AnimatedDrawable
import app.errors.FutureFailure
import app.event.ResourceTranscoder
import try_.futures.Futures
import app.futures.ResultCallback
import app.options.Options
import app.options.OptionsProvider
import app.pool.ArrayPool
import app.pool.BitmapPool
import app.request.RequestParams
import app.resource.BitmapResource
import app.resource.RewindableStream
import app.runnable.ResultRunnable
import app.schedule.ScheduleRequest
import app.usecase.TimeoutRunnable
import app.usecase.UseCaseWrapper
import app.utils.ByteBufferStream
import app.utils.ByteBufferUtil
import app.utils.InputSource
import app.utils.Preconditions
import app.views.ViewFinder
import app.views.ViewFinderRef
import com.bumptech.glide.load.ImageHeaderParser
import com.google.common.util.concurrent.ListenableFuture
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

open class BitmapDecodeTask(
    // Selects which behaviour the shared methods run; each constructor sets its own value.
    @JvmField var state: Int
) : ResultCallback<Any?>, androidx.concurrent.futures.continue__2<Any?>, OptionsProvider {

    /**
     * State 6: the byte array pool; state 7: the parser list; state 3: the converted result
     * colour; state 8: an AtomicBoolean that starts false; state 1: the capture params.
     */
    @JvmField
    var target: Any? = null

    /**
     * State 6: the parser list; state 7: the descriptor wrapper; state 3: the per-channel
     * white-point scale or null; state 8: the schedule request.
     */
    @JvmField
    var provider: Any? = null

    /**
     * State 6: the wrapper built from the stream and pool; state 7: the byte array pool; state 3:
     * the converted source colour; state 8: the scheduled timer future.
     */
    @JvmField
    var result: Any? = null

    /**
     * The argument order differs from the field order: value goes into result, not target.
     */
    constructor(value: Any?, state: Int, target: Any?, provider: Any?) : this(state) {
        result = value
        this.target = target
        this.provider = provider
    }

    constructor(provider: Any?, result: Any?, target: Any?, state: Int, flag: Boolean) : this(state) {
        this.provider = provider
        this.result = result
        this.target = target
    }

    /**
     * State 3 colour task: an sRGB-space colour is stored in its ColorConverter.toSrgb form, but
     * the white-point scale is computed from the colours as they were passed in.
     */
    constructor(source: ColorInfo, result: ColorInfo, model: Int) : this(
        convertIfSrgb(source),
        3,
        convertIfSrgb(result),
        whitePointScale(source, result, model),
    )

    constructor(
        inputStream: InputSource?,
        imageHeaderParsers: ArrayList<ImageParser>?,
        byteArrayPool: ArrayPool?
    ) : this(6) {
        // Both arguments are checked before they are stored, so a null pool or parser list fails
        // here rather than later during decoding.
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null")
        target = byteArrayPool
        Preconditions.checkNotNull(imageHeaderParsers, "Argument must not be null")
        provider = imageHeaderParsers
        result = com.bumptech.glide.load.data.catch__2(inputStream, byteArrayPool)
    }

    constructor(
        fileDescriptor: ParcelFileDescriptor?,
        imageHeaderParsers: ArrayList<ImageParser>?,
        byteArrayPool: ArrayPool?
    ) : this(7) {
        // Same checks as the stream constructor, but with the slots filled differently: result
        // holds the pool, target the parsers, and provider the descriptor wrapper.
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null")
        result = byteArrayPool
        Preconditions.checkNotNull(imageHeaderParsers, "Argument must not be null")
        target = imageHeaderParsers
        provider = com.bumptech.glide.load.data.catch__2(fileDescriptor)
    }

    constructor(
        deferredTextureProvider: RequestKey?,
        captureState: RequestParams?,
        removeBgCb: CompletionListener?
    ) : this(1) {
        provider = deferredTextureProvider
        target = captureState
        result = removeBgCb
    }

    constructor(request: ScheduleRequest) : this(8) {
        provider = request
        target = AtomicBoolean(false)
        // The timer starts as soon as the object is built, 2000 ms out on the wrapper's executor;
        // the cast throws ClassCastException unless request.wrapper is a UseCaseWrapper.
        result = (request.wrapper as UseCaseWrapper).executor.schedule(
            TimeoutRunnable(this, 0),
            2000L,
            TimeUnit.MILLISECONDS
        )
    }

    private fun resetState() {
    }

    private fun clearState() {
    }

    /**
     * Picks a route by drawable kind. A BitmapDrawable's bitmap is wrapped in a BitmapResource
     * with the pool from result and passed to the transcoder in target. An AnimatedDrawable goes
     * unchanged to the Options in provider. Any other drawable, including null, gives null.
     */
    override fun transcode(resource: ActionCallback, options: DecodeOptions?): ActionCallback? {
        val drawable = resource.get() as Drawable?

        return if (drawable is BitmapDrawable) {
            val bitmapResource = BitmapResource.obtain(
                drawable.bitmap,
                result as BitmapPool?
            )
            val target = target as ResourceTranscoder
            target.transcode(bitmapResource, options)
        } else if (drawable is AnimatedDrawable) {
            val provider = provider as Options
            provider.transcode(resource, options)
        } else {
            null
        }
    }

    /**
     * State 5 decodes a ByteBuffer held in result, state 6 the stream inside result's wrapper, and
     * every other state the file descriptor inside provider's wrapper. BitmapFactory returns null
     * when it cannot decode, and only fills in bounds when options.inJustDecodeBounds is set.
     */
    fun decodeBitmap(options: BitmapFactory.Options?): Bitmap? {
        return when (state) {
            5 -> {
                val buffer = result as ByteBuffer
                val rewindedBuffer = ByteBufferUtil.rewind(buffer)
                val stream = ByteBufferStream(rewindedBuffer)
                BitmapFactory.decodeStream(stream, null, options)
            }

            6 -> {
                val descriptorHolder = result as com.bumptech.glide.load.data.catch__2
                val stream = descriptorHolder.World as RewindableStream
                // reset returns the stream to its mark, so bytes already read by getImageType are
                // read again when decoding.
                stream.reset()
                BitmapFactory.decodeStream(stream, null, options)
            }

            else -> {
                val descriptorHolder = provider as com.bumptech.glide.load.data.catch__2
                BitmapFactory.decodeFileDescriptor(descriptorHolder.package__3().fileDescriptor, null, options)
            }
        }
    }

    /**
     * Uses the same per-state sources as decodeBitmap. The parser list is read from target in
     * states 5 and 7 and from provider in state 6, matching where each constructor stored it.
     */
    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType? {
        return when (state) {
            5 -> {
                val buffer = result as ByteBuffer
                val rewindedBuffer = ByteBufferUtil.rewind(buffer)
                val parsers = target as ArrayList<ImageParser>?
                com.bumptech.glide.extends__2.else__3(parsers, rewindedBuffer)
            }

            6 -> {
                val descriptorHolder = result as com.bumptech.glide.load.data.catch__2
                val stream = descriptorHolder.World as RewindableStream
                stream.reset()
                com.bumptech.glide.extends__2.case__3(
                    provider as ArrayList<ImageParser>?,
                    stream,
                    target as ArrayPool?
                )
            }

            else -> {
                // Tries each parser in list order, opening a new FileInputStream on the descriptor
                // for each one. The first type other than UNKNOWN is returned at once; an empty
                // list, or parsers that all report UNKNOWN, fall through to UNKNOWN.
                val descriptorHolder = provider as com.bumptech.glide.load.data.catch__2
                val byteArrayPool = result as ArrayPool?
                val parsers = target as ArrayList<ImageParser>
                var imageType = ImageHeaderParser.ImageType.UNKNOWN
                var i = 0
                val size = parsers.size
                while (i < size) {
                    val parser = parsers[i]
                    var rewindable: RewindableStream? = null
                    try {
                        val inputStream =
                            FileInputStream(descriptorHolder.package__3().fileDescriptor)
                        // The finally block calls release on this wrapper even when getType
                        // throws, and the IOException then propagates to the caller.
                        rewindable = RewindableStream(inputStream, byteArrayPool)
                        val tempType = parser.getType(rewindable)
                        if (tempType != ImageHeaderParser.ImageType.UNKNOWN) {
                            return tempType
                        }
                    } finally {
                        if (rewindable != null) {
                            rewindable.release()
                        }
                        descriptorHolder.package__3()
                    }
                    i++
                }
                imageType
            }
        }
    }

    /**
     * In state 2 only a CancellationException becomes a FutureFailure; its message is built by a
     * helper from a new StringBuilder, provider's string and " cancelled.", and the boolean from
     * default__3 must be true or checkState fails.
     */
    override fun onFailure(t: Throwable) {
        when (state) {
            2 -> {
                val future = target as androidx.concurrent.futures.abstract__2<Any?>
                if (t is CancellationException) {
                    val message = com.google.android.gms.internal.mlkit_common.Hello_2.break__3(
                        StringBuilder(),
                        provider as String?,
                        " cancelled."
                    )
                    val failure = FutureFailure(message, t)
                    CodeUtils.checkState(future.default__3(failure), null)
                } else {
                    future.Hello(null)
                }
            }

            else -> {
                // Every other state clears a field on the session in provider, passes each surface
                // in result's list to target, and then empties the list, so a repeated failure
                // finds nothing left to pass on.
                val previewSession = provider as androidx.camera.view.Hello_2
                previewSession.package__3 = null
                val currentChain = result as ArrayList<androidx.camera.core.impl.strictfp__2>
                if (!currentChain.isEmpty()) {
                    val iterator = currentChain.iterator()
                    while (iterator.hasNext()) {
                        val surface = iterator.next()
                        (target as androidx.camera.core.impl.instanceof__2).strictfp__3(surface)
                    }
                    currentChain.clear()
                }
            }
        }
    }

    /**
     * State 2 passes the future in result and the one in target to Futures.linkFuture with an
     * executor from ViewFinder.create(); other states only clear the same session field that
     * onFailure clears.
     */
    override fun onSuccess(value: Any?) {
        when (state) {
            2 -> {
                val newState = target as androidx.concurrent.futures.abstract__2<Any?>
                val ref = ViewFinder.create()
                Futures.linkFuture(true, result as ListenableFuture<*>?, newState, ref)
            }

            else -> {
                val previewSession = provider as androidx.camera.view.Hello_2
                previewSession.package__3 = null
            }
        }
    }

    /**
     * Only meaningful for state 3. The input is run through the source colour in result, and each
     * of the first three channels is multiplied by the scale in provider when that is non-null;
     * the result goes into target. Example: with a scale of [0.5, 1, 2], a transformed [0.4, 0.4,
     * 0.4] becomes [0.2, 0.4, 0.8].
     */
    fun transformVector(vector: FloatArray) {
        val inputVector = (result as ColorInfo).transform(vector)
        val xyz = provider as FloatArray?
        if (xyz != null) {
            inputVector[0] *= xyz[0]
            inputVector[1] *= xyz[1]
            inputVector[2] *= xyz[2]
        }
        (target as ColorInfo).setValues(inputVector)
    }

    /**
     * Adds a ResultRunnable as a listener on the input's delegate when there is one, stores the
     * input in provider's result holder, and returns a label made from the Callable in target.
     */
    override fun strictfp__3(input: androidx.concurrent.futures.abstract__2<Any?>): Any? {
        val future = ResultRunnable(this, 18)
        val executor = ViewFinder.create()
        val delegate = input.extends__3
        if (delegate != null) {
            delegate.addListener(future, executor)
        }
        val scheduledFuture = provider as ViewFinderRef
        scheduledFuture.result.set(input)
        return "HandlerScheduledFuture-" + (target as Callable<*>).toString()
    }

    private companion object {
        /**
         * Only colours in the sRGB space are replaced with ColorConverter.toSrgb's result; all
         * others are returned as given.
         */
        fun convertIfSrgb(color: ColorInfo): ColorInfo =
            if (ColorSpaces.isSameSpace(color.colorSpaceId, ColorSpaces.SRGB)) {
                ColorConverter.toSrgb(color)
            } else {
                color
            }

        // Per-channel scale between the two white points when exactly one side is in the sRGB space.
        fun whitePointScale(source: ColorInfo, result: ColorInfo, model: Int): FloatArray? {
            val srgb = ColorSpaces.SRGB
            val srcSpace = source.colorSpaceId
            val resSpace = result.colorSpaceId

            // Only model 3 can yield a scale; when both colours or neither are in the sRGB space,
            // the result is null.
            return if (model == 3) {
                val isSrc = ColorSpaces.isSameSpace(srcSpace, srgb)
                val isRes = ColorSpaces.isSameSpace(resSpace, srgb)
                if (isSrc && isRes) {
                    null
                } else if (isSrc || isRes) {
                    // obj is always the sRGB-space side. If the source is sRGB, the scale is its
                    // primaries divided by the identity element-wise; if the result is, it is the
                    // identity divided by its primaries. Example: primaries [2, 1, 4] against an
                    // identity of [1, 1, 1] give [2, 1, 4] or [0.5, 1, 0.25].
                    val obj = if (!isSrc) result else source
                    val p = obj as ColorSpaceTransform
                    val p1 = ColorConverter.identity
                    val p2 = p.primaries
                    val p1d = if (isSrc) p2.getPrimaries() else p1
                    val p2d = if (!isRes) p1 else p2.getPrimaries()
                    floatArrayOf(p1d[0] / p2d[0], p1d[1] / p2d[1], p1d[2] / p2d[2])
                } else {
                    null
                }
            } else {
                null
            }
        }
    }
}
