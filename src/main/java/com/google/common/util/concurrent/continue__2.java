/*
 * java.util.function.Predicate that casts its argument to Long and returns
 * AtomicLongMap.finally__2 of it; a non-Long argument throws ClassCastException.
 */
package com.google.common.util.concurrent;

import java.util.function.Predicate;

public final class continue__2 implements Predicate {
    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        return AtomicLongMap.finally__2((Long) obj);
    }
}
