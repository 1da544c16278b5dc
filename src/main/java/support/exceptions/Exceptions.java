package support.exceptions;

/**
 * Helpers for errors that must never be swallowed.
 */
public final class Exceptions {

    private Exceptions() {
    }

    /**
     * Rethrows errors the program cannot recover from (out of memory, stack overflow, linkage);
     * returns for every other Throwable.
     */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
