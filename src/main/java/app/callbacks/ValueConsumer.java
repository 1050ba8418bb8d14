/*
 * Declares a callback that takes one untyped Object and returns nothing.
 */
package app.callbacks;

public interface ValueConsumer {
    void accept(Object obj);
}
