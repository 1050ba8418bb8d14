/*
 * Extends new__2; both constructors pass zero to the parent, ignoring their argument.
 */
package kotlin.text;

public class try__2 extends new__2 {
    public try__2() {
        super(0);
    }

    public try__2(int i) {
        super(0);
    }
}
