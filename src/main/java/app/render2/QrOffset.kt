package app.render2

/**
 * Pairs x and y offsets; equality uses Float.compareTo, so NaN equals NaN and 0.0f differs from
 * -0.0f, matching hashCode, which folds both float hashes with 31.
 */
data class QrOffset(
    val offsetX: Float,
    val offsetY: Float,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QrOffset) return false

        if (offsetX.compareTo(other.offsetX) != 0) return false
        if (offsetY.compareTo(other.offsetY) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        return result
    }

    override fun toString(): String {
        return "QrOffset(x=$offsetX, y=$offsetY)"
    }
}
