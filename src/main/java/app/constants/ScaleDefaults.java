/*
 * Holds one shared FloatPair of (1.0, 1.0) as the default scale.
 */
package app.constants;

import app.unit.FloatPair;

public abstract class ScaleDefaults {

    public static final FloatPair DEFAULT_SCALE = new FloatPair(1.0f, 1.0f);
}
