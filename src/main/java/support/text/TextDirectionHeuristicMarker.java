/*
 * Singleton placed in a heuristic only so that its algorithm field is non-null.
 */
package support.text;

public final class TextDirectionHeuristicMarker {
    public static final TextDirectionHeuristicMarker INSTANCE = new TextDirectionHeuristicMarker();
}
