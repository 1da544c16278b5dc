package app.ranges;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/** An iterator over a progression of values of type `Int`.
 *
 * @property step the number by which the value is incremented on each step.
 */
public final class IntProgressionIterator extends IntIterator {
    private final int end;

    private final int step;
    private boolean hasRemaining;
    private int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.end = last;
        // Empty when the step points away from last, e.g. first 5, last 1, step 1; next is then
        // set to end so that nextInt throws.
        this.hasRemaining = step > 0 ? first <= last : first >= last;
        this.next = hasRemaining ? first : end;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = next;
        // Stops on exact equality, e.g. first 0, last 6, step 2 gives 0, 2, 4, 6; next is never
        // advanced past end, so Integer.MAX_VALUE as last does not overflow.
        if (value == end) {
            if (!hasRemaining) throw new NoSuchElementException();
            hasRemaining = false;
        }
        else {
            next += step;
        }
        return value;
    }
}
