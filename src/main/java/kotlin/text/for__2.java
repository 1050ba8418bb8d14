/*
 * Extends if__2; both constructors pass zero to the parent, ignoring their argument.
 */
package kotlin.text;

public class for__2 extends if__2 {
    public for__2() {
        super(0);
    }

    public for__2(int i) {
        super(0);
    }
}
