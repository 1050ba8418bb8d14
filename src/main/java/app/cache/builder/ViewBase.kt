package app.cache.builder

import kotlin.text.MatchGroup
import kotlin.text.MatcherMatchResult

/**
 * Read-only collection selected by [kind]: the values of a [NodeMap] (0), the values of an
 * [AbstractMap] (1), or the groups of a [MatcherMatchResult] (any other kind).
 */
class ViewBase(val world: Any?, val kind: Int) : AbstractCollection<Any?>() {

    constructor(map: NodeMap) : this(map, 0)

    /**
     * For match groups the count includes group 0, the whole match, so a pattern with 2 capturing
     * groups gives size 3.
     */
    override val size: Int get() = when (kind) {
        0 -> (world as NodeMap).size
        1 -> (world as AbstractMap<Any?, Any?>).size
        else -> (world as MatcherMatchResult).matcher.groupCount() + 1
    }

    override fun iterator(): Iterator<Any?> {
        return when (kind) {
            0 -> NodeIterator((world as NodeMap).node, Array<IteratorFrame>(8) { NodeFrame(2) })
            1 -> {
                // maps each entry of the map to its value
                val entryIterator = (world as AbstractMap<Any?, Any?>).entries.iterator()
                object : Iterator<Any?> {
                    override fun hasNext(): Boolean = entryIterator.hasNext()
                    override fun next(): Any? = entryIterator.next().value
                }
            }
            else -> (0..size - 1).asSequence().map { getGroup(it) }.iterator()
        }
    }

    /**
     * A group can only equal null or a MatchGroup, so any other type is rejected before the
     * element-by-element scan.
     */
    override fun contains(element: Any?): Boolean {
        return when (kind) {
            0 -> (world as NodeMap).containsValue(element)
            1 -> (world as AbstractMap<Any?, Any?>).containsValue(element)
            else -> if (element != null && element !is MatchGroup) false else super.contains(element)
        }
    }

    fun getGroup(index: Int): MatchGroup? {
        val match = (world as MatcherMatchResult)
        val m = match.matcher
        // A group that took no part in the match has start and end of -1, which gives a null entry
        // instead of a MatchGroup.
        val range = m.start(index) until m.end(index)
        return if (range.start >= 0) MatchGroup(m.group(index), range) else null
    }

    override fun isEmpty(): Boolean {
        // Only kind 2 skips the size count; other kinds use the default check.
        if (kind == 2) {
            // groups will always have a group 0.
            return false
        }
        return super.isEmpty()
    }
}
