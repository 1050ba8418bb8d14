/*
 * Wraps a string in Unicode direction marks and embedding characters, chosen by comparing the
 * string's direction with the formatter's context direction. unicodeWrap finds the string's
 * direction with the first-strong heuristic and embeds the string when it differs from the
 * context. It then adds a mark at the start or the end according to getEntryDirection and
 * getExitDirection. Those two scan with a BidiTextCursor, track how deeply explicit embeddings
 * nest, and return -1 for left-to-right, 1 for right-to-left and 0 when undecided.
 */
package support.text;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
  public final boolean isRtlContext;
  public static final String LRM_STRING = Character.toString('\u200e');
  public static final String RLM_STRING = Character.toString('\u200f');
  public static final BidiFormatter DEFAULT_LTR_INSTANCE = new BidiFormatter(
      false);
  public static final BidiFormatter DEFAULT_RTL_INSTANCE = new BidiFormatter(
      true);

  public BidiFormatter(boolean isRtlContext) {
    this.isRtlContext = isRtlContext;
  }

  // Direction of the first strong character, taking embeddings and overrides into account.
  public static int getEntryDirection(CharSequence str) {
    BidiTextCursor cursor = new BidiTextCursor(str);
    cursor.position = 0;
    // firstNonEmptyEmbeddingLevel holds the nesting depth of the first character that ends the
    // forward scan, and setting it stops the loop. embedLevelForResultSign keeps the sign of the
    // most recent embedding opener and is reset to 0 by a closer.
    int firstNonEmptyEmbeddingLevel = 0;
    int embedLevelForResultSign = 0;
    int embeddingLevel = 0;
    while (cursor.position < cursor.length && firstNonEmptyEmbeddingLevel == 0) {
      byte direction;
      cursor.lastChar = cursor.text.charAt(cursor.position);
      if (Character.isHighSurrogate(cursor.lastChar)) {
        int codePoint = Character.codePointAt(cursor.text, cursor.position);
        cursor.position += Character.charCount(codePoint);
        direction = Character.getDirectionality(codePoint);
      } else {
        cursor.position++;
        direction = cursor.lastChar < BidiTextCursor.directionalityTable.length
            ? BidiTextCursor.directionalityTable[cursor.lastChar]
            : Character.getDirectionality(cursor.lastChar);
      }
      // Code 0 returns -1 and codes 1 and 2 return 1 when no embedding is open; inside an
      // embedding they only record the depth. Code 9 is skipped, 14 to 17 open a level and 18
      // closes one.
      switch (direction) {
        case 0:
          if (embeddingLevel == 0) {
            return -1;
          }
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case 1:
        case 2:
          if (embeddingLevel == 0) {
            return 1;
          }
          firstNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case 9:
          break;
        case 14:
        case 15:
          ++embeddingLevel;
          embedLevelForResultSign = -1;
          break;
        case 16:
        case 17:
          ++embeddingLevel;
          embedLevelForResultSign = 1;
          break;
        case 18:
          --embeddingLevel;
          embedLevelForResultSign = 0;
          break;
        default:
          firstNonEmptyEmbeddingLevel = embeddingLevel;
      }
    }

    if (firstNonEmptyEmbeddingLevel == 0) {
      return 0;
    }
    // If the last embedding change seen was an opener, its sign is returned without walking back.
    if (embedLevelForResultSign != 0) {
      return embedLevelForResultSign;
    }

    // Walk back to find the embedding that encloses the first strong character.
    while (cursor.position > 0) {
      switch (cursor.previousDirectionality()) {
        case 14:
        case 15:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return -1;
          }
          --embeddingLevel;
          break;
        case 16:
        case 17:
          if (firstNonEmptyEmbeddingLevel == embeddingLevel) {
            return 1;
          }
          --embeddingLevel;
          break;
        case 18:
          ++embeddingLevel;
          break;
        default:
      }
    }

    return 0;
  }

  // Direction of the last strong character, scanning backwards from the end.
  public static int getExitDirection(final CharSequence text) {
    final BidiTextCursor cursor = new BidiTextCursor(text);
    cursor.position = cursor.length;
    int embeddingLevel = 0;
    int lastNonEmptyEmbeddingLevel = 0;

    // Example: scanning x, U+202B, a right-to-left letter, U+202C from the end, the PDF raises the
    // level to 1. The letter then records depth 1, and the RLE met at depth 1 returns 1.
    while (cursor.position > 0) {
      switch (cursor.previousDirectionality()) {
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
          // A strong character outside any embedding decides the result at once. Inside an
          // embedding, only its depth is kept, so the matching opener decides later.
          if (embeddingLevel == 0)
            return -1;
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
          if (embeddingLevel == 0)
            return 1;
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          break;
        case Character.DIRECTIONALITY_BOUNDARY_NEUTRAL:
          break;
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
        case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel)
            return -1;
          --embeddingLevel;
          break;
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
        case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
          if (lastNonEmptyEmbeddingLevel == embeddingLevel)
            return 1;
          --embeddingLevel;
          break;
        case Character.DIRECTIONALITY_POP_DIRECTIONAL_FORMAT:
          ++embeddingLevel;
          break;
        default:
          if (lastNonEmptyEmbeddingLevel == 0)
            lastNonEmptyEmbeddingLevel = embeddingLevel;
          break;
      }
    }

    return 0;
  }

  public final SpannableStringBuilder unicodeWrap(CharSequence str) {
    // The string's own direction comes from its first strong character and falls back to
    // left-to-right when none is found; a null string returns null before any scan.
    TextDirectionHeuristicImpl heuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
    if (str == null)
      return null;
    boolean isRtl = heuristic.isRtlText(str, str.length());
    SpannableStringBuilder result = new SpannableStringBuilder();

    // RTL and LTR carry no algorithm object, so this yields their fixed flag, and isStartRtl
    // equals isRtl.
    boolean isStartRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
        .isRtlText(str, str.length());
    String begin = "";
    // In a left-to-right context, an LRM is prepended when the string starts right-to-left. In a
    // right-to-left context, an RLM is prepended when it starts left-to-right. Otherwise nothing
    // is prepended.
    if (!this.isRtlContext && (isStartRtl || getEntryDirection(str) == 1))
      begin = LRM_STRING;
    else if (this.isRtlContext && (!isStartRtl || getEntryDirection(str) == -1))
      begin = RLM_STRING;
    result.append(begin);

    // Only text whose direction differs from the context is embedded; same-direction text is
    // appended unchanged.
    if (isRtl != this.isRtlContext) {
      // RLE or LRE, closed by PDF
      result.append(isRtl ? '\u202b' : '\u202a');
      result.append(str);
      result.append('\u202c');
    } else {
      result.append(str);
    }

    boolean isEndRtl = (isRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
        .isRtlText(str, str.length());
    String end = "";
    // The trailing mark follows the same rule as the leading one, but checks the exit direction
    // instead of the entry direction.
    if (!this.isRtlContext && (isEndRtl || getExitDirection(str) == 1))
      end = LRM_STRING;
    else if (this.isRtlContext && (!isEndRtl || getExitDirection(str) == -1))
      end = RLM_STRING;
    result.append(end);

    // Example: in a left-to-right context, an all-Hebrew string comes back as LRM, RLE, the
    // string, PDF, LRM.
    return result;
  }
}
