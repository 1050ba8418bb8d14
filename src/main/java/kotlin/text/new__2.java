/*
 * Extends for__2; both constructors pass zero to the parent, ignoring their argument.
 */
package kotlin.text;

public class new__2 extends for__2 {
    public new__2() {
        super(0);
    }

    public new__2(int i) {
        super(0);
    }
}
