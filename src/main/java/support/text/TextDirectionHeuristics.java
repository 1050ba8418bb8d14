/*
 * Four shared heuristics. LTR and RTL have no algorithm and always answer their fixed flag. The
 * FIRSTSTRONG pair scan for the first strong character and use the flag only when none is found.
 */
package support.text;

public abstract class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl LTR =
            new TextDirectionHeuristicImpl((TextDirectionHeuristicMarker) null, false);

    public static final TextDirectionHeuristicImpl RTL =
            new TextDirectionHeuristicImpl((TextDirectionHeuristicMarker) null, true);

    public static final TextDirectionHeuristicImpl FIRSTSTRONG_LTR =
            new TextDirectionHeuristicImpl(TextDirectionHeuristicMarker.INSTANCE, false);

    public static final TextDirectionHeuristicImpl FIRSTSTRONG_RTL =
            new TextDirectionHeuristicImpl(TextDirectionHeuristicMarker.INSTANCE, true);
}
