package support.checks;

import S6.c_2;

/**
 * Static helpers for comparisons, null-safe equality and argument checks.
 */
public abstract class Preconditions {
    /**
     * A single shared instance; NoOp declares no state of its own.
     */
    static final c_2 NO_OP = new NoOp();

    /**
     * Returns {@code true} if the provided references are the same or equal and {@code false} otherwise.
     *
     * This method does not throw if {@code a} or {@code b} are {@code null}.
     *
     * @param a an object or {@code null}.
     * @param b an object or {@code null}.
     * @return {@code true} if the provided references are equal and {@code false} otherwise.
     */
    public static boolean equalsNullSafe(Object a, Object b) {
        // a == b covers the case where both are null. Only a.equals is called, so a's equals
        // decides the result when the two disagree.
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference Reference to check the nullity of
     * @param message   Message of the {@link NullPointerException} thrown if {@code reference} is null.
     * @return The {@code reference}
     */
    public static Object requireNonNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Ensures that the integer passed as a parameter to the calling method is positive.
     *
     * @param reference Value to check the positivity of
     * @param name      Name of the value, used in the {@link IllegalArgumentException}
     *                  thrown if {@code reference} is not positive.
     * @return The {@code reference}
     */
    public static int requirePositive(int reference, String name) {
        // Zero is rejected as well; only values strictly above 0 pass.
        if (reference <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + reference);
        }
        return reference;
    }

    /**
     * Compares two {@code int} values numerically.
     */
    public static int compareInts(int x, int y) {
        // Compares instead of subtracting, so extreme values cannot overflow. For example,
        // compareInts(Integer.MIN_VALUE, 1) returns -1, while MIN_VALUE - 1 would wrap to a
        // positive number.
        return (x < y) ? -1 : (x > y) ? 1 : 0;
    }

    /**
     * Compares two {@code long} values numerically.
     */
    public static int compareLongs(long x, long y) {
        return (x < y) ? -1 : (x > y) ? 1 : 0;
    }

    static final class NoOp implements c_2 {}
}
