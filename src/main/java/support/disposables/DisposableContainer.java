package support.disposables;

import app.disposables.Disposable;

/**
 * Holds Disposables: add takes one in, remove takes one out, delete takes one out and disposes it.
 */
public interface DisposableContainer {

    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
