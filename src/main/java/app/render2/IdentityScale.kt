package app.render2

import app.event.QrMatrix

object IdentityScale : QrRenderer {
    override val scale = 1f

    override fun generate(matrix: QrMatrix): QrMatrix {
        // Returns the same instance with no copy, so changes to the result also affect the input.
        return matrix
    }
}
