/*
 * Serializable singleton with a fixed serialVersionUID of 0. A stream that holds it stays readable
 * for as long as the class keeps that id.
 */
package kotlin.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class Serialized implements Serializable {
    private static final long serialVersionUID = 0L;
    @NotNull
    public static final Serialized INSTANCE = new Serialized();

    /**
     * Deserialization resolves to the shared Random.Default rather than a new instance.
     */
    private final Object readResolve() {
        return Random.Default;
    }
}
