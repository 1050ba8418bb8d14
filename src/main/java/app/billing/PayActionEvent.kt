package app.billing

/** Result of a purchase of [productId]: action 0 = paid, 1 = cancelled, 2 = failed. */
data class PayActionEvent(val productId: String, val action: Int)
