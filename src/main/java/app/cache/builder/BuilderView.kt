/*
 * Presents a map builder's entries or keys as a live mutable set: size, membership, removal and
 * clearing all go straight to the builder, while iteration uses an entry iterator or a frame-based
 * key iterator. Adding is rejected with UnsupportedOperationException.
 */
package app.cache.builder

/**
 * Mutable set view of a [MapBuilder2]: its entries when [kind] is 0, its keys otherwise.
 */
class BuilderView(val kind: Int, val builder: MapBuilder2) : AbstractMutableSet<Any?>() {

    override val size: Int get() = builder.size

    override fun remove(element: Any?): Boolean {
        return if (kind == 0) {
            if (element !is Map.Entry<*, *>) return false
            builder.remove(element.key, element.value)
        } else {
            if (builder.containsKey(element)) {
                builder.remove(element)
                true
            } else {
                false
            }
        }
    }

    override fun iterator(): MutableIterator<Any?> {
        return if (kind == 0) {
            EntryIterator(builder)
        } else {
            BuilderIterator(builder, Array<IteratorFrame>(8) { NodeFrame(1) })
        }

    }

    override fun contains(element: Any?): Boolean {
        return if (kind == 0) {
            if (element !is Map.Entry<*, *>) return false
            val v: Any? = builder[element.key]
            val other = element.value
            (if (v != null) v == other else null) ?: (other == null && builder.containsKey(element.key))
        } else {
            builder.containsKey(element)
        }
    }

    override fun add(element: Any?): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = builder.clear()
}
