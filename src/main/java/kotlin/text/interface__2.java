/*
 * Function1 predicate that reports whether an enum entry's flag is set in an int of flags.
 */
package kotlin.text;

import kotlin.jvm.functions.Function1;

public final class interface__2 implements Function1 {
    public final int flags;

    public final Boolean Hello(Enum value) {
        FlagEnum entry = (FlagEnum) value;
        // The entry's mask selects bits that must equal its value. For example, mask 6, value 2
        // and flags 3 give 3&6=2, so the result is true.
        return (entry.getMask() & flags) == entry.getValue();
    }

    @Override
    public final Object invoke(Object obj) {
        return Hello((Enum) obj);
    }

    public interface__2(int flags) {
        this.flags = flags;
    }
}
