/*
 * Runs one of several small callbacks picked by kind. Each branch takes its inputs from captured0,
 * captured1 and the single argument p1 and casts them to the types it expects, so a kind paired
 * with the wrong captured values fails with ClassCastException. Kinds 0 to 13 have their own
 * branches, and every other value falls through to the last one. Several branches hold a monitor
 * lock while editing shared lists or fields.
 */
package app.ui.animation

import androidx.compose.runtime.Recomposer
import app.channels.ChannelCallbacks
import app.channels.ChannelMarkers
import app.collection.ValueSet
import app.errors.ExceptionReporter
import app.geometry.SizeValue
import app.jobs.FailedResult
import app.jobs.Interner
import app.jobs.JobRef
import app.jobs.PendingResult
import app.jobs.ResultSource
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Shared body for several single-argument callbacks; [kind] selects the one to run.
class AnimationLambda(
    @JvmField val kind: Int,
    @JvmField val captured0: Any?,
    @JvmField val captured1: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Side-effect branches return Unit; kinds 3 to 6 and 13 return the value of their last call,
     * and 13 can return null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 is ignored; removing captured1 from the host's handler drops it if it is still queued
        // and does nothing otherwise.
        0 -> {
            (captured0 as AnimationHost).handler.removeCallbacks(captured1 as Runnable)
            Unit
        }
        1 -> {
            if (captured0 !== ChannelMarkers.EMPTY) {
                // the callback is read but never set in this build, so this always fails
                (captured1 as ChannelCallbacks).onElement
                throw NullPointerException()
            }
            Unit
        }
        2 -> {
            // The value of captured1's extends__3 goes through Number, so any boxed numeric type
            // is accepted and becomes the float passed along with the two zeros.
            val zIndex = ((captured1 as androidx.compose.animation.instanceof__2).extends__3.value as Number).toFloat()
            androidx.compose.ui.layout.interface__2.Hello(
                captured0 as androidx.compose.ui.layout.protected__2, 0, 0, zIndex
            )
            Unit
        }
        // For the segment in p1, the entries of finally__2 under Hello() and extends__3() are read
        // as SizeValue; a missing entry or null value becomes 0L, so the spec still receives two
        // sizes.
        3 -> {
            val segment = p1 as androidx.compose.animation.core.try__2
            val transitionState = captured0 as androidx.compose.animation.continue__2
            val sizeValue = transitionState.finally__2[segment.Hello()] as androidx.compose.runtime.N_2?
            val sizeValue2 = sizeValue?.value as SizeValue?
            val valueOrNull = sizeValue2?.value ?: 0L
            val sizeValue3 = transitionState.finally__2[segment.extends__3()] as androidx.compose.runtime.N_2?
            val sizeValue4 = sizeValue3?.value as SizeValue?
            val targetOrNull = sizeValue4?.value ?: 0L
            val valueHolder = captured1 as androidx.compose.animation.abstract__2
            val spec = valueHolder.World.value as androidx.compose.animation.native__2?
            if (spec == null) {
                // With no spec in World, the value from catch__2.extends__3(7, null) is returned
                // instead.
                androidx.compose.animation.core.catch__2.extends__3(7, null)
            } else {
                val sizeValue5 = SizeValue(valueOrNull)
                val sizeValue6 = SizeValue(targetOrNull)
                spec.default__3.invoke(sizeValue5, sizeValue6) as androidx.compose.animation.core.abstract__2
            }
        }
        // Kinds 4, 5 and 6 all end in super__2 and differ only in its last argument, 0, 1 or 2;
        // kinds 4 and 6 first hand the item to the parent's break__3 or this__3.
        4 -> {
            val parent = captured0 as androidx.compose.animation.core.final__2
            val item = captured1 as androidx.compose.animation.core.final__2
            parent.break__3.default__3(item)
            androidx.compose.animation.core.super__2(parent, item, 0)
        }
        5 -> androidx.compose.animation.core.super__2(
            captured0 as androidx.compose.animation.core.final__2,
            captured1 as androidx.compose.animation.core.new__2,
            1
        )
        6 -> {
            val parent = captured0 as androidx.compose.animation.core.final__2
            val item = captured1 as androidx.compose.animation.core.else__2
            parent.this__3.default__3(item)
            androidx.compose.animation.core.super__2(parent, item, 2)
        }
        // The awaiter is read and removed under the lock of holder.World; if the reference was
        // never assigned, UninitializedPropertyAccessException for awaiter is thrown instead of
        // removing null.
        7 -> {
            val holder = captured0 as androidx.compose.runtime.package__2
            val job = captured1 as Ref.ObjectRef<*>
            synchronized(holder.World) {
                val awaiters = holder.b
                val element = job.element
                if (element == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("awaiter")
                }
                awaiters.remove(element as androidx.compose.runtime.finally_?)
            }
            Unit
        }
        8 -> {
            val list = captured0 as androidx.browser.customtabs.volatile__2
            val job = captured1 as JobRef
            // The removal is guarded by the monitor of default__3, not of the list itself.
            synchronized(list.default__3) { (list.extends__3 as ArrayList<Any?>).remove(job) }
            Unit
        }
        // p1 is the completion cause, and initialFailure is stored on every path; a
        // non-cancellation cause is only reported alongside it. An initial IllegalStateException
        // with an IOException cause reports both and stores the IllegalStateException; a
        // CancellationException cause is not reported.
        9 -> {
            val completionCause = p1 as Throwable?
            val holder = captured0 as androidx.compose.runtime.v_2
            val initialFailure = captured1 as Throwable?
            synchronized(holder.finally__2) {
                val failure = if (initialFailure != null && completionCause != null) {
                    val result = if (completionCause !is CancellationException) completionCause else null
                    if (result != null) {
                        ExceptionReporter.report(initialFailure, result)
                        initialFailure
                    } else {
                        initialFailure
                    }
                } else {
                    initialFailure
                }
                holder.private__3 = failure
                // The failure is stored before ShutDown is set, both inside the same lock.
                holder.strictfp__3.private__3(Recomposer.State.ShutDown)
            }
            Unit
        }
        // p1 reaches abstract__3 first; a null ValueSet skips only the add.
        10 -> {
            (captured0 as androidx.compose.runtime.super__2).abstract__3(p1)
            (captured1 as ValueSet?)?.add(p1)
            Unit
        }
        // Kinds 11 and 12 differ only in which field of captured1, a or n, supplies the block
        // passed to private__3 with scope and captured0.
        11 -> {
            val scope = p1 as androidx.compose.ui.layout.interface__2
            val layerBlock = (captured1 as androidx.compose.ui.graphics.package__2).a
            androidx.compose.ui.layout.interface__2.private__3(
                scope, captured0 as androidx.compose.ui.layout.protected__2, layerBlock
            )
            Unit
        }
        12 -> {
            val scope = p1 as androidx.compose.ui.layout.interface__2
            val layerBlock = (captured1 as androidx.compose.ui.graphics.instanceof__2).n
            androidx.compose.ui.layout.interface__2.private__3(
                scope, captured0 as androidx.compose.ui.layout.protected__2, layerBlock
            )
            Unit
        }
        // An entry without a destination gives null without navigating, and so does a null
        // navigate result. A result equal to the destination returns the same entry. Any other
        // destination builds a new value through extends__3 from the result, the arguments merged
        // with its defaults, and fields of the navigator state's break__3.
        13 -> {
            val backStackEntry = p1 as androidx.navigation.abstract__2
            val destination = backStackEntry.World
            if (destination != null) {
                val request = captured1 as androidx.navigation.while__2
                val navigator = captured0 as androidx.navigation.return__2
                val bundle = backStackEntry.a
                when (val navigateResult = navigator.navigate(destination, bundle, request, null)) {
                    null -> null
                    else -> {
                        if (navigateResult == destination) {
                            backStackEntry
                        } else {
                            val state = navigator.state
                            val mergedArgs = navigateResult.addInDefaultArgs(bundle)
                            val navState = state as androidx.navigation.continue__2
                            val config = navState.break__3
                            androidx.emoji2.text.extends__2.extends__3(
                                config.Hello, navigateResult, mergedArgs, config.volatile__3, config.protected__3
                            )
                        }
                    }
                }
            } else {
                null
            }
        }
        else -> {
            // Any kind without its own branch lands here. A CancellationException marks finally__2
            // and clears Hello, default__3 and extends__3 only when cancelling the pending World
            // succeeds; any other cause goes to default__3.
            val cause = p1 as Throwable?
            val completer = captured0 as androidx.concurrent.futures.abstract__2
            if (cause != null) {
                if (cause is CancellationException) {
                    completer.finally__2 = true
                    val pending = completer.default__3
                    if (pending != null && pending.World.cancel(true)) {
                        completer.Hello = null
                        completer.default__3 = null
                        completer.extends__3 = null
                    }
                } else {
                    completer.default__3(cause)
                }
            } else {
                // With no cause the source must be finished: a PendingResult raises
                // IllegalStateException, a FailedResult rethrows its cause, and any other value is
                // unwrapped by Interner and passed to Hello.
                val result = (captured1 as ResultSource).get()
                if (result is PendingResult) {
                    error("This job has not completed yet")
                } else if (result is FailedResult) {
                    throw result.cause
                } else {
                    completer.Hello(Interner.unwrap(result))
                }
            }
            Unit
        }
    }
}
