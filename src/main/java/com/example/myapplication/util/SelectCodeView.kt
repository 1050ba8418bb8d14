/*
 * Shows a bitmap scaled to fit and centred, puts a round marker on each code rectangle, and lets a
 * tap toggle that rectangle's selection. setData fills rects and selects them all, and clear
 * empties both lists. onDraw and onTouchEvent both map rects from bitmap pixels to view pixels
 * through getBitmapScale and the two offset getters, so markers and hit areas line up.
 */
package com.example.myapplication.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.example.myapplication.R
import kotlin.math.min

class SelectCodeView : View {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var bitmap: Bitmap? = null
    /**
     * Rectangles in bitmap pixel coordinates; they are mapped to the screen only at draw and touch
     * time.
     */
    val rects = ArrayList<RectF>()
    /**
     * Positions into rects; each position appears at most once, because a tap removes an index
     * that is already present instead of adding it again.
     */
    val selectedIndices = ArrayList<Int>()
    // Told after each tap that toggles a code.
    var listener: (() -> Unit)? = null

    // Not used for drawing
    private val outlinePaint = Paint().apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeWidth = 54f
    }

    // Not used for drawing
    private val textPaint = Paint().apply {
        color = Color.WHITE
        textSize = 4f
    }

    private val fillPaint = Paint().apply {
        color = "#FF2789FF".toColorInt()
        style = Paint.Style.FILL
    }
    private val strokePaint = Paint().apply {
        color = "#FFFFFF".toColorInt()
        style = Paint.Style.STROKE
        strokeWidth = 10f
    }
    /**
     * Null when the drawable can't be loaded; the ?. calls in onDraw then draw the marker without
     * a check.
     */
    private val doneIcon = ContextCompat.getDrawable(context, R.drawable.ic_done)?.apply {
        setTint(Color.WHITE)
    }

    fun setData(bitmap: Bitmap, rects: ArrayList<RectF>) {
        this.bitmap = bitmap
        this.rects.clear()
        this.rects.addAll(rects)

        // Description of each rect, built for debugging only
        rects.forEach { rect ->
            val imgW = bitmap.width
            val imgH = bitmap.height
            "$rect, image: ${imgW}x$imgH"
        }

        // Pre-select every rect of the new data only
        selectedIndices.clear()
        // Every index from 0 to rects.size - 1 starts selected, so three rects give 0, 1 and 2.
        this.rects.indices.forEach { selectedIndices.add(it) }
        invalidate()
    }

    /**
     * Drops the bitmap and its codes, so nothing is drawn until the next setData.
     */
    fun clear() {
        bitmap = null
        rects.clear()
        selectedIndices.clear()
        invalidate()
    }

    /**
     * Keeps the aspect ratio: a 1080x1920 view with a 2000x1000 bitmap gives min(0.54, 1.92) =
     * 0.54. Needs a non-null bitmap of nonzero size, which onDraw and onTouchEvent check before
     * calling.
     */
    fun getBitmapScale(): Float {
        val vw = width * 1f
        val vh = height * 1f
        val bw = bitmap!!.width * 1f
        val bh = bitmap!!.height * 1f
        return min(vw / bw, vh / bh)
    }

    /**
     * Half the spare space centres the bitmap; in the example above, X offset is (1080 - 1080) / 2
     * = 0 and Y offset is (1920 - 540) / 2 = 690.
     */
    fun getBitmapOffsetX(): Float = (width - bitmap!!.width * getBitmapScale()) / 2f
    fun getBitmapOffsetY(): Float = (height - bitmap!!.height * getBitmapScale()) / 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        if(bmp.isRecycled || bmp.width == 0 || bmp.height == 0)return
        val scale = getBitmapScale()
        val offX = getBitmapOffsetX().toInt()
        val offY = getBitmapOffsetY().toInt()

        // Draw the bitmap scaled to fit and centered
        val src = Rect(0, 0, bmp.width, bmp.height)
        val dst = Rect(offX, offY, offX + (bmp.width * scale).toInt(), offY + (bmp.height * scale).toInt())
        canvas.drawBitmap(bmp, src, dst, strokePaint)

        // Draw a marker over each rect, with a check icon when selected
        rects.forEachIndexed { index, rect ->
            val barScale = getBitmapScale()
            val barOffX = getBitmapOffsetX()
            val barOffY = getBitmapOffsetY()
            // A rect spanning 100 to 300 on the bitmap x axis maps, at scale 0.54 and offset 0, to
            // 54 to 162 on screen.
            val cl: Float = (rect.left * barScale) + barOffX
            val cr: Float = (rect.right * barScale) + barOffX
            val ct: Float = (rect.top * barScale) + barOffY
            val cb: Float = (rect.bottom * barScale) + barOffY

            val cx = cl + (cr - cl) / 2f
            val cy = ct + (cb - ct) / 2f
            // Radius is in view pixels and does not follow the bitmap scale.
            val r = 56f

            canvas.drawOval(cx - r, cy - r, cx + r, cy + r, fillPaint)
            canvas.drawOval(cx - r, cy - r, cx + r, cy + r, strokePaint)

            if (selectedIndices.contains(index)) {
                val ix = cx.toInt()
                val iy = cy.toInt()
                doneIcon?.setBounds(ix - 36, iy - 36, ix + 36, iy + 36)
                doneIcon?.draw(canvas)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val bmp = bitmap ?: return super.onTouchEvent(event)
        if(bmp.isRecycled || bmp.width == 0 || bmp.height == 0)return super.onTouchEvent(event)
        if (rects.isEmpty()) return super.onTouchEvent(event)
        // Only the down event is tested; any other action falls through to the default handling.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val scale = getBitmapScale()
            val px = event.x
            val py = event.y
            val offX = getBitmapOffsetX()
            val offY = getBitmapOffsetY()

            rects.forEachIndexed { index, rect ->
                val cl: Float = (rect.left * scale) + offX
                val cr: Float = (rect.right * scale) + offX
                val ct: Float = (rect.top * scale) + offY
                val cb: Float = (rect.bottom * scale) + offY

                // The hit area is the whole scaled rectangle, not the round marker; when rects
                // overlap, the first in list order wins because of the return below.
                if (px in cl..cr && py in ct..cb) {
                    if (selectedIndices.contains(index)) selectedIndices.remove(index)
                    else selectedIndices.add(index)
                    listener?.invoke()
                    invalidate()
                    // Returning false on the down event means this view does not receive the rest
                    // of that gesture.
                    return false
                }
            }
        }
        return super.onTouchEvent(event)
    }
}
