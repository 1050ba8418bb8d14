/*
 * Dispatches on an integer case code to one of many small deferred actions, taking the receiver
 * and two operands from untyped fields. Each case in run() casts those fields to the types it
 * expects, so the code and the operands must be paired correctly when the instance is built, or
 * the cast throws ClassCastException when the task runs. The actions include publishing and
 * applying zoom changes, registering callbacks with executors, submitting capture options,
 * choosing between two runnables, notifying fragment transition callbacks, ending view
 * transitions, starting an emoji font load, feeding a live-data controller and handing a pending
 * surface to a surface view.
 */
package androidx.camera.camera2.internal.compat

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.util.ArrayMap
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.static__2
import androidx.concurrent.futures.abstract__2
import androidx.fragment.app.A_2
import androidx.fragment.app.F_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.H_2
import androidx.fragment.app.M_2
import androidx.lifecycle.const__2
import androidx.lifecycle.super__2
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFc1dSDK
import com.appsflyer.internal.AFi1iSDK
import com.appsflyer.internal.AFj1zSDK
import control.ControlHub
import control.ZoomApplier
import control.ZoomStateHolder
import events.ClickListener
import fonts.FontConfigFactory
import app.helpers.ContactsBinding
import listener.SurfaceListener
import loading.LoadCallback
import logging.DebugLog
import preview.SurfaceViewImpl
import request.CaptureOptions
import request.PendingSurface
import session.SessionController
import session.SessionItem
import state.ZoomSnapshot
import views.NamedViewMap
import zoom.ZoomController
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/**
 * World is the receiver each case acts on, synchronized__3 selects the case, and a and b are its
 * operands; nothing is checked until run() casts them.
 */
class strictfp__2(
    @JvmField val World: Any?,
    @JvmField val synchronized__3: Int,
    @JvmField val a: Any?,
    @JvmField val b: Any?,
) : Runnable {
    override fun run() {
        when (synchronized__3) {
            13 -> {
                val controlUpdate = b as ZoomSnapshot
                val zoom: ZoomController = this.World as ZoomController
                val completer: abstract__2<Void?> = this.a as abstract__2<Void?>
                // An inactive controller resets its held state and copies it under the holder's
                // lock, then fails the completer with OperationCanceledException. An active one
                // publishes the requested snapshot, applies its ratio through the completer and
                // refreshes the hub.
                if (!zoom.active) {
                    val resetState: ZoomSnapshot = synchronized(zoom.stateHolder as ZoomStateHolder) {
                        (zoom.stateHolder as ZoomStateHolder).reset()
                        ZoomSnapshot.copyOf(zoom.stateHolder as ZoomStateHolder)
                    }
                    zoom.update(resetState)
                    completer.default__3(CameraControl.OperationCanceledException("Camera is not active."))
                } else {
                    zoom.update(controlUpdate)
                    (zoom.applier as ZoomApplier).applyRatio(controlUpdate.ratio, completer)
                    (zoom.hub as ControlHub).refresh()
                }
            }
            // Adds the callback to the registry's set and maps it to its executor; registering the
            // same callback again keeps one set entry and replaces its executor.
            12 -> {
                val registry = (World as ControlHub).callbackRegistry
                val callbacks = registry.callbacks as HashSet<Any?>
                val callback = b as androidx.camera.core.impl.strictfp__2
                callbacks.add(callback)
                (registry.executors as ArrayMap<Any?, Any?>).put(callback, a as Executor)
            }
            11 -> {
                (World as ClickListener).handleEntry(a as SessionItem?, b as Map.Entry<*, *>?)
            }
            // Success completes the future in b with null; a RuntimeException from submit fails
            // that same future instead of propagating out of run().
            10 -> {
                val this1 = this.World as SessionController
                try {
                    this1.pipeline.submit(this.a as CaptureOptions)
                    (b as abstract__2<Void?>).Hello(null as Void?)
                } catch (e: RuntimeException) {
                    (b as abstract__2<Void?>).default__3(e)
                }
            }
            // Readiness is checked when the task runs, not when it is built: a runs if the
            // controller is ready, b otherwise.
            9 -> {
                if ((World as SessionController).isReady) {
                    (a as Runnable).run()
                } else {
                    (b as Runnable).run()
                }
            }
            // Cases 8, 7 and 6 only forward the target and operands to static helpers of the
            // target's class.
            8 -> {
                val runnable: Runnable = b as Runnable
                AFj1zSDK.extends__3(World as AFj1zSDK, a as AFi1iSDK, runnable)
            }
            7 -> {
                val error: Throwable = a as Throwable
                val requestType: String = b as String
                AFc1dSDK.Hello(World as AFc1dSDK, error, requestType)
            }
            6 -> {
                val intent: Intent = b as Intent
                AFa1zSDK.default__3(World as AFa1zSDK, a as Context, intent)
            }
            5 -> {
                val rect: Rect = b as Rect
                H_2.this__3(a as View, rect)
            }
            4 -> {
                val inFragment: Fragment = (World as M_2).extends__3
                val outFragment: Fragment = (a as M_2).extends__3
                val isPop: Boolean = (b as androidx.fragment.app.volatile__2).protected__3
                val sharedElements: NamedViewMap = (b as androidx.fragment.app.volatile__2).interface__3
                val enterTransition: F_2 = A_2.Hello
                // On a pop the outgoing fragment's callback is read, otherwise the incoming
                // fragment's; it is told the shared elements' names and views at the end.
                val callback = if (isPop) {
                    outFragment.getEnterTransitionCallback()
                } else {
                    inFragment.getEnterTransitionCallback()
                }
                // Without a callback nothing is notified; the two lists are fresh copies of the
                // map's keys and values, and the third argument is always null.
                callback?.onSharedElementEnd(ArrayList(sharedElements.keys), ArrayList(sharedElements.values), null)
            }
            // The child's transition is ended before the follow-up on b runs; a null b throws at
            // the !! after the transition has already ended.
            3 -> {
                val container: ViewGroup = (World as ViewGroup)
                val child: View = (a as View)
                container.endViewTransition(child)
                val seekCancelRunner: androidx.fragment.app.package__2? = (b as androidx.fragment.app.package__2?)
                seekCancelRunner!!.extends__3.Hello.extends__3(seekCancelRunner)
            }
            2 -> {
                val compat: androidx.emoji2.text.strictfp__2 = (World as androidx.emoji2.text.strictfp__2)
                val emojiSupportMatch: LoadCallback = (a as LoadCallback)
                val executorService: ThreadPoolExecutor = (b as ThreadPoolExecutor)
                // A missing font configuration is thrown as a RuntimeException, so it and any
                // other failure take the catch path, which reports to the load callback and shuts
                // the executor down.
                try {
                    val fontRequestResult: androidx.emoji2.text.implements__2? = FontConfigFactory.create(compat.World)
                    if (fontRequestResult == null
                    ) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    } else {
                        val loader = fontRequestResult.Hello as androidx.emoji2.text.transient_
                        // The executor is assigned while holding the loader's b lock; loading then
                        // starts with a callback wrapping the load callback and the same executor.
                        synchronized(loader.b) {
                            loader.d = executorService
                        }
                        fontRequestResult.Hello.default__3(androidx.emoji2.text.continue__2(emojiSupportMatch, executorService))
                    }
                } catch (e: Throwable) {
                    emojiSupportMatch.fail(e)
                    executorService.shutdown()
                }
            }
            1 -> {
                val controller: const__2 = (World as ContactsBinding).liveData as super__2
                // a reaches catch__3 only when non-null, while b is always passed to private__3,
                // null included.
                if (a != null) {
                    controller.catch__3(a as static__2?)
                }

                controller.private__3(b as static__2?)
            }
            0 -> {
                default__2.Hello((World as volatile__2).Hello, a as CameraCaptureSession, b as Surface)
            }
            else ->  {
                // Any code outside 0 to 13 lands here; a request already held is cancelled first,
                // so the new one replaces it.
                val this1 = this.World as SurfaceViewImpl
                val albumTags = this1.surfaceCallback
                if (albumTags.request != null) {
                    Objects.toString(albumTags.request)
                    DebugLog.log("SurfaceViewImpl")
                    this1.surfaceCallback.request!!.cancel()
                }

                // A released surface consumes the flag once: the incoming request is cancelled and
                // completed with null rather than stored.
                if (albumTags.released) {
                    albumTags.released = false
                    (a as PendingSurface).cancel()
                    (a as PendingSurface).result.complete(null)
                } else {
                    // Otherwise the request, listener and resolution are recorded with attached
                    // cleared; if attaching fails, the holder is fixed to that resolution, e.g. a
                    // 1920x1080 request calls setFixedSize(1920, 1080).
                    albumTags.request = a as PendingSurface
                    albumTags.listener = b as SurfaceListener?
                    val surfaceSize: Size = (a as PendingSurface).resolution
                    albumTags.targetSize = surfaceSize
                    albumTags.attached = false
                    if (!albumTags.tryAttach()) {
                        DebugLog.log("SurfaceViewImpl")
                        albumTags.owner.surfaceView.holder.setFixedSize(surfaceSize.width, surfaceSize.height)
                    }
                }
            }
        }
    }
}
