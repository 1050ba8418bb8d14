/*
 * An empty abstract class that declares no fields or methods.
 */
package core;

public abstract class Base
{
}
