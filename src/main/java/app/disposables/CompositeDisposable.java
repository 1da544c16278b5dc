/*
 * Collects Disposables so they can be released together. A volatile disposed flag is checked
 * before and again inside the lock, so most calls after disposal return without locking; once set
 * it stays set and resources becomes null. Items added after disposal are disposed at once, and
 * dispose releases the stored items outside the lock.
 */
package app.disposables;

import support.checks.Preconditions;
import support.disposables.DisposableContainer;
import support.exceptions.CompositeException;
import support.exceptions.Exceptions;
import support.util.ExceptionHelper;
import support.util.ObjectSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A Disposable container that can hold onto multiple other Disposables.
 */
public class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created lazily on the first add and set back to null on dispose.
     */
    ObjectSet resources;

    volatile boolean disposed;

    @Override
    public boolean delete(Disposable disposable) {
        // Only an item that was actually stored gets disposed; an unknown one is left alone and
        // false returned.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectSet set = resources;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean add(Disposable disposable) {
        Preconditions.requireNonNull(disposable, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet set = resources;
                    if (set == null) {
                        set = new ObjectSet();
                        resources = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only once the container is disposed, so the item is released immediately and
        // false signals it was not stored.
        disposable.dispose();
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }

        ObjectSet set;

        synchronized (this) {
            if (disposed) {
                return;
            }

            disposed = true;
            set = resources;
            resources = null;
        }

        // Runs outside the synchronized block so item dispose calls cannot block other threads on
        // this lock.
        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Dispose all items in the given container one by one.
     *
     * @param set the set of items to dispose one by one, can be null
     */
    void disposeAll(ObjectSet set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    // Each caught error first goes to Exceptions.throwIfFatal; any error it does
                    // not rethrow is collected so the loop goes on to the remaining items.
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // One failure is thrown through ExceptionHelper.wrapOrThrow; two or more are bundled
            // in a CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
