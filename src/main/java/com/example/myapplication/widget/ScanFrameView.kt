/*
 * Draws a scan line that moves down the view, with a color gradient trailing above it inside a
 * margin and a frame drawable painted on top. Each onDraw advances the line by speed and, while
 * isAnimating holds, requests the next frame. The frame drawable is loaded lazily at the measured
 * size and dropped in onMeasure.
 */
package com.example.myapplication.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.example.myapplication.R
import dimens.dp

class ScanFrameView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyle: Int = 0
) : View(ctx, attr, defStyle) {

    private var frameDrawableCache: Drawable? = null

    /**
     * BOTTOM_TOP puts the opaque color at the bottom edge, on the line, and fades to transparent
     * toward the top.
     */
    private val backgroundGradient =
        GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(0xFF_23_6B_FE.toInt(), 0x00_23_6B_FE))
    private val linePaint: Paint
    private val margin: Int
    private val speed: Int
    private var lineY: Int
    // While true the line keeps moving; set it back to true with an invalidate() to restart.
    var isAnimating: Boolean

    init {
        linePaint = Paint().apply {
            color = 0xFF_00_00_FF.toInt()
            strokeWidth = 10f
        }
        margin = 2f.dp
        // Speed is added once per drawn frame, so the line's pace follows the frame rate.
        speed = 2.5f.dp

        lineY = margin
        isAnimating = true
    }

    // loaded once the view has a size, cleared again on every measure
    private val frameDrawable: Drawable?
        get() = frameDrawableCache ?: run {
            // If the view is unmeasured or the resource is missing, the cache stays null and
            // loading is retried on the next access.
            if (measuredHeight > 0 && measuredWidth > 0) {
                ResourcesCompat.getDrawable(context.resources, R.drawable.scan_frame, null)?.apply {
                    bounds = Rect(0, 0, measuredWidth, measuredHeight)
                }
            } else {
                null
            }
        }.also { frameDrawableCache = it }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // move the scan line down and restart once its trailing gradient has left the frame
        lineY += speed
        // The gradient is a third of the height tall. With a height of 300 and a margin of 6,
        // lineEnd is 394, so the line resets when the gradient's top (lineY minus 100) reaches
        // 294.
        val lineEnd = measuredHeight - margin + (measuredHeight / 3)
        if (lineY >= lineEnd) {
            lineY = margin
        }

        backgroundGradient.setBounds(
            margin,
            lineY - (measuredHeight / 3),
            measuredWidth - margin,
            lineY
        )
        backgroundGradient.draw(canvas)
        canvas.drawLine(margin.toFloat(), lineY.toFloat(), measuredWidth - margin.toFloat(), lineY.toFloat(), linePaint)

        frameDrawable?.draw(canvas)

        if (isAnimating) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        frameDrawableCache = null
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
