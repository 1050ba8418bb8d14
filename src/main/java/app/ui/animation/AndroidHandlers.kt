/*
 * Builds Handlers whose messages skip synchronization barriers, and wraps one for the main looper
 * in an AnimationHost when the file loads.
 */
package app.ui.animation

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@JvmField
val defaultHandlerFlags: Int = 0

fun createAsyncHandler(looper: Looper): Handler {
    // API 28 and later call the public Handler.createAsync by reflection; older versions try the
    // hidden constructor with async = true, and a missing constructor falls back to a plain
    // Handler.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        method.invoke(null, looper) as Handler
    } else {
        try {
            val constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            )
            constructor.newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor doesn't exist.
            Handler(looper)
        }
    }
}

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching turns any failure here into null instead of breaking class initialisation.
 */
private val mainHandler = runCatching { AnimationHost(createAsyncHandler(Looper.getMainLooper())) }.getOrNull()
