/*
 * A SeekBar that edits one 8-bit channel of an ARGB color, chosen by the argbType styleable
 * attribute read once at construction. setArgb splits the color, moves the progress to that
 * channel's value and computes a two-color gradient that sweeps only that channel. updateColors
 * then tints the thumb and installs the gradient as the background, but only once the view has
 * been measured, which setArgb covers by posting the update.
 */
package com.example.myapplication.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import app.ui2.SeekBarDrawableSupplier
import com.example.myapplication.R
import ui.makeColor

@Suppress("PrivatePropertyName")
class ArgbSeekBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(ctx, attrs, defStyleAttr) {

    private val processBackgroundDrawable: GradientDrawable by lazy(SeekBarDrawableSupplier(this, 0))

    private val thumbDrawable: GradientDrawable by lazy(SeekBarDrawableSupplier(this, 1))

    // 0 = red, 1 = green, 2 = blue, 3 = alpha
    private val argbType: Int

    init {
        ctx.obtainStyledAttributes(attrs, R.styleable.ArgbSeekBar).run {
            argbType = getInteger(R.styleable.ArgbSeekBar_argbType, DEFAULT_TYPE)
            recycle()
        }

        // Transparent tints hide the built-in track and progress drawing so the gradient
        // background shows through, and max 255 lets progress equal a channel value directly.
        progressBackgroundTintList = ColorStateList.valueOf(0)
        progressTintList = ColorStateList.valueOf(0)
        splitTrack = false
        max = 255
    }

    fun setArgb(argb: Int) {
        // The and 0xFF drops the sign bits that shr copies in when alpha is 0x80 or more:
        // 0x80FF4020 gives alpha 128, r 255, g 64, b 32.
        val alpha = argb shr 24 and 0xFF

        val r = argb shr 16 and 0xFF
        val g = argb shr 8 and 0xFF
        val b = argb and 0xFF

        // Each branch yields the channel value as progress and gradient ends that differ only in
        // that channel, 0 versus 0xFF. With 0x80FF4020 and type 1, progress is 64 and the opaque
        // gradient runs from green 0 to green 0xFF with red 255 and blue 32.
        val (progress, gradientStart, gradientEnd) = when (argbType) {
            0 -> {
                val a = r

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
                Triple(a, start, end)
            }

            1 -> {
                val a = g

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
                Triple(a, start, end)
            }

            2 -> {
                val a = b

                val start = makeColor(
                    a = 0xFF,
                    r = r,
                    g = g,
                    b = 0
                )

                val end = makeColor(
                    a = 0xFF,
                    r = r,
                    g = g,
                    b = 0xFF
                )

                Triple(a, start, end)
            }

            3 -> {
                val a = alpha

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
                Triple(a, start, end)
            }

            else -> {
                // Reached when argbType holds anything but 0 to 3, throwing IllegalStateException
                // from setArgb rather than from init.
                error("not this type")
            }
        }

        this.progress = progress

        if (measuredHeight > 0) {
            updateColors(argb, gradientStart, gradientEnd)
        } else {
            // not measured yet, apply the colors once the view has a size
            post { updateColors(argb, gradientStart, gradientEnd) }
        }
    }

    fun updateColors(color: Int, gradientStart: Int, gradientEnd: Int) {
        // A posted call can still run before measurement and then applies nothing.
        if (measuredHeight <= 0) {
            return
        }
        // The same drawable instances are mutated and re-set on each call, and the thumb shows the
        // full color including its alpha.
        thumbDrawable.setColor(color)
        setThumb(thumbDrawable)

        processBackgroundDrawable.colors = intArrayOf(gradientStart, gradientEnd)
        background = processBackgroundDrawable
    }

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
