package kotlin.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class Hello_2 implements Serializable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final Hello_2 synchronized__3 = new Hello_2();

    /**
     * Deserialization resolves to the shared Random.Default rather than a new Hello_2.
     */
    private final Object readResolve() {
        return Random.Default;
    }
}
