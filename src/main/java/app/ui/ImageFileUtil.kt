package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap

object ImageFileUtil {

    /**
     * Loads an image as [BitmapDrawable] from internal storage using [fileName].
     * Returns `null` if [fileName] is null or the file cannot be read.
     */
    fun loadDrawable(context: Context, fileName: String?): BitmapDrawable? {
        if (fileName == null) return null

        var drawable: BitmapDrawable? = null
        try {
            // Any failure, such as a missing file, is swallowed and leaves drawable null.
            context.openFileInput(fileName).use { fin ->
                val bitmap = BitmapFactory.decodeStream(fin)
                drawable = BitmapDrawable(context.resources, bitmap)
            }
        } catch (_: Exception) {
        }
        return drawable
    }

    /**
     * Saves [drawable] as a PNG image in internal storage.
     * Returns the generated file name, or `null` on failure.
     */
    fun saveDrawable(context: Context, drawable: Drawable?): String? {
        if (drawable == null) return null

        // The name comes from the current time in milliseconds. Two saves in the same millisecond
        // share a name, and MODE_PRIVATE lets the second replace the first.
        val fileName = "image_${System.currentTimeMillis()}.png"
        return try {
            context.openFileOutput(fileName, Context.MODE_PRIVATE).use { output ->
                val bitmap = drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, null)
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            }
            fileName
        } catch (_: Exception) {
            // Any exception while converting or writing yields null instead of a name.
            null
        }
    }
}
