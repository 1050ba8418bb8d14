/*
 * Runnable that, when the handler runs it, calls LocaleHelper.setLocale again with the same
 * handler, locale and callback and the attempt count raised by one.
 */
package app.ui

import android.os.Handler
import com.example.myapplication.ui.BooleanResultConsumer
import java.util.Locale

/** One more locale check, posted by [LocaleHelper.setLocale] while the app context lags behind. */
class LocaleRetry(
    private val handler: Handler,
    private val language: Locale,
    private val attempt: Int,
    private val callback: BooleanResultConsumer,
) : Runnable {
    override fun run() = LocaleHelper.setLocale(handler, language, attempt + 1, callback)
}
