/*
 * Extends instanceof__2; both constructors pass zero to the parent, ignoring their argument.
 */
package kotlin.text;

public class if__2 extends instanceof__2 {
    public if__2() {
        super(0);
    }

    public if__2(int i) {
        super(0);
    }
}
