/*
 * Cloneable wrapper around one keys.Key field, whose equality and hash come from that key alone.
 * equals delegates to default__3, which compares the keys with ObjectUtils.areEqual, and hashCode
 * delegates to extends__3.
 */
package com.bumptech.glide;

import util.ObjectUtils;

public final class Hello_2 implements Cloneable {

    public keys.Key synchronized__3;

    @Override
    public final Hello_2 clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same Key instance as the
            // original.
            return (Hello_2) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final boolean default__3(Object obj) {
        if (!(obj instanceof Hello_2)) {
            return false;
        }
        Hello_2 otherKey = (Hello_2) obj;
        return ObjectUtils.areEqual(synchronized__3, otherKey.synchronized__3);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Hello_2)) {
            return false;
        }
        return default__3(obj);
    }

    public final int extends__3() {
        keys.Key key = this.synchronized__3;
        // A null key hashes to 0.
        return key != null ? key.hashCode() : 0;
    }

    @Override
    public final int hashCode() {
        return extends__3();
    }
}
