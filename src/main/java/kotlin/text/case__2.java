/*
 * Extends try__2; both constructors pass zero to the parent, ignoring their argument.
 */
package kotlin.text;

public class case__2 extends try__2 {
    public case__2() {
        super(0);
    }

    public case__2(int i) {
        super(0);
    }
}
