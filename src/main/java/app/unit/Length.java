/*
 * Wraps one long as a value type, with equality and hashing on the raw long.
 */
package app.unit;

public final class Length
{
    public final long value;

    public Length(long value)
    {
        this.value = value;
    }

    public static final boolean isEqual(long a, long b)
    {
        return a == b;
    }

    @Override
    public final boolean equals(Object other)
    {
        return (other instanceof Length) && this.value == ((Length)other).value;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString()
    {
        long value = this.value;
        // Only three exact values have names: 0, 1L<<32 and 2L<<32. Any other long, including 1,
        // prints "Invalid".
        return isEqual(value, 0L) ? "Unspecified" :
                isEqual(value, 4294967296L) ? "Sp" :
                isEqual(value, 8589934592L) ? "Em" :
                "Invalid";
    }
}
