/*
 * Compound single-channel color editor that keeps a text field and a seek bar in sync with one
 * ARGB color. After inflation the binding is built by hand, and it throws with the resource name
 * if either child view is missing. setColorForChannel derives the channel value and gradient just
 * as ArgbSeekBar does. It then writes the value to both children and restyles the bar with a
 * circular thumb in the full color over that gradient. setOnColorChangedListener routes changes
 * from both children into one callback.
 */
package com.example.myapplication.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui2.ColorChannel
import app.ui2.ColorTextWatcher
import app.ui2.SeekBarChangeListener
import com.example.myapplication.R
import com.example.myapplication.databinding.LayoutPreciseColorPickerBinding
import dimens.dp
import ui.makeColor
import views.ViewFinder

class PreciseColorPicker @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(ctx, attr, defStyle) {

    /**
     * A 15dp radius on a 30dp square makes the thumb a circle with a white 3dp ring, and this
     * single instance is recolored on every update.
     */
    private val thumb: GradientDrawable = GradientDrawable().apply {
        cornerRadius = 15f.dp.toFloat()
        setStroke(3f.dp, Color.WHITE)
        setSize(30f.dp, 30f.dp)
    }

    /**
     * It starts as one transparent color, and setColorForChannel replaces its colors on each call.
     */
    private val gradient = GradientDrawable(
        GradientDrawable.Orientation.LEFT_RIGHT,
        intArrayOf(0x00_00_00_00)
    ).apply {
        cornerRadius = 17f.dp.toFloat()
    }

    private val binding: LayoutPreciseColorPickerBinding =
        LayoutInflater.from(ctx).inflate(R.layout.layout_precise_color_picker, this)
            .run {
                val editText = ViewFinder.findChildView(R.id.editor, this) as EditText?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.editor))
                val seekBar = ViewFinder.findChildView(R.id.seek_bar, this) as SeekBar?
                    ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.seek_bar))
                LayoutPreciseColorPickerBinding(
                    editText,
                    seekBar
                )
            }

    /**
     * Calling this again replaces the seek bar listener, but it adds a further text watcher
     * because addTextChangedListener accumulates watchers.
     */
    fun setOnColorChangedListener(action: (Int) -> Unit) {
        binding.seekBar.setOnSeekBarChangeListener(SeekBarChangeListener(action, 0))
        binding.editor.addTextChangedListener(ColorTextWatcher(action, this))
    }

    fun setColorForChannel(channel: ColorChannel, argb: Int) {
        val alpha = argb shr 24 and 0xFF

        val r = argb shr 16 and 0xFF
        val g = argb shr 8 and 0xFF
        val b = argb and 0xFF

        // With 0x80FF4020 and BLUE, progress is 32 and the opaque gradient runs from blue 0 to
        // blue 0xFF with red 255 and green 64. ALPHA instead keeps r, g and b and varies alpha
        // from 0 to 0xFF.
        val (progress, gradientStart, gradientEnd) = when (channel) {
            ColorChannel.RED -> {
                val red = r

                val start = makeColor(
                    a = 0xFF,
                    r = 0,
                    g = g,
                    b = b
                )
                val end = makeColor(
                    a = 0xFF,
                    r = 0xFF,
                    g = g,
                    b = b
                )
                Triple(red, start, end)
            }
            ColorChannel.GREEN -> {
                val green = g

                val start = makeColor(
                    a = 0xFF,
                    r = r,
                    g = 0,
                    b = b
                )
                val end = makeColor(
                    a = 0xFF,
                    r = r,
                    g = 0xFF,
                    b = b
                )
                Triple(green, start, end)
            }
            ColorChannel.BLUE -> {
                val value = b

                val min = makeColor(
                    a = 0xFF,
                    r = r,
                    g = g,
                    b = 0
                )

                val max = makeColor(
                    a = 0xFF,
                    r = r,
                    g = g,
                    b = 0xFF
                )

                Triple(value, min, max)
            }
            ColorChannel.ALPHA -> {
                val value = alpha

                val start = makeColor(
                    a = 0,
                    r = r,
                    g = g,
                    b = b
                )

                val end = makeColor(
                    a = 0xFF,
                    r = r,
                    g = g,
                    b = b
                )
                Triple(value, start, end)
            }
        }

        val text = progress.toString()
        // setText notifies the registered text watchers and resets the cursor, so it is skipped
        // when the field already shows this value.
        if (text != binding.editor.text.toString()) {
            binding.editor.setText(text)
        }

        // Progress uses the same 0 to 255 channel value that was written to the text field.
        binding.seekBar.progress = progress

        // The mutated drawables are reassigned so the bar redraws with the new thumb color and
        // gradient.
        thumb.setColor(argb)
        binding.seekBar.thumb = thumb

        gradient.colors = intArrayOf(gradientStart, gradientEnd)
        binding.seekBar.background = gradient
    }
}
