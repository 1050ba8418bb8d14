/*
 * Wraps a string as a key whose equality and hash come only from that string. Two keys built from
 * equal strings are interchangeable in maps.
 */
package app.loaders;

public final class StringModelKey {

    public final String value;

    public StringModelKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(obj instanceof StringModelKey)) {
            return false;
        }
        // A key built with a null value throws NullPointerException here and in hashCode.
        return this.value.equals(((StringModelKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return com.google.android.gms.internal.mlkit_common.Hello_2.break__3(
                new StringBuilder("StringHeaderFactory{value='"), this.value, "'}");
    }
}
