/*
 * Routes one accept() call by kind. Kind 0 hands a Payload to an ApkEntryResult target, and kind 1
 * drains the listeners registered under a string key and notifies each. Any other kind forwards to
 * a target Listener.
 */
package app.event

import apk.ApkEntryResult
import listener.Listener

class EventDispatcher : Listener {

    // Selects which dispatch accept() performs.
    val kind: Int
    var target: Any? = null

    /**
     * With kind 2 and no target, accept() throws NullPointerException until target is assigned.
     */
    constructor() { kind = 2 }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(arg: Any?) {
        when (kind) {
            0 -> {
                val cb = arg as Payload? ?: Payload(-3)
                (target as ApkEntryResult).handle(cb)
            }
            1 -> {
                val slotId = arg as Payload
                val k = target as String
                var taken: ArrayList<Listener>? = null
                synchronized(ListenerRegistry.lock) {
                    val map = ListenerRegistry.listeners
                    // If no list exists for the key, nothing is notified. Otherwise the list is
                    // removed, so each registration fires once.
                    taken = map.getOrDefault(k, null) as ArrayList<Listener>? ?: return
                    map.remove(k)              // one-shot cleanup

                }
                // Dispatch to all registered listeners outside the lock.
                val arr: ArrayList<Listener> = taken!!

                var j = 0; while (j < arr.size) { arr[j].accept(slotId); j++ }
            }
            else -> (target as Listener? ?: throw NullPointerException("Listener is not set.")).accept(arg)
        }
    }
}
