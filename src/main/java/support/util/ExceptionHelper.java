package support.util;

/**
 * Turns any Throwable into something that can be thrown without a throws clause.
 */
public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * Throws the error if it is an Error; otherwise returns it as a RuntimeException, wrapping a
     * checked exception.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }
}
