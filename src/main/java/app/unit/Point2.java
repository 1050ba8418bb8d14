/*
 * Wraps one long that holds two 32-bit ints, the high half and the low half. Equality and hashing
 * use the whole long, so points are equal only when both halves match.
 */
package app.unit;

import format.CodeFormatter;
import util.Bits;

public final class Point2
{
    public static final types.UnitType origin = new types.UnitType(20);

    /**
     * Built by Bits.pack from two zero arguments.
     */
    public static final long zero = Bits.pack(
            0,
            0);

    public final long value;

    public Point2(long value)
    {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other)
    {
        return (other instanceof Point2) && this.value == ((Point2)other).value;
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
        // High 32 bits first, then low 32 bits, as "(x, y)".
        StringBuilder builder = new StringBuilder("(");
        // Each half is read as a signed int. A value of (3L<<32)|5 prints "(3, 5)", and a low half
        // of 0xFFFFFFFF prints as -1, because the cast keeps the sign bit.
        String text =
                CodeFormatter.appendPair(builder
                                .append((int)(value >> 32))
                                .append(", "),
                        (int)(value & 0xFFFF_FFFFL),
                        ')');
        return text;
    }
}
