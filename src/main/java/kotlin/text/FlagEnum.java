/*
 * Implementations supply the pair of ints that describes one flag entry.
 */
package kotlin.text;

/**
 * Entry with a bit mask and the value those masked bits must equal.
 */
public interface FlagEnum {
    int getMask();

    int getValue();
}
