/*
 * Value object for the inputs that shape text layout: a TextPaint, a text direction heuristic, a
 * break strategy and a hyphenation frequency. It is built either from those values or from a
 * platform PrecomputedText.Params. equals and hashCode compare the paint by its text-related
 * properties rather than by identity, so two separately built paints with matching settings still
 * make equal params. toString prints those properties.
 */
package support.text;

import android.graphics.Paint;
import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import hashing.HashUtils;

public final class TextLayoutParams {
    public final TextPaint paint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy, hyphenationFrequency;

    public TextLayoutParams(TextPaint paint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        // From API 29, a builder is also created from the same values and passed to applyBuilder;
        // nothing from it is kept on this object.
        if (Build.VERSION.SDK_INT >= 29) {
            compat.TextBuilderCompat.applyBuilder(
                    compat.TextBuilderCompat.createBuilder(paint)
                            .setBreakStrategy(breakStrategy)
                            .setHyphenationFrequency(hyphenationFrequency)
                            .setTextDirection(textDirection)
            );
        }
        this.paint = paint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    /**
     * Copies all four values out of the platform params and skips the builder step of the other
     * constructor.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.paint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) o;
        if (breakStrategy != textLayoutParams.breakStrategy) {
            return false;
        }
        if (hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        // Paints are compared property by property: size, scale, skew, letter spacing, font
        // feature settings, flags and elegant height. Any difference makes the params unequal.
        if (paint.getTextSize() != textLayoutParams.paint.getTextSize()
                || paint.getTextScaleX() != textLayoutParams.paint.getTextScaleX()
                || paint.getTextSkewX() != textLayoutParams.paint.getTextSkewX()
                || paint.getLetterSpacing() != textLayoutParams.paint.getLetterSpacing()
                || !TextUtils.equals(paint.getFontFeatureSettings(), textLayoutParams.paint.getFontFeatureSettings())
                || paint.getFlags() != textLayoutParams.paint.getFlags()
                || paint.isElegantTextHeight() != textLayoutParams.paint.isElegantTextHeight()
        ) {
            return false;
        }
        // Locale lists and typefaces compare by equals, with two null typefaces counting as a
        // match.
        if (!paint.getTextLocales().equals(textLayoutParams.paint.getTextLocales())) {
            return false;
        }
        if (paint.getTypeface() == null) {
            if (textLayoutParams.paint.getTypeface() != null) {
                return false;
            }
        } else if (!paint.getTypeface().equals(textLayoutParams.paint.getTypeface())) {
            return false;
        }
        // The direction heuristic is compared by identity, so two distinct heuristic objects with
        // the same behaviour still differ.
        if (textDirection != textLayoutParams.textDirection) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes what equals compares except font feature settings, so params that are equal
        // produce the same inputs here.
        return HashUtils.hash(new Object[]{
                paint.getTextSize(),
                paint.getTextScaleX(),
                paint.getTextSkewX(),
                paint.getLetterSpacing(),
                paint.getFlags(),
                paint.getTextLocales(),
                paint.getTypeface(),
                paint.isElegantTextHeight(),
                textDirection, breakStrategy, hyphenationFrequency
        });
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("{");
        stringBuilder.append("textSize=").append(paint.getTextSize());
        stringBuilder.append(", textScaleX=").append(paint.getTextScaleX());
        stringBuilder.append(", textSkewX=").append(paint.getTextSkewX());
        stringBuilder.append(", letterSpacing=").append(paint.getLetterSpacing());
        stringBuilder.append(", elegantTextHeight=").append(paint.isElegantTextHeight());
        stringBuilder.append(", textLocale=").append(paint.getTextLocales());
        stringBuilder.append(", typeface=").append(paint.getTypeface());
        // Font variation settings are printed only from API 26, and equals does not compare them.
        if (Build.VERSION.SDK_INT >= 26) {
            stringBuilder.append(", variationSettings=").append(paint.getFontVariationSettings());
        }
        stringBuilder.append(", textDir=").append(textDirection);
        stringBuilder.append(", breakStrategy=").append(breakStrategy);
        stringBuilder.append(", hyphenationFrequency=").append(hyphenationFrequency);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
