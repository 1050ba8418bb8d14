/*
 * Declares a single operation that releases a resource.
 */
package app.disposables;

public interface Disposable {
    void dispose();
}
