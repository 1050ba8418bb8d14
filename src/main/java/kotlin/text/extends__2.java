/*
 * Extends CharsKt__CharJVMKt and adds a static character comparison that can optionally ignore
 * case.
 */
package kotlin.text;

public class extends__2 extends CharsKt__CharJVMKt {
    public extends__2() {
        super(0);
    }

    public static final boolean equals(char first, char second, boolean ignoreCase) {
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the uppercase forms first, then the lowercase of those uppercase forms. This
        // covers characters whose uppercase forms differ but whose lowercase forms agree. For
        // example, 'a' and 'A' both map to 'A' and match.
        char upperCase = Character.toUpperCase(first);
        char upperCase2 = Character.toUpperCase(second);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public extends__2(int i) {
        super(0);
    }
}
