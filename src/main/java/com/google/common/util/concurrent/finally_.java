/*
 * Compare-and-swaps an object field of an AbstractFuture at the given offset through Unsafe.
 */
package com.google.common.util.concurrent;

import sun.misc.Unsafe;

public abstract class finally_ {
    public static boolean Hello(Unsafe unsafe, AbstractFuture abstractFuture, long j, Object obj, Object obj2) {
        do {
            // When the swap fails, the loop retries only while the field still equals obj, and
            // returns false once it reads another value.
            if (unsafe.compareAndSwapObject(abstractFuture, j, obj, obj2)) {
                return true;
            }
        } while (unsafe.getObject(abstractFuture, j) == obj);
        return false;
    }
}
