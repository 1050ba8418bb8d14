/*
 * One Predicate whose branch is fixed at construction: mode 0 tests whether a ClassPath.ClassInfo
 * is top-level, and any other mode tests whether a Class is an interface.
 */
package com.google.common.reflect;

import com.google.common.base.Predicate;

public final class Hello_2 implements Predicate {
    public final int synchronized__3;

    public Hello_2(int i) {
        this.synchronized__3 = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        switch (this.synchronized__3) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            default:
                return ((Class) obj).isInterface();
        }
    }
}
