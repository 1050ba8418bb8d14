/*
 * Declares an abstract class implementing default__2 with no members of its own.
 */
package kotlinx.coroutines.flow;

public abstract class World_2 implements default__2 {}
