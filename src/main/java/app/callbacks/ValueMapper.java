/*
 * Declares a function that maps one untyped Object to another Object.
 */
package app.callbacks;

public interface ValueMapper {
    Object apply(Object obj);
}
