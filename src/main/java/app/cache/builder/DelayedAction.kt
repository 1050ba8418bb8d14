/*
 * A mutable single-slot holder; value stays null until billing stores the details.
 */
package app.cache.builder

import com.android.billingclient.api.ProductDetails

/** Holds the product details once billing has loaded them; readers lock on the holder. */
class DelayedAction {
    var value: ProductDetails? = null
}
