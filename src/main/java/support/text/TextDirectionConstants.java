/*
 * Holds NEUTRAL, set to 0; the static block also builds and discards a Locale.
 */
package support.text;

import java.util.Locale;

public abstract class TextDirectionConstants {
    public static final int NEUTRAL;

    static {
        NEUTRAL = 0;
        new Locale("", "");
    }
}
