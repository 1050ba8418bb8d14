/*
 * Wraps one long that holds two 32-bit ints, compared and hashed as a whole.
 */
package app.unit;

public final class Size2
{
    public static final types.UnitType tag = new types.UnitType(21);

    public final long value;

    public Size2(long value)
    {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other)
    {
        return (other instanceof Size2) && this.value == ((Size2)other).value;
    }

    @Override
    public final int hashCode()
    {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString()
    {
        long dimension = this.value;
        // The high half comes first, so (4L<<32)|3 prints "4 x 3"; each half is a signed int.
        return ((int)(dimension >> 32)) + " x " + ((int)(dimension & 0xFFFF_FFFFL));
    }
}
