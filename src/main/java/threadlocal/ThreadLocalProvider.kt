/*
 * Lazily builds one object per thread, chosen by the type fixed at construction; ThreadLocal runs
 * initialValue on a thread's first get, so each thread keeps its own PathMeasure, Path or
 * four-float scratch array. Types above 6 give the main-thread wrapper on the main Looper, a new
 * Handler wrapper on another Looper thread, or null on a thread without a Looper.
 */
package threadlocal

import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.goto__2
import java9.util.concurrent.throw__2
import looper.HandlerWrapper
import looper.MainHandlerWrapper

// Creates the per-thread value selected by [type].
class ThreadLocalProvider(@JvmField val type: Int) : ThreadLocal<Any?>() {

    public override fun initialValue(): Any? {
        return when (type) {
            0 -> ThreadState()
            1 -> PathMeasure()
            2 -> Path()
            3 -> Path()
            4 -> FloatArray(4)
            5 -> {
                val choreographer = Choreographer.getInstance()
                // checkNotNull throws IllegalStateException here when the calling thread has no
                // Looper.
                val handler = com.bumptech.glide.extends__2.this__3(checkNotNull(Looper.myLooper()) {
                    "no Looper on this thread"
                })
                val dispatcher = goto__2(choreographer, handler)
                kotlin.coroutines.finally_.extends__3(dispatcher.j, dispatcher)
            }
            6 -> throw__2()
            else -> if (Looper.myLooper() == Looper.getMainLooper()) MainHandlerWrapper.get()
            else if (Looper.myLooper() != null) HandlerWrapper(Handler(Looper.myLooper()!!))
            else null
        }
    }
}
