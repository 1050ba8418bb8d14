/*
 * One class implements cache, pool, digest, loader and listener interfaces, and the state code
 * from its constructor chooses the behaviour in handleEvent and createDigest. Every bitmap request
 * allocates a new Bitmap and every recycle calls Bitmap.recycle. getCacheFile returns null and
 * storeResource writes nothing. accept reports its argument wrapped in
 * OnErrorNotImplementedException.
 */
package app.image

import android.graphics.Bitmap
import androidx.camera.core.impl.e_2
import androidx.compose.ui.platform.AndroidComposeView
import app.cache.ImageCache
import app.callbacks.ValueConsumer
import app.config.ConfigKey
import app.decode.CacheKey
import app.digest.DigestFactory
import app.digest.DigestWrapper
import app.errors.ErrorReporter
import app.errors.PoolConfig
import app.helpers.ContactsBinding
import app.loaders.LoaderFactory
import app.loaders.ModelLoader
import app.loaders.ModelRegistry
import app.loaders.TypedModelLoader
import app.loaders.UrlModel
import app.memory.MemoryCallbacks
import app.pool.BitmapPool
import app.release.CancelListener
import app.resource.ResourceListener
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException
import java.io.File
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class BitmapPoolImpl(@JvmField val state: Int) : ImageCache, BitmapPool, DigestFactory, ValueConsumer,
    MemoryCallbacks, LoaderFactory, CancelListener, ResourceListener {

    /**
     * Each secondary constructor only fixes the state code; the view and pool arguments are not
     * kept in any field.
     */
    constructor(view: AndroidComposeView) : this(18)
    constructor(pool: PoolConfig?) : this(9)
    constructor(config: e_2) : this(29) {
        val configKey = config.default__3(ConfigKey::class.java) as ConfigKey?
    }

    private fun skipEvent(eventKey: Int, eventValue: Serializable?) {
    }

    // Events 6 to 8 carry a Throwable as their value.
    override fun handleEvent(eventKey: Int, eventValue: Serializable?) {
        when (state) {
            20 -> {
            }

            else -> {
                if (eventKey == 6 || eventKey == 7 || eventKey == 8) {
                    val ohnoOHNONO = eventValue as Throwable?
                }
            }
        }
    }

    override fun getCacheFile(msg: CacheKey): File? {
        return null
    }

    override fun storeResource(msg: CacheKey, writer: ContactsBinding) {
    }

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when the width or height is zero or
     * negative.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun flush() {
    }

    override fun accept(throwable: Any?) {
        // The cast accepts null or a Throwable; any other type throws ClassCastException before
        // anything is reported.
        ErrorReporter.report(OnErrorNotImplementedException(throwable as Throwable?))
    }

    override fun onBitmapReturned(bitmap: Bitmap, pool: BitmapPool) {
    }

    override fun trimMemory(level: Int) {
    }

    override fun recycleBitmap(bitmap: Bitmap) {
        // After recycle the bitmap's pixels are freed, so it must not be drawn or read again.
        bitmap.recycle()
    }

    override fun buildLoader(multiFactory: ModelRegistry): ModelLoader<*, *> {
        // Builds the registry's UrlModel-to-InputStream loader and wraps it in a TypedModelLoader
        // with code 1.
        return TypedModelLoader(multiFactory.build(UrlModel::class.java, InputStream::class.java), 1)
    }

    /**
     * State 0 returns a CountryClickListener instead of a digest. Every other state gets a new
     * SHA-256 wrapper, and the checked NoSuchAlgorithmException is rethrown as an unchecked
     * RuntimeException.
     */
    override fun createDigest(): Any {
        return when (state) {
            0 -> CountryClickListener()
            else -> try {
                DigestWrapper(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            }
        }
    }

    override fun allocateBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun onRelease() {
    }
}
