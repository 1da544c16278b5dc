package support.checks;

/**
 * Shared function instances.
 */
public final class Functions {

    /** A Runnable that does nothing. */
    public static final Runnable EMPTY_RUNNABLE = new Runnable() {
        @Override
        public void run() {
        }

        @Override
        public String toString() {
            return "EmptyRunnable";
        }
    };

    private Functions() {
    }
}
