package app.disposables;

/**
 * A Disposable that runs the Runnable when disposed.
 */
final class RunnableDisposable extends ReferenceDisposable {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    protected void releaseValue(Object value) {
        // Reached only on the first dispose, so the Runnable runs at most once.
        run((Runnable)value);
    }

    /**
     * Called by dispose with the current Runnable.
     * @param run the run, not null
     */
    protected void run(Runnable run) {
        run.run();
    }

    @Override
    public String toString() {
        // get() returns null after disposal, so the text then shows null.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
