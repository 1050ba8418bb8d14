/*
 * Returns a locale's layout direction by delegating to TextUtils.getLayoutDirectionFromLocale.
 */
package support.text;

import android.text.TextUtils;

import java.util.Locale;

public abstract class LocaleDirectionUtils {
    public static int getLayoutDirection(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale);
    }
}
