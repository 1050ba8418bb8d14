/*
 * Defines a class with no members and one shared static instance.
 */
package app.executors;

public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
