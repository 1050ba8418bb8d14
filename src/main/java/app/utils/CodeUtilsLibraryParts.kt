/*
 * Static helpers in the companion of CodeUtils serve unrelated jobs: picking a bit width for a
 * size, building a future from a resolver, creating interface proxies, precondition checks that
 * throw on failure, packing two numbers into one Long, mapping a layout's bounding box between
 * coordinators, suppressing ViewGroup layout, choosing a camera id, storing app locales, and small
 * wrappers for drawables, paths, modifiers and classes. Most helpers stand alone.
 * localBoundingBoxOf relies on findCommonAncestor, and persistAppLocales and readAppLocales share
 * one private file whose XML the reader expects in the writer's shape. setSuppressLayoutCompat
 * keeps its one piece of state in suppressLayoutSupported.
 */
package app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.util.Xml
import android.view.ViewGroup
import androidx.appcompat.widget.e0_2
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.compose.runtime.catch__2
import androidx.compose.runtime.if__2
import androidx.compose.runtime.try__2
import androidx.concurrent.futures.continue__2
import app.barcode.util.ConfigHolder
import app.barcode.util.MyCodeEvent
import app.camera.ZoomController
import app.db.Converters
import app.geometry.LayoutRect
import app.geometry.MutableLayoutRect
import app.layout.LayoutNode
import app.layout.NodeCoordinator
import app.qr.color.QrColorDataHolder
import app.qr.color.QrColorEmpty
import app.qr.color.QrColorGradient
import app.qr.color.QrColorGradientList
import app.qr.color.QrColorPathBuilder
import app.qr.color.QrColorSolid
import app.qr.color.QrColorUnspecified
import app.qr.render.MyCode
import app.qr.render.QrOptions
import app.render2.Neighbors
import com.example.myapplication.core.MyCodeEventType
import com.example.myapplication.core.MyDatabase_Impl
import com.example.myapplication.core.entity.MyCodeSource
import com.example.myapplication.core.entity.MyCodeType
import com.example.myapplication.model.qr_designer.QrColorMode
import com.example.myapplication.model.qr_designer.QrColorPosition
import com.example.myapplication.ui.ScanResultActivity
import threadlocal.ActionDispatcher
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import kotlin.reflect.KClass
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// Library internals that R8 merged into CodeUtils (compose, concurrent-futures, guava checks,
// CameraX, AppCompat locales, QR path building). No job reaches them; the app's storage members
// stand in CodeUtils.kt.
abstract class CodeUtils {
    /**
     * Subclasses implement these two; no helper in the companion calls them.
     */
    abstract fun onError(error: Throwable)
    abstract fun handleEvent(controller: ZoomController)

    companion object {
        // Shared by all calls of setSuppressLayoutCompat below API 29. It starts true and turns
        // false for good after the first NoSuchMethodError, so later calls there do nothing.
        var suppressLayoutSupported = true

        // Picks the smallest of 13, 15, 16 or 18 bits that can hold size. Each limit is (1 shl
        // bits) - 1, and size must be strictly below it. For example, 8190 gives 13, and 8191
        // gives 15. Any size of 262143 or more throws.
        fun bitsForSize(size: Int): Int {
            return if (size < (1 shl 13) - 1) {
                13
            } else if (size < (1 shl 15) - 1) {
                15
            } else if (size < (1 shl 16) - 1) {
                16
            } else if (size < (1 shl 18) - 1) {
                18
            } else {
                throw IllegalArgumentException("Can't represent a size of $size in Constraints")
            }
        }

        // Wires up three objects before the resolver runs: an abstract__2 whose extends__3 is a
        // fresh interface__2, a volatile__2 built around it, and the back link default__3 from the
        // first to the second. The resolver receives the abstract__2 instance, and its strictfp__3
        // result, if not null, replaces the tag in Hello. The same volatile__2 is returned whether
        // the resolver returned or threw.
        fun createResolverFuture(resolver: continue__2): androidx.concurrent.futures.volatile__2 {
            val completer = androidx.concurrent.futures.abstract__2()
            completer.extends__3 = androidx.concurrent.futures.interface__2()

            val future = androidx.concurrent.futures.volatile__2(completer)
            // The back-reference is set before the resolver runs, so the resolver can already
            // complete the future through the completer.
            completer.default__3 = future

            // The resolver's class is the default tag
            completer.Hello = resolver.javaClass

            // Only Exception is caught, so an Error thrown by the resolver leaves this method
            // instead of reaching the future.
            try {
                val newTag = resolver.strictfp__3(completer)
                if (newTag != null) {
                    // A non-null result replaces the default tag
                    completer.Hello = newTag
                }
            } catch (e: Exception) {
                // Failed to resolve, so propagate the exception out to the Future
                future.World.setException(e)
            }

            return future
        }

        // Proxy.newProxyInstance accepts only interfaces, so a class that is not an interface, or
        // one not visible from the class loader of CodeUtils, makes it throw
        // IllegalArgumentException. Every method called on the proxy, including equals, hashCode
        // and toString, goes to handler.
        fun newProxy(clazz: Class<*>, handler: InvocationHandler?): Any? {
            // With no handler there is nothing to dispatch to, so null is returned instead of a
            // proxy.
            if (handler == null) {
                return null
            }
            // Proxy implementing only the given interface, dispatching to the handler
            val obj = Proxy.newProxyInstance(
                CodeUtils::class.java.classLoader,
                arrayOf(clazz), handler
            )
            // The cast cannot fail, because the proxy implements clazz.
            return clazz.cast(obj)
        }

        // Always throws, with no message; it never returns normally.
        fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        // Only checks: the reference is not handed back, so callers keep using their own value.
        fun requireNonNull(reference: Any?, errorMessage: String?) {
            if (reference == null) {
                // A null message turns into the text "null".
                throw NullPointerException(errorMessage.toString())
            }
        }

        // Unlike requireNonNull and requireArgument, this passes a null message through as is, so
        // the exception's message is null rather than the text "null".
        fun checkState(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                throw IllegalStateException(errorMessage)
            }
        }

        // Both bounds are inclusive. For example, 5 in [0, 4] fails as too high, and 4 passes.
        fun checkInRange(value: Int, lowerBound: Int, upperBound: Int, name: String) {
            if (value < lowerBound) {
                throw IllegalArgumentException(
                    "$name is out of range of [$lowerBound, $upperBound] (too low)"
                )
            }
            // The low check runs first. With bounds given the wrong way round, such as [5, 3],
            // value 4 fails as too low and no value can pass.
            if (value > upperBound) {
                throw IllegalArgumentException(
                    "$name is out of range of [$lowerBound, $upperBound] (too high)"
                )
            }
        }

        // Throws with no message; requireArgument is the variant that carries one.
        fun checkArgument(expression: Boolean) {
            if (!expression) {
                throw IllegalArgumentException()
            }
        }

        fun requireArgument(expression: Boolean, errorMessage: String?) {
            if (!expression) {
                // A null message turns into the text "null".
                throw IllegalArgumentException(errorMessage.toString())
            }
        }

        // Zero passes; only negative values throw, with no message.
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        // Helper function to pack two 32-bit values into a 64-bit long
        fun packIntRange(start: Int, end: Int): Long {
            // Both checks run before packing, so a negative start or end throws
            // IllegalArgumentException with the value in its message. Reading back is (packed shr
            // 32).toInt() for start and packed.toInt() for end.
            require(start >= 0) { "start cannot be negative. [start: $start]" }
            require(end >= 0) { "end cannot negative. [end: $end]" }
            // Start goes in the upper 32 bits and end in the lower 32 bits. For example, start 2
            // and end 5 pack to 0x0000000200000005. Both values must be non-negative, so that the
            // upper half can be read back as start.
            return (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
        }

        // Helper function to pack two 32-bit float values into a 64-bit long using Float.floatToIntBits
        fun packFloats(start: Float, end: Float): Long {
            // toBits keeps the float's bit pattern, so -0f keeps its sign bit. For 1f and 2f the
            // bits 0x3F800000 and 0x40000000 pack to 0x3F80000040000000, and Float.fromBits on the
            // upper and lower 32 bits reads them back. The start needs no mask, since shifting
            // left by 32 drops its sign-extended upper bits.
            val startInt = start.toBits().toLong()
            val endInt = end.toBits().toLong()
            // The mask keeps a negative float's bits from sign-extending into the upper half. For
            // example, -1f has the bits 0xBF800000, and without the mask those would overwrite the
            // start value.
            return (startInt shl 32) or (endInt and 0xFFFFFFFFL)
        }

        // Gives the rectangle that sourceCoordinates covers, seen in the local space of
        // coordinate. It starts from the source's own size and maps it up through each
        // coordinator's layer and position to the common ancestor. It then maps it down into
        // coordinate with transformFrom. Clipping coordinators on the way trim it, and
        // LayoutRect.zero comes back as soon as nothing is left.
        fun localBoundingBoxOf(
            coordinate: NodeCoordinator,
            sourceCoordinates: NodeCoordinator
        ): LayoutRect {
            // Both coordinators must be attached. Detached ones have no valid position or size.
            if (!coordinate.isAttached) {
                throw IllegalStateException("LayoutCoordinate operations are only valid when isAttached is true")
            }
            if (!sourceCoordinates.isAttached) {
                throw IllegalStateException("LayoutCoordinates $sourceCoordinates is not attached!")
            }
            val ancestorLayout: NodeCoordinator =
                findCommonAncestor(coordinate, sourceCoordinates)

            // The rect is cached on the coordinator and mutated in place, which avoids an
            // allocation per call. Only a copy made at the end is returned, so the cache can be
            // reused.
            val bounds: MutableLayoutRect = coordinate.cachedBounds
                ?: MutableLayoutRect().also { coordinate.cachedBounds = it }

            // Starts in the source's own space, so a 100 by 50 source begins as (0, 0, 100, 50).
            bounds.set(
                left = 0f,
                top = 0f,
                right = sourceCoordinates.size.width.toFloat(),
                bottom = sourceCoordinates.size.height.toFloat()
            )

            // Walk up to the common ancestor, mapping the bounds into each parent
            var current: NodeCoordinator = sourceCoordinates
            while (current != ancestorLayout) {
                // With no layer there is neither transform nor clip, and only the position offset
                // below applies.
                val layer = current.layer
                if (layer != null) {
                    if (current.clipped) {
                        // Clip to the coordinator's own size
                        bounds.include(
                            current.size.width.toFloat(),
                            current.size.height.toFloat()
                        )
                        // Clipping left an empty rect, so nothing of the source is visible and
                        // further mapping can be skipped.
                        if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) {
                            return LayoutRect.zero
                        }
                    }

                    // The layer transform is applied in the coordinator's local space, before its
                    // position offset is added below. Swapping the two steps would misplace
                    // rotated or scaled content.
                    layer.mapBounds(bounds, inverse = false)
                }

                // Position (10, 20) moves (0, 0, 100, 50) to (10, 20, 110, 70) in the parent's
                // space.
                val x = current.position.x.toFloat()
                val y = current.position.y.toFloat()
                bounds.left += x
                bounds.right += x
                bounds.top += y
                bounds.bottom += y
                // A shift keeps the width and height, so a rect this check finds empty was already
                // empty. A source of width 0 with no layer returns LayoutRect.zero on the first
                // pass.
                if (bounds.left >= bounds.right || bounds.top >= bounds.bottom) {
                    return LayoutRect.zero
                }

                // Every coordinator below the common ancestor is expected to have a parent link,
                // and reaching null here throws.
                current = current.next!!
            }
            // Maps the bounds from the ancestor's space into the space of coordinate, so the
            // result is relative to coordinate.
            coordinate.transformFrom(ancestorLayout, bounds, true)

            return LayoutRect(bounds.left, bounds.top, bounds.right, bounds.bottom)
        }

        /**
         * Finds the closest common ancestor layout coordinate of [coordinate] and [other].
         * Throws if they are not part of the same hierarchy.
         */
        private fun findCommonAncestor(
            coordinate: NodeCoordinator,
            other: NodeCoordinator
        ): NodeCoordinator {
            val ancestor1: NodeCoordinator
            val ancestor1Node: LayoutNode = other.layoutNode
            val ancestor2Node: LayoutNode = coordinate.layoutNode
            // Both coordinators belong to the same layout node. The walk follows coordinate's
            // chain toward the tail; if it meets other, then other encloses coordinate.
            if (ancestor1Node === ancestor2Node) {
                // If the next links from coordinate reach other before the tail, other is
                // returned; if the tail comes first, coordinate is returned.
                var searchingCoordinate: NodeCoordinator = coordinate
                while (searchingCoordinate != ancestor1Node.nodes.tail &&
                    searchingCoordinate != other
                ) {
                    searchingCoordinate = searchingCoordinate.next!!
                }
                ancestor1 = if (searchingCoordinate === other) {
                    // [other] is an ancestor of [coordinate]
                    other
                } else {
                    // [coordinate] is an ancestor of [other]
                    coordinate
                }
            } else {
                // bring both nodes to the same depth
                var ancestor1Parent: LayoutNode? = ancestor1Node
                // The deeper node is lifted first so that both walks start at equal depth. Only
                // after that can they move up in lockstep.
                while (ancestor1Parent!!.depth > ancestor2Node.depth) {
                    // With node depths 5 and 3, the first walk is lifted two levels and the second
                    // does not move.
                    ancestor1Parent = ancestor1Parent.parent
                }
                var ancestor2Parent: LayoutNode? = ancestor2Node
                while (ancestor2Parent!!.depth > ancestor1Parent.depth) {
                    ancestor2Parent = ancestor2Parent.parent
                }
                // If the lifted walk already stands on the other node, this loop never runs, and
                // the side that never moved is returned. Two different roots, both at depth 0,
                // step to null on the first pass and throw.
                while (ancestor1Parent !== ancestor2Parent) {
                    ancestor1Parent = ancestor1Parent!!.parent
                    ancestor2Parent = ancestor2Parent!!.parent
                    // Running out of parents before the two meet means the nodes have different
                    // roots.
                    if (ancestor1Parent == null || ancestor2Parent == null) {
                        throw IllegalArgumentException("layouts are not part of the same hierarchy")
                    }
                }
                // If one side never had to move, that node is itself the common ancestor.
                ancestor1 = if (ancestor2Parent === ancestor2Node) {
                    // [other] is a descendant of [coordinate]
                    coordinate
                } else if (ancestor1Parent === ancestor1Node) {
                    // [coordinate] is a descendant of [other]
                    other
                } else {
                    // They are both descendants of their ancestor
                    ancestor1Parent!!.innerCoordinator
                }
            }
            return ancestor1
        }

        fun setSuppressLayoutCompat(viewGroup: ViewGroup, suppress: Boolean) {
            // From API 29, suppressLayout is public on ViewGroup and is called directly.
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(suppress)
            } else if (suppressLayoutSupported) {
                // Below API 29 the call is tried only while suppressLayoutSupported is true. Only
                // NoSuchMethodError is caught, so any other failure reaches the caller.
                try {
                    // Attempt to suppress layout
                    viewGroup.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    // The method is missing on this device; don't try again
                    suppressLayoutSupported = false
                }
            }
        }

        // Returns the id of a camera that can be skipped when both "0" and "1" exist:
        // "1" when back-facing (1) is requested and camera "0" faces back,
        // "0" when front-facing (0) is requested and camera "1" faces front, else null.
        @Throws(CameraAccessExceptionCompat::class)
        fun findCameraIdForLensFacing(
            cameraManager: CameraManagerCompat,
            cameraSelectorLensFacing: Int?,
            cameraIdList: List<String>
        ): String? {
            var cameraId: String? = null
            // A null facing returns null before the list or the camera manager is touched.
            if (cameraSelectorLensFacing == null) return null

            // Only applies when both "0" and "1" are present in the list. Otherwise there is no
            // pair to choose between, and the result is null.
            if (cameraIdList.contains("0") && cameraIdList.contains("1")) {
                // With the list ["0", "1", "2"], facing 1 and camera "0" reporting back-facing,
                // the result is "1". Any facing other than 0 or 1 gives null. Only the
                // characteristics of camera "0" or "1" are read, and that read can throw
                // CameraAccessExceptionCompat.
                if (cameraSelectorLensFacing == 1) {
                    if (cameraManager.getCameraCharacteristicsCompat("0")
                            .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
                    ) {
                        cameraId = "1"
                    }
                } else if (cameraSelectorLensFacing == 0 &&
                    cameraManager.getCameraCharacteristicsCompat("1")
                        .get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
                ) {
                    cameraId = "0"
                }
            }
            return cameraId
        }

        // Stores locales as the application_locales attribute of a single locales element in a
        // standalone UTF-8 XML document, in the private file that readAppLocales reads back.
        fun persistAppLocales(context: Context, locales: String) {
            // Remove record file if the app locales are empty.
            if (locales == "") {
                context.deleteFile(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
                return
            }

            var fos: FileOutputStream? = null
            try {
                // MODE_PRIVATE replaces any earlier content of the file rather than appending to
                // it.
                fos = context.openFileOutput(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file",
                    Context.MODE_PRIVATE
                )
            } catch (e: FileNotFoundException) {
                // If the file can't be opened, nothing is stored and the caller gets no signal.
                return
            }

            val serializer = Xml.newSerializer()
            // Exceptions while writing are dropped without a signal. The finally block still
            // closes the stream, whether or not writing succeeded.
            try {
                serializer.setOutput(fos, null)
                serializer.startDocument("UTF-8", true)
                serializer.startTag(null, "locales")
                serializer.attribute(null, "application_locales", locales)
                serializer.endTag(null, "locales")
                serializer.endDocument()
            } catch (e: Exception) {
            } finally {
                if (fos != null) {
                    try {
                        fos.close()
                    } catch (e: IOException) {
                    }
                }
            }
        }

        // Returns the application_locales value stored by persistAppLocales, or an empty string.
        fun readAppLocales(context: Context): String {
            // Stays empty when the file is missing or unreadable, or when the element is not
            // found.
            var applicationLocales = ""

            val fis: FileInputStream
            try {
                fis = context.openFileInput(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
            } catch (e: FileNotFoundException) {
                return applicationLocales
            }

            val parser: XmlPullParser
            try {
                parser = Xml.newPullParser()
                parser.setInput(fis, "UTF-8")
                // Parsing stops when an end tag closes back to the starting depth, or at the end
                // of the document.
                val outerDepth = parser.depth
                loop@ while (true) {
                    // For a file written by persistAppLocales, outerDepth is 0 and the first event
                    // is the locales start tag at depth 1, so the value is read on the first pass.
                    val type = parser.next()
                    if (type == XmlPullParser.END_DOCUMENT || (type == XmlPullParser.END_TAG &&
                                parser.depth <= outerDepth)
                    ) {
                        break
                    }
                    // Other start tags are passed over without reading their attributes. Their
                    // children are still walked, so a nested locales element would also match.
                    if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT) {
                        continue
                    }
                    // Only the first "locales" element is read; any later ones are ignored.
                    if ("locales" == parser.name) {
                        applicationLocales = parser.getAttributeValue(null, "application_locales")
                        break@loop
                    }
                }
            } catch (e: XmlPullParserException) {
            } catch (e: IOException) {
            } finally {
                // Parse and read errors are dropped. The stream is closed in every case, and any
                // value found before the error is kept.
                try {
                    fis.close()
                } catch (e: IOException) {
                }
            }

            // Remove record file if the recorded app locales are empty.
            if (applicationLocales.isEmpty()) {
                // This also removes a file that exists but yields no value, such as one that
                // failed to parse, so the next call finds no file and returns at once.
                context.deleteFile(
                    "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"
                )
            }

            return applicationLocales
        }

        // Returns whatever e0_2.default__3().extends__3 gives for this context and id, which may
        // be null.
        fun loadDrawableCompat(context: Context, drawableId: Int): Drawable? {
            return e0_2.default__3().extends__3(context, drawableId)
        }

        // A new Path is made on every call, so the builder always adds into an empty path and each
        // caller gets its own instance.
        fun buildPath(builder: QrColorPathBuilder, totalSize: Float, neighbors: Neighbors): Path {
            val path = Path()
            builder.addPath(path, totalSize, neighbors)
            return path
        }

        // Returns modifier unchanged when extends__3 answers true for catch__2.synchronized__3.
        // Otherwise composition must be a try__2, or the cast throws ClassCastException. The
        // result then comes from default__3, run between native__3 and strictfp__3(false).
        fun materializeModifier(
            composition: catch__2,
            modifier: androidx.compose.ui.strictfp__2
        ): androidx.compose.ui.strictfp__2 {
            if (!modifier.extends__3(androidx.compose.ui.catch__2.synchronized__3)
            ) {
                val composer = composition as try__2
                // The group opened here must be closed by the matching call below before
                // returning, so the two calls must stay paired.
                composer.native__3(1219399079)

                // Fold every element into a new modifier inside a replaceable group
                val result = modifier.default__3(
                    androidx.compose.ui.abstract__2.synchronized__3,
                    if__2(composer, 3)
                ) as androidx.compose.ui.strictfp__2

                composer.strictfp__3(false)
                return result
            }

            // Nothing to materialize
            return modifier
        }

        fun toJavaClass(kClass: KClass<*>): Class<*> {
            // For primitive types this yields the primitive class, so Int::class gives int.
            return kClass.java
        }

        fun toJavaObjectClass(kClass: KClass<*>): Class<*> {
            // Always yields the boxed class, so Int::class gives java.lang.Integer.
            return kClass.javaObjectType
        }
    }
}
