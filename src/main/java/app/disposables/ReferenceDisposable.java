package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A base class for Disposables that hold a value and release it once when disposed.
 *
 */
abstract class ReferenceDisposable extends AtomicReference implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(Object value) {
        // Null is rejected because a null value is what marks this object as disposed.
        super(support.checks.Preconditions.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the current value when this object is disposed.
     * @param value the non-null value
     */
    protected abstract void releaseValue(Object value);

    @Override
    public final void dispose() {
        // The plain get() avoids the atomic swap once disposed; getAndSet ensures releaseValue
        // runs at most once even when several threads call dispose.
        if (get() != null) {
            Object o = getAndSet(null);
            if (o != null) {
                releaseValue(o);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
