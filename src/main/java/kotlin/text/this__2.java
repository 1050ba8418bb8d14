/*
 * Builds hex lookup tables once, at class initialisation. Each byte 0 to 255 maps to its two hex
 * digit characters packed into one int, with the high digit in bits 8 to 15 and the low digit in
 * bits 0 to 7; lowercase and uppercase variants are computed. A reverse table maps each hex digit
 * character code to its value 0 to 15, built in both int and long forms.
 */
package kotlin.text;

public abstract class this__2 {
    public static final int[] BYTE_TO_LOWER_CASE_HEX_DIGITS;

    static {
        int[] lowerPairs = new int[256];
        int upperLongIndex = 0;
        for (int b = 0; b < 256; b++) {
            // For example, b = 171 (0xAB) gives high = 'a' (0x61) shifted left 8, which is 0x6100.
            // The low digit is 'b' (0x62), so the packed entry is 0x6162.
            int high = "0123456789abcdef".charAt(b >> 4) << 8;
            lowerPairs[b] = "0123456789abcdef".charAt(b & 0xf) | high;
        }
        BYTE_TO_LOWER_CASE_HEX_DIGITS = lowerPairs;
        int[] upperPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            int high = "0123456789ABCDEF".charAt(b >> 4) << 8;
            upperPairs[b] = "0123456789ABCDEF".charAt(b & 0xf) | high;
        }
        int[] digitValues = new int[256];
        for (int b = 0; b < 256; b++) {
            // Any character code that is not a hex digit keeps -1, which marks it as invalid.
            digitValues[b] = -1;
        }
        int lowerIndex = 0;
        int lowerDigit = 0;
        while (lowerIndex < "0123456789abcdef".length()) {
            digitValues["0123456789abcdef".charAt(lowerIndex)] = lowerDigit;
            lowerIndex++;
            lowerDigit++;
        }
        int upperIndex = 0;
        int upperDigit = 0;
        while (upperIndex < "0123456789ABCDEF".length()) {
            // Filling both alphabets means 'a' and 'A' each decode to 10, so parsing is
            // case-insensitive.
            digitValues["0123456789ABCDEF".charAt(upperIndex)] = upperDigit;
            upperIndex++;
            upperDigit++;
        }
        long[] longDigitValues = new long[256];
        for (int b = 0; b < 256; b++) {
            // The long table uses the same -1 marker for characters that are not hex digits.
            longDigitValues[b] = -1L;
        }
        int lowerLongIndex = 0;
        int lowerLongDigit = 0;
        while (lowerLongIndex < "0123456789abcdef".length()) {
            longDigitValues["0123456789abcdef".charAt(lowerLongIndex)] = lowerLongDigit;
            lowerLongIndex++;
            lowerLongDigit++;
        }
        int upperLongDigit = 0;
        while (upperLongIndex < "0123456789ABCDEF".length()) {
            longDigitValues["0123456789ABCDEF".charAt(upperLongIndex)] = upperLongDigit;
            upperLongIndex++;
            upperLongDigit++;
        }
    }
}
