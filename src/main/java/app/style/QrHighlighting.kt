/*
 * Holds QR highlight colours and alpha, with unset colours falling back along the chain.
 */
package app.style

data class QrHighlighting(
    val cornerEyes: ABGR = LightBlue,
    val versionEyes: ABGR = cornerEyes,
    val timingLines: ABGR = versionEyes,
    val alpha: Float = 0.75f
)
