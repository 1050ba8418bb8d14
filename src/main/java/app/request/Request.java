/*
 * Declares a request's lifecycle controls (begin, clear, pause) and its status queries.
 */
package app.request;

public interface Request
{
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isCleared();

    boolean isComplete();

    boolean isEquivalentTo(Request other);

    boolean isSuccessful();

}
