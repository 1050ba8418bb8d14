/*
 * Holds a character sequence and a movable position for stepping through it by code point. A
 * lookup table holds the directionality of char values below 0x700, and chars at or above that
 * fall back to Character.getDirectionality. Callers set position themselves before stepping.
 */
package support.text;

public final class BidiTextCursor {
    public static final byte[] directionalityTable;
    public final int length;
    public int position;
    public char lastChar;
    public final CharSequence text;

    static {
        byte[] tempTable = new byte[0x700];
        for (int i = 0; i < tempTable.length; ++i) {
            tempTable[i] = Character.getDirectionality(i);
        }
        directionalityTable = tempTable;
    }

    public BidiTextCursor(final CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    // Steps back one code point and returns its directionality.
    public final byte previousDirectionality() {
        // Precondition: position > 0. A low surrogate marks the end of a pair, so the position
        // moves back two chars. For example, with a letter then an emoji, position 3 becomes 1.
        lastChar = text.charAt(position - 1);
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        position--;
        return lastChar < directionalityTable.length
                ? directionalityTable[lastChar]
                : Character.getDirectionality(lastChar);
    }
}
