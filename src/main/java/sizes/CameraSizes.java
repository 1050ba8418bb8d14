/*
 * Shared android.util.Size constants for common camera resolutions, plus a helper that returns a
 * size's pixel area.
 */
package sizes;

import android.util.Size;

public abstract class CameraSizes {

    public static final Size ZERO = new Size(0, 0);
    public static final Size VGA = new Size(640, 480);

    static {
        new Size(320, 240);
    }

    public static final Size WIDE_480 = new Size(720, 480);
    public static final Size HD = new Size(1280, 720);
    public static final Size HD_1440 = new Size(1920, 1440);
    public static final Size FULL_HD = new Size(1920, 1080);

    public static int area(Size size) {
        // The area is width times height in int arithmetic; for example, FULL_HD gives 1920 * 1080
        // = 2073600.
        return size.getWidth() * size.getHeight();
    }
}
