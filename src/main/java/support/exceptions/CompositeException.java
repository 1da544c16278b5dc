/*
 * Bundles a list of Throwables into one unchecked exception whose message counts them, e.g. "2
 * exceptions occurred."; each is also recorded as suppressed so a printed stack trace shows them
 * all.
 */
package support.exceptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Carries several Throwables that occurred together; each is attached as a suppressed exception.
 */
public final class CompositeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final List<Throwable> exceptions;

    public CompositeException(List<Throwable> errors) {
        super(errors.size() + " exceptions occurred.");
        // Copied, so later changes to the caller's list have no effect.
        exceptions = Collections.unmodifiableList(new ArrayList<>(errors));
        for (Throwable t : exceptions) {
            addSuppressed(t);
        }
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
