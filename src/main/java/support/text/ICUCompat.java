/*
 * Thin wrappers over android.icu ULocale. The Object parameters must be ULocale instances, or the
 * casts throw ClassCastException.
 */
package support.text;

import android.icu.util.ULocale;

import java.util.Locale;

public abstract class ICUCompat {
    public static ULocale fromLocale(final Locale locale) {
        return ULocale.forLocale(locale);
    }

    public static ULocale addLikelySubtags(final Object locale) {
        return ULocale.addLikelySubtags((ULocale) locale);
    }

    public static String getScriptOf(final Object locale) {
        return ((ULocale) locale).getScript();
    }
}
