// Stand-in for the QR styling library's module shapes, written from the app's callers: dark and
// light pixel shapes, eye-ball (3x3) and eye-frame (7x7 ring) shapes, each adding its outline to a
// Path for the cell or eye square it is given.
package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Path
import android.graphics.RectF

/** Whether the cells above, below, left and right of a module are of the same kind. */
data class Neighbors(val top: Boolean, val bottom: Boolean, val left: Boolean, val right: Boolean)

/** Shapes without parameters equal any instance of their own class. */
abstract class PlainShape {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass
    override fun hashCode() = javaClass.hashCode()
}

sealed interface QrVectorPixelShape {
    fun addTo(path: Path, cell: RectF, n: Neighbors)

    object Default : QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) = path.addRect(cell, Path.Direction.CW)
    }

    /** Corners round where neither side next to them joins another module. */
    class RoundCorners : PlainShape(), QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) = path.addRounded(
            cell, !n.top && !n.left, !n.top && !n.right, !n.bottom && !n.right, !n.bottom && !n.left
        )
    }

    /** Modules in a column join into rounded bars. */
    class RoundCornersVertical : PlainShape(), QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) =
            path.addRounded(cell, !n.top, !n.top, !n.bottom, !n.bottom)
    }

    /** Modules in a row join into rounded bars. */
    class RoundCornersHorizontal : PlainShape(), QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) =
            path.addRounded(cell, !n.left, !n.right, !n.right, !n.left)
    }

    /** A circle whose diameter is [size] times the cell. */
    data class Circle(val size: Float = 1f) : QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) =
            path.addCircle(cell.centerX(), cell.centerY(), cell.width() / 2 * size, Path.Direction.CW)
    }

    class Rhombus : PlainShape(), QrVectorPixelShape {
        override fun addTo(path: Path, cell: RectF, n: Neighbors) {
            path.moveTo(cell.centerX(), cell.top)
            path.lineTo(cell.right, cell.centerY())
            path.lineTo(cell.centerX(), cell.bottom)
            path.lineTo(cell.left, cell.centerY())
            path.close()
        }
    }
}

/** The 3x3 centre of each finder pattern. */
sealed interface QrVectorBallShape {
    fun addTo(path: Path, ball: RectF)

    object Default : QrVectorBallShape {
        override fun addTo(path: Path, ball: RectF) = path.addRect(ball, Path.Direction.CW)
    }

    class Rect : PlainShape(), QrVectorBallShape {
        override fun addTo(path: Path, ball: RectF) = path.addRect(ball, Path.Direction.CW)
    }

    /**
     * The rounding is fixed at a quarter of the ball's width, whereas the library's RoundCorners
     * takes it as an argument.
     */
    class RoundCorners : PlainShape(), QrVectorBallShape {
        override fun addTo(path: Path, ball: RectF) = path.addRounded(ball, true, true, true, true)
    }

    class Circle : PlainShape(), QrVectorBallShape {
        override fun addTo(path: Path, ball: RectF) = path.addOval(ball, Path.Direction.CW)
    }

    /** Nine modules drawn with a pixel shape. */
    data class AsPixelShape(val pixelShape: QrVectorPixelShape) : QrVectorBallShape {
        override fun addTo(path: Path, ball: RectF) = path.addCells(ball, 3, pixelShape) { _, _ -> true }
    }
}

/** The 7x7 ring, one module wide, of each finder pattern. */
sealed interface QrVectorFrameShape {
    fun addTo(path: Path, frame: RectF)

    object Default : QrVectorFrameShape {
        override fun addTo(path: Path, frame: RectF) = path.addRing(frame) { p, r, d -> p.addRect(r, d) }
    }

    class Rect : PlainShape(), QrVectorFrameShape {
        override fun addTo(path: Path, frame: RectF) = Default.addTo(path, frame)
    }

    /**
     * Both outlines round by a quarter of their own width, so the inner corners are tighter than
     * the outer ones; the library's RoundCorners takes the rounding as an argument.
     */
    class RoundCorners : PlainShape(), QrVectorFrameShape {
        override fun addTo(path: Path, frame: RectF) = path.addRing(frame) { p, r, d -> p.addRounded(r, true, true, true, true, d) }
    }

    /** A round ring. */
    class Circle : PlainShape(), QrVectorFrameShape {
        override fun addTo(path: Path, frame: RectF) = path.addRing(frame) { p, r, d -> p.addOval(r, d) }
    }

    /** The ring's 24 modules drawn with a pixel shape. */
    data class AsPixelShape(val pixelShape: QrVectorPixelShape) : QrVectorFrameShape {
        override fun addTo(path: Path, frame: RectF) =
            path.addCells(frame, 7, pixelShape) { x, y -> x == 0 || y == 0 || x == 6 || y == 6 }
    }
}

data class QrVectorShapes(
    val darkPixel: QrVectorPixelShape = QrVectorPixelShape.Default,
    val lightPixel: QrVectorPixelShape = QrVectorPixelShape.Default,
    val ball: QrVectorBallShape = QrVectorBallShape.Default,
    val frame: QrVectorFrameShape = QrVectorFrameShape.Default,
)

/** A rectangle whose chosen corners (clockwise from top left) are rounded by a quarter of its width. */
internal fun Path.addRounded(
    r: RectF, tl: Boolean, tr: Boolean, br: Boolean, bl: Boolean, dir: Path.Direction = Path.Direction.CW,
) {
    val radius = r.width() / 4
    val radii = listOf(tl, tr, br, bl).flatMap { if (it) listOf(radius, radius) else listOf(0f, 0f) }
    addRoundRect(r, radii.toFloatArray(), dir)
}

/** The outline [shape] of [outer] with the same outline, one module in, cut out (wound the other way). */
private fun Path.addRing(outer: RectF, shape: (Path, RectF, Path.Direction) -> Unit) {
    val module = outer.width() / 7
    shape(this, outer, Path.Direction.CW)
    shape(this, RectF(outer).apply { inset(module, module) }, Path.Direction.CCW)
}

/** The [count]x[count] modules of [area] that [isSet] picks, each with [shape]. */
private fun Path.addCells(area: RectF, count: Int, shape: QrVectorPixelShape, isSet: (Int, Int) -> Boolean) {
    val module = area.width() / count
    for (x in 0 until count) for (y in 0 until count) {
        if (!isSet(x, y)) continue
        fun set(i: Int, j: Int) = i in 0 until count && j in 0 until count && isSet(i, j)
        val cell = RectF(area.left + x * module, area.top + y * module, area.left + (x + 1) * module, area.top + (y + 1) * module)
        shape.addTo(this, cell, Neighbors(set(x, y - 1), set(x, y + 1), set(x - 1, y), set(x + 1, y)))
    }
}
