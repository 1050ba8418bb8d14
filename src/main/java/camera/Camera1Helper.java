/*
 * Empty abstract class with no members; it can only be subclassed, not instantiated.
 */
package camera;

public abstract class Camera1Helper {
}
