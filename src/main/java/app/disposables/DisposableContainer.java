/*
 * Declares how Disposable entries are stored in a group and taken out again.
 */
package app.disposables;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean delete(Disposable d);

    boolean remove(Disposable d);
}
