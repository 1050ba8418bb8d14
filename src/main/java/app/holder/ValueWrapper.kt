/*
 * Holds one untyped target whose meaning depends on an integer kind fixed at construction, and
 * serves several interfaces by casting that target to whatever each call needs. Camera control
 * calls are forwarded to it as a CameraControlInternal, the list members read it as a List,
 * enqueue treats it as an ArrayDeque of jobs, and createSession wraps it as a
 * CountryClickListener2. Calling a member whose cast does not match the current target throws
 * ClassCastException.
 */
package app.holder

import android.graphics.Rect
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.else__2
import androidx.camera.core.impl.l_2
import androidx.compose.runtime.N_2
import androidx.compose.runtime.e_2
import androidx.compose.runtime.try__2
import app.common.Payload
import app.loaders.CountryClickListener2
import app.loaders.LoadRequest
import app.loaders.LoaderFactory
import app.loaders.LoaderWrapper
import app.loaders.ModelLoader
import app.model.DataItem
import app.queue.Job
import app.util.ObjectUtils
import com.google.common.util.concurrent.ListenableFuture
import java.util.ArrayDeque

abstract class ValueWrapper : ValueHolder, CameraControlInternal, LoaderFactory {

    final var target: Any? = null
    final val kind: Int

    constructor(identifier: Any?, kind: Int) {
        this.kind = kind
        target = identifier
    }

    /**
     * Only kind 5 gets a target here, a new deque with initial capacity 20; any other kind leaves
     * target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            5 -> {
                // Reading CHARS makes sure ObjectUtils is initialized.
                ObjectUtils.CHARS
                target = ArrayDeque<Job>(20)
            }
        }
    }

    constructor(defaultFactory: () -> Any?) {
        this.kind = 2
        // Stores the result of e_2 applied to the factory, not the factory itself.
        target = e_2(defaultFactory)
    }

    constructor(info: (Any?) -> Any?) {
        this.kind = 3
        target = info
    }

    /**
     * Blank means an empty list, or a list whose only element is an empty DataItem; for example,
     * one empty item is blank, but two empty items are not.
     */
    override val isBlank: Boolean
        get() = with(target as List<*>) {
            isEmpty() || (size == 1 && (get(0) as DataItem).isEmpty())
        }

    override val values: List<*>
        get() = target as List<*>
    
    override fun getSensorRect(): Rect {
        return (target as CameraControlInternal).sensorRect
    }

    override fun finally__2(zoom: Float): ListenableFuture<Void> {
        return (target as CameraControlInternal).finally__2(zoom)
    }
    
    override fun createSession(request: LoadRequest): ModelLoader {
        // The request is ignored; the session only depends on the target.
        return LoaderWrapper((target as CountryClickListener2), 2)
    }
    
    /**
     * Jobs are offered only while fewer than 20 are queued, so a 21st job is dropped without any
     * signal to the caller.
     */
    fun enqueue(job: Job) {
        with(target as ArrayDeque<Job>) {
            if (size < 20) offer(job)
        }
    }
    
    abstract fun createNode(id: Any?, factory: try__2): N_2
    abstract val name: String
    abstract fun accept(payload: Payload)

    override fun instanceof__3() {
        (target as CameraControlInternal).instanceof__3()
    }
    
    override fun interface__3(builder: l_2) {
        (target as CameraControlInternal).interface__3(builder)
    }
    
    override fun private__3(config: else__2) {
        (target as CameraControlInternal).private__3(config)
    }
    
    override fun enableTorch(torchEnabled: Boolean): ListenableFuture<Void> {
        return (target as CameraControlInternal).enableTorch(torchEnabled)
    }
    
    override fun setFlashMode(flashMode: Int) {
        (target as CameraControlInternal).setFlashMode(flashMode)
    }

    override fun transient__2(): else__2 {
        return (target as CameraControlInternal).transient__2()
    }

    /**
     * Only kind 0 prints its list, as "values=" followed by the elements, for example values=[a,
     * b]; an empty list yields an empty string.
     */
    override fun toString(): String {
        return when (kind) {
            0 -> StringBuilder().apply {
                val values = target as List<*>
                if (values.isNotEmpty()) {
                    append("values=")
                    append(values.toTypedArray().contentToString())
                }
            }.toString()
            else -> super.toString()
        }
    }
}
