package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class interface__2 implements Function1 {
    public final int synchronized__3;

    public final Boolean Hello(Enum value) {
        private__2 entry = (private__2) value;
        // True when the entry's mask bits in the flags equal its value: mask 6, value 2, flags 3
        // gives true.
        return (entry.getMask() & synchronized__3) == entry.getValue();
    }

    @Override
    public final Object invoke(Object obj) {
        return Hello((Enum) obj);
    }

    public interface__2(int mask) {
        this.synchronized__3 = mask;
    }
}
