/*
 * Factory methods for Disposable: fromRunnable wraps a non-null Runnable so disposing runs it,
 * empty wraps EMPTY_RUNNABLE that way, and disposed returns EmptyDisposable.INSTANCE.
 */
package app.disposables;

public abstract class Disposables {

    public static Disposable empty() {
        return fromRunnable(support.checks.Functions.EMPTY_RUNNABLE);
    }

    public static Disposable disposed() {
        return support.disposables.EmptyDisposable.INSTANCE;
    }

    public static Disposable fromRunnable(Runnable run) {
        support.checks.Preconditions.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

}
