/*
 * Keeps objects keyed by identity, each with a ScopeEntry of scopes, and also acts as a lazily
 * started handler thread and a billing override callback. In the map, register and unregister both
 * go through findIndex, a binary search over positions ordered by identity hash code. Each
 * position holds a slot number into the parallel values and entries arrays. Freed slot numbers
 * wait past size in indices, so register reuses a slot before growing the arrays.
 */
package app.dialog

import android.os.Handler
import android.os.HandlerThread
import com.android.billingclient.api.class__2
import com.android.billingclient.api.this__2
import com.android.billingclient.api.throw__2
import com.google.android.gms.internal.play_billing.zze
import com.google.android.gms.internal.play_billing.zzej
import scope.ScopeEntry
import java.util.concurrent.TimeoutException
import java.util.function.Consumer

// The same fields back either the scope map, the camera thread or the billing
// override callback, depending on how the instance was set up.
class ScopeRegistry : PermissionRationale, zzej {

    /**
     * Per-slot ScopeEntry array for the map, the lock for startThread and post2, or the class__2
     * that zza and zzb report to.
     */
    var entries: Any? = null


    /**
     * For the map, positions sorted by identity hash, each holding a slot number, with free slot
     * numbers from size onward; otherwise a Handler or a Consumer.
     */
    var indices: Any? = null
      /**
       * Count of live map entries; startThread needs it above zero until a handler exists, and zzb
       * passes it to throw__3.
       */
      var size = 0
    /**
     * Stored values by slot, or the HandlerThread, or the fallback Runnable.
     */
    var values: Any? = null

    constructor(i: Int) {
        // Mode 4 starts the map with 50 slots whose numbers 0..49 are all free; any other mode
        // keeps only a lock object.
        when (i) { 4 -> {
            indices = IntArray(50) { it }
            values = arrayOfNulls<Any>(50)
            entries = arrayOfNulls<ScopeEntry>(50)
                }
        else -> {
            size = 0
            entries = Any()
        }  }
    }

    constructor()

    fun register(value: Any, scope: Any) {
        val i: Int
        val scopeEntry: ScopeEntry
        if (size > 0) {
            i = findIndex(value)
            if (i >= 0) {
                entryAt(i).add(scope)
                return
            }
        } else i = -1
        // Insertion position decoded from findIndex's negative result; an empty map gives i = -1
        // and so position 0.
        val index = -(i + 1)
        if (size < (indices as IntArray).size) {
            // The first free slot number sits at indices[size]; on a fresh map that is slot 0.
            val index2: Int = (indices as IntArray)[size]
            (values as Array<Any?>)[index2] = value
            var entry : ScopeEntry? =
               (entries as Array<ScopeEntry?>)[index2]
            if (entry == null) {
                entry = ScopeEntry()
                (entries as Array<ScopeEntry?>)[index2] =
                    entry
            }
           scopeEntry = entry

            // Shifting positions index..size-1 right by one keeps the hash order; it overwrites
            // indices[size], which was already read into index2.
            if (index < size) {
                (indices as IntArray).copyInto(indices as IntArray, index + 1, index, size)
            }
            (indices as IntArray)[index] = index2
            size++
        } else {
            // Every slot is in use, so the arrays double, for example from 50 to 100, and the new
            // value takes slot size (50).
            val newSize: Int = (indices as IntArray).size * 2
            val grownEntries : Array<ScopeEntry?> =
                (entries as Array<ScopeEntry?>).copyOf(newSize)
            entries = grownEntries
            val entry2 = ScopeEntry()
            grownEntries[size] = entry2
            scopeEntry = entry2
            val grownValues: Array<Any?> = (values as Array<Any?>).copyOf(newSize)
            values = grownValues
            grownValues[size] = value
            val newIndices: IntArray = IntArray(newSize)
            // Positions size+1 to newSize-1 start as free slots numbered like themselves (51..99);
            // positions 0..size are filled by the copies below.
            var next: Int = size + 1
            if (next < newSize) {
                do {
                    val following: Int = next + 1
                    newIndices[next] = next
                    next = following
                } while (following < newSize)
            }
            if (index < size) {
                (indices as IntArray)
                    .copyInto(newIndices, index + 1, index, size)
            }
            newIndices[index] = size
            if (index > 0) {
                (indices as IntArray)
                    .copyInto(newIndices, 0, 0, index)
            }
            indices = newIndices
            size++
        }
        scopeEntry.add(scope)
    }

    fun startThread() {
        // While no handler exists, size must be positive or this throws; the HandlerThread and its
        // Handler are created once, under the lock.
        synchronized(entries!!) {
                if (indices == null) {
                    if (size <= 0) {
                        throw IllegalStateException("CameraThread is not open")
                    }
                    values = HandlerThread("CameraThread")
                    (values as HandlerThread).start()
                    indices = Handler((values as HandlerThread).looper)
                }
            }

    }
    fun post2( runnable: Runnable) {
        synchronized(entries!!) {
            // The monitor is reentrant, so startThread can lock entries again while this holds it.
            startThread()
            (indices as Handler).post(runnable)
        }
     }

    // Binary search over identity hash codes; returns the position of [o],
    // or -(insertion point + 1) when it is not stored.
    fun findIndex(o: Any): Int {
        val identityHashCode = System.identityHashCode(o)
        var high = size - 1
        var low = 0
        while (low <= high) {
            val since = (low + high).ushr(1)
            val candidate: Any = (values as Array<Any?>)[(indices as IntArray)[since]]!!
            val systemIdentityHashCode = System.identityHashCode(candidate) - identityHashCode

            if (systemIdentityHashCode < 0) {
                low = since + 1
            } else if (systemIdentityHashCode > 0) {
                high = since - 1
            } else if (o === candidate) {
                return since
            } else {
                var down = since - 1
                if (down >= 0) {
                    do {
                        val below: Any = (values as Array<Any?>)[(indices as IntArray)[down]]!!

                        if (below === o) {
                            return down
                        }
                        val systemIdentityHashCode2 = System.identityHashCode(below)
                        down--
                    } while (systemIdentityHashCode2 == identityHashCode && down >= 0)
                }
                var up = since + 1
                if (up < size) {
                    do {
                        val above: Any = (values as Array<Any?>)[(indices as IntArray)[up]]!!

                        if (above === o) {
                            return up
                        }
                        val systemIdentityHashCode3 = System.identityHashCode(above)
                        if (systemIdentityHashCode3 != identityHashCode) {
                            return -(up + 1)
                        }
                        up++
                    } while (up < size)
                }
                return -(size + 1)
            }
        }
        return -(low + 1)
    }
        /**
         * Returns false when value is unknown or its slot has no entry; otherwise the result of
         * removing scope from that entry.
         */
        fun unregister(value: Any, scope: Any): Boolean {
        val index = findIndex(value)
            return if (index < 0) {
                false
        } else {
                val pos: Int = (indices as IntArray)[index]
                val entry: ScopeEntry? = (entries as Array<ScopeEntry?>)[pos]
                if (entry == null) {
                    false
                } else {
                    val remove = entry.remove(scope)
                    if (entry.count == 0) {
                        // An emptied entry leaves the order by shifting later positions left; its
                        // slot number is parked at size-1 so the next register reuses it, and its
                        // ScopeEntry stays for reuse.
                        val index2: Int = index + 1
                        if (index2 < size) {
                            (indices as IntArray)
                                .copyInto(indices as IntArray, index, index2, size)
                        }
                        (indices as IntArray)[size - 1] = pos
                        (values as Array<Any?>)[pos] = null
                        size--
                    }
                    remove
                }
            }
    }

    fun entryAt(i: Int): ScopeEntry {
        // Throws NullPointerException if the slot at position i has no ScopeEntry.
        return (entries as Array<ScopeEntry?>)[(indices as IntArray)[i]]!!
    }

    override fun zza(e: Throwable) {
        // Timeouts and other errors are reported with different codes and messages; either way the
        // fallback Runnable in values runs.
        if (e is TimeoutException) {
            (entries as class__2).throw__3(114, 28, throw__2.if__3)
            zze.zzm("BillingClientTesting", "Asynchronous call to Billing Override Service timed out.", e)
        } else {
            (entries as class__2).throw__3(107, 28, throw__2.if__3)
            zze.zzm("BillingClientTesting", "An error occurred while retrieving billing override.", e)
        }
        (values as Runnable).run()

    }

    override fun zzb(o: Any?) {
        val num: Int = o as Int
        // A positive value becomes a result reported with code 105 and handed to the Consumer in
        // indices; zero or less runs the fallback Runnable.
        if (num > 0) {
            val billing: class__2 = entries as class__2
            val result: this__2 =
                throw__2.Hello(num, "Billing override value was set by a license tester.")

            billing.throw__3(105, size, result)
            (this@ScopeRegistry.indices as Consumer<Any?>).accept(result)
        } else {
            (values as Runnable).run()
        }
    }

    companion object {
        @JvmField
        var instance: ScopeRegistry? = null
    }
}
