// First-commit parts of TaskRunnable.kt that no longer stand in it: the library roles that R8 merged
// into the class (and the mangled forms of the app lines rewritten there). Kept out of the build
// (build/excluded-sources.txt); nothing runs them.

import androidx.activity.ComponentActivity
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.fragment.app.strictmode.Violation

import com.airbnb.lottie.while__2
import com.appsflyer.AFLogger

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer

import com.google.firebase.installations.FirebaseInstallations
import com.journeyapps.barcodescanner.CameraPreview

import components.StateWatcher
import components.UseCaseWrapper
import files.AppNavigator
import media.Closer
import media.OutputEdge
import media.Refresher
import media.StateNotifier
import pool.ResourcePool
import processing.ProcessorNode
import queue.Job
import queue.SerialQueue
import queue.Threads
import runnables.PairedTaskRunnable
import streams.Streams
import tracing.Tracing
import typefaces.TypefaceFactory
import updates.UpdateHost
import util.Dimens
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import java.io.ByteArrayInputStream


     * Kind 25 makes run() throw the stored violation on whatever thread runs this.

    constructor(message: String, violation: Violation) : this(violation, 25)

    constructor(callback: Function0<*>) : this(callback, 26)


     * This runs under the queue lock. It clears the active slot and starts the single held pending
     * task, if any, so queued work starts only after the current task ends.

    private fun drainPending() {
        val h = target as SerialQueue
        synchronized(h.lock) {
            h.active = null
            val task = h.pending
            if (task != null) {
                h.pending = null
                h.dispatch(task)

     * Any kind outside 0–28 treats target as a Job.

                CameraPreview.Hello((target as HostWrapper).kind as CameraPreview)

                val t = (target as UpdateHost).updater
                // The flag is cleared before updating, so update() can post this runnable again.
                t.posted = false
                t.update()

                (target as ComponentActivity).invalidateOptionsMenu()

                val t = target as androidx.activity.catch__2
                val runnable = t.World
                if (runnable != null) {
                    runnable.run()
                    // The runnable is cleared only after it returns, so if it throws it stays set.
                    t.World = null

                androidx.activity.abstract__2.Hello(target as androidx.activity.abstract__2)

                androidx.camera.camera2.internal.compat.package__2.Hello(
                    (target as androidx.camera.camera2.internal.compat.try__2).default__3

                val t = target as StateWatcher
                if (t.owner.state == 2) {
                    t.owner.setEnabled(false)

                val t = (target as HostWrapper).kind as UseCaseWrapper
                if (t.state == 4) {
                    t.release()

            8 -> {
                (target as androidx.concurrent.futures.volatile__2).cancel(true)

                // Recreates the activity; on API 26/27 it is relaunched through the activity thread
                val activity = target as Activity
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        activity.recreate()

                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = androidx.core.app.private__2.private__3
                        // On API 26 and 27 the relaunch method must have been resolved; every path
                        // through this branch also needs one of the other two reflected members.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (androidx.core.app.private__2.package__3 != null ||
                                androidx.core.app.private__2.finally__2 != null)

                                val token = androidx.core.app.private__2.extends__3.get(activity)
                                if (token != null) {
                                    val activityThread = androidx.core.app.private__2.default__3.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        val callbacks = androidx.core.app.package__2(activity)
                                        // The callbacks are registered before the relaunch so they
                                        // are in place for the new instance; the paired runnable
                                        // is posted first so it queues ahead of the cleanup posted
                                        // below.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = androidx.core.app.private__2.this__3
                                        handler.post(PairedTaskRunnable(12, callbacks, token))

                                            if (needsRelaunch) {
                                                // The arguments are positional for a reflected call
                                                // and must match the target method's parameter list
                                                // exactly.
                                                relaunchMethod!!.invoke(
                                                    activityThread, token, null, null, 0, false,
                                                    null, null, false, false

                                                activity.recreate()

                                            // This is posted in finally, so it is queued even when
                                            // the relaunch call throws.
                                            handler.post(PairedTaskRunnable(13, application, callbacks))

                                        // Returning here skips the fallback below, so the activity
                                        // is not recreated twice.

                                // Falls back to a plain recreate below

                        // This is reached when a reflected member is missing, the token or
                        // activity thread is null, or reflection threw.
                        activity.recreate()

                // Loads the emoji font and hands the resulting metadata to the load callback
                val emojiCompat = target as androidx.emoji2.text.transient_
                // If no load callback is set, nothing is loaded; the check is made under the same
                // lock used for delivery.
                synchronized(emojiCompat.b) {
                    if (emojiCompat.f == null) {

                val error: Throwable = try {
                    val result = emojiCompat.extends__3()
                    val resultCode = result.resultCode
                    if (resultCode == 2) {
                        synchronized(emojiCompat.b) {

                    // Any result code other than 0 becomes the error passed to onFailed.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")

                    val metadataRepo: ZoomController = try {
                        Tracing.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface =
                            TypefaceFactory.impl.create(
                                emojiCompat.synchronized__3,
                                arrayOf(result),

                        val buffer =
                            AppNavigator.mapFile(
                                emojiCompat.synchronized__3,
                                result.uri

                        // Both the typeface and the mapped file are required; a null from either
                        // ends in onFailed.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")

                        // The trace sections are nested; each beginSection is matched by an
                        // endSection in finally, inner before outer.

                            Tracing.beginSection("EmojiCompat.MetadataRepo.create")
                            ZoomController(typeface, com.bumptech.glide.extends__2.class__3(buffer))

                            Tracing.endSection()

                        Tracing.endSection()

                    // The callback is re-read under the lock and may be null by now; then it is
                    // skipped.
                    synchronized(emojiCompat.b) {
                        emojiCompat.f?.onLoaded(metadataRepo)

                    emojiCompat.Hello()

                    t

                synchronized(emojiCompat.b) {
                    emojiCompat.f?.onFailed(error)

                // Hello runs on both the success and the failure path.
                emojiCompat.Hello()

                val t = target as androidx.lifecycle.public__2
                val registry = t.d
                // ON_STOP follows only after this pause step has set a, so stop is never
                // dispatched without a preceding pause.
                if (t.World == 0) {
                    t.a = true
                    registry.package__3(Lifecycle.Event.ON_PAUSE)

                if (t.synchronized__3 == 0 && t.a) {
                    registry.package__3(Lifecycle.Event.ON_STOP)
                    t.b = true

                Streams.closeQuietly(target as ByteArrayInputStream)

                (target as while__2).extends__3()

            14 -> {
                AFLogger.extends__3(target as Function1<Function0<Unit>, Unit>)

                val ttb = (t.binding.tabLayout as TabLayout).height - Dimens.dpToPx(5.0f)

                (t.getBinding().actionText as TextView).visibility = View.VISIBLE
                (t.getBinding().progressBar as ProgressBar).visibility = View.INVISIBLE

                (target as UserGuidanceActivity).advanceOrFinish()

            18 -> {
                WorkInitializer.default__3(target as WorkInitializer)

            19 -> {
                FirebaseInstallations.finally__2(target as FirebaseInstallations)

                (target as Closer).close()

            21 -> {
                val t = target as StateNotifier
                t.done = true
                t.notifyChanged()

            22 -> {
                (target as androidx.camera.core.impl.public__2).Hello()

            23 -> {
                (target as Refresher).refresh()

            24 -> {
                val outputs = (target as ProcessorNode).output as SurfaceProcessorNode.Out?
                if (outputs != null) {
                    for (edge in outputs.values as Collection<OutputEdge>) {
                        // Each edge is disconnected on the main thread only, and it is marked
                        // closed after the disconnect.
                        Threads.checkMainThread()
                        edge.disconnect()
                        edge.closed = true

            25 -> {
                val t = target as Violation
                throw t

            26 -> {
                val t = target as Function0<*>
                t.invoke()

            27 -> {
                (target as ResourcePool).releaseIfIdle()

            28 -> {
                drainPending()

                (target as Job).complete()
