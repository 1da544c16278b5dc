package support.disposables;

import app.disposables.Disposable;

/**
 * The shared Disposable that is already disposed; disposing it again does nothing.
 */
public enum EmptyDisposable implements Disposable {
    INSTANCE;

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
