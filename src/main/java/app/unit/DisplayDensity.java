/*
 * Declares density getters and two pixel conversions, one taking a float and one taking a long.
 */
package app.unit;

public interface DisplayDensity
{
    float getDensity();

    float getScaledDensity();

    float toPx(float value);

    float resolvePx(long value);
}
