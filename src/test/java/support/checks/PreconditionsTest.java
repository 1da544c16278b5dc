/*
 * Tests the Preconditions helpers. Null and non-positive inputs throw with the given message; for
 * zero it reads "n > 0 required but it was 0", and a valid value is returned. Comparisons answer
 * -1, 0 or 1, and two nulls count as equal.
 */
package support.checks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PreconditionsTest {

    @Test
    public void checksRejectNullAndNonPositiveValues() {
        try {
            Preconditions.requireNonNull(null, "d is null");
            fail();
        } catch (NullPointerException e) {
            assertEquals("d is null", e.getMessage());
        }
        assertEquals(1, Preconditions.requirePositive(1, "n"));
        try {
            Preconditions.requirePositive(0, "n");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("n > 0 required but it was 0", e.getMessage());
        }
    }

    @Test
    public void comparisonsDoNotOverflowAndEqualityIsNullSafe() {
        // MIN_VALUE minus 1 wraps to MAX_VALUE, so a subtraction-based compare would answer
        // positive; the expected -1 rules that out.
        assertEquals(-1, Preconditions.compareInts(Integer.MIN_VALUE, 1));
        assertEquals(1, Preconditions.compareLongs(Long.MAX_VALUE, -1L));
        assertEquals(0, Preconditions.compareInts(7, 7));
        assertTrue(Preconditions.equalsNullSafe(null, null));
        assertFalse(Preconditions.equalsNullSafe(null, "a"));
        // new String makes a distinct object, so this passes only if equals is used rather than
        // identity.
        assertTrue(Preconditions.equalsNullSafe("a", new String("a")));
    }
}
