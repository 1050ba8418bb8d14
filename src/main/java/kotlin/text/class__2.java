/*
 * Extends StringsKt__StringsKt; both constructors pass zero to the parent, ignoring their
 * argument.
 */
package kotlin.text;

public class class__2 extends StringsKt__StringsKt {
    public class__2() {
        super(0);
    }

    public class__2(int i) {
        super(0);
    }
}
