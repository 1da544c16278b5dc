package app.disposables;

/**
 * A releasable resource; isDisposed reports whether release has happened.
 */
public interface Disposable {

    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();
}
