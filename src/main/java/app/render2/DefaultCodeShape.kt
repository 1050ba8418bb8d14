/*
 * Leaves the QR matrix as it is: generate hands back its input, and scale 1 reports no growth.
 */
package app.render2

import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix as QrMatrix
import com.github.alexzhirkevich.customqrgenerator.style.QrShape

object DefaultCodeShape : QrShape {
    override val scale = 1f

    override fun generate(matrix: QrMatrix): QrMatrix {
        // Returns the same instance with no copy, so changes to the result also affect the input.
        return matrix
    }
}
