/*
 * Interface with a single abstract method that maps one Object to another, so it can serve as a
 * lambda target.
 */
package function;

public abstract interface ValueMapper {
    abstract Object apply(Object value);
}
