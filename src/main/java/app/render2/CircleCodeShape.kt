/*
 * Grows a QR matrix into a larger square whose inscribed circle passes around the original's
 * corners. It fills the cells of that circle outside the original with seeded random dark and
 * light pixels, then copies the original into the middle. scale tells the renderer how much larger
 * the result is. equals and hashCode compare by padding and seed, the two values that fix the
 * output.
 */
package app.render2

import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix as QrMatrix
import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix.PixelType
import com.github.alexzhirkevich.customqrgenerator.style.QrShape
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlin.random.Random

class CircleCodeShape : QrShape {
    private val padding: Float = 1.1f
    /**
     * Never changes, so every generate call draws the same pixel pattern for the same matrix size.
     */
    private val seed: Long = 233

    override fun generate(matrix: QrMatrix): QrMatrix {
        val originalSize = matrix.size

        // Padding is held to 1..2 times the matrix size.
        val finalSize = originalSize * padding.coerceIn(1f, 2f)

        // Pads the matrix to fit its diagonal inside a circle. For size 21: 23.1 × √2 − 21 =
        // 11.67, halved and rounded gives 6, so newSize is 33.
        val offset = (finalSize * sqrt(2.0) - originalSize)
            .div(2)
            .roundToInt()
        val newSize = offset * 2 + originalSize

        val newMatrix = QrMatrix(newSize)

        // For newSize 33 the center is 16.5. Cell (0, 0) lies about 23.3 from it and stays outside
        // the circle, while cell (16, 1) lies about 15.5 away and is drawn.
        val center = newSize / 2f

        // A fixed seed draws the same noise every time, which is why equals compares seed.
        val random = Random(seed)

        for (i in 0 until newSize) {
            for (j in 0 until newSize) {
                // The area taken by the original matrix is filled afterwards.
                if (i > offset - 1 && j > offset - 1 &&
                    i < offset + originalSize && j < offset + originalSize
                ) {
                    continue
                }

                val dx = center - i
                val dy = center - j
                // Cells outside the circle keep the default value of the new matrix.
                if (sqrt(dy * dy + dx * dx) <= center) {
                    newMatrix[i, j] = if (random.nextBoolean())
                        PixelType.DarkPixel
                    else
                        PixelType.LightPixel
                }
            }
        }

        // Copies the original last, so it overwrites nothing drawn around it.
        for (i in 0 until originalSize) {
            for (j in 0 until originalSize) {
                // Offset 6 puts original cell (0, 0) at (6, 6) and cell (20, 20) at (26, 26),
                // leaving six cells on each side of a 33 matrix.
                newMatrix[offset + i, offset + j] = matrix[i, j]
            }
        }

        return newMatrix
    }

    /**
     * Gives √2 × padding, about 1.556 for 1.1.
     */
    override val scale = 1f + (sqrt(2.0) * padding - 1).toFloat()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CircleCodeShape) return false

        if (padding.compareTo(other.padding) != 0) return false
        return seed == other.seed
    }

    override fun hashCode(): Int {
        val result = padding.hashCode() * 31
        return seed.hashCode() + result
    }

    override fun toString(): String {
        return "Circle(padding=$padding, seed=$seed)"
    }
}
