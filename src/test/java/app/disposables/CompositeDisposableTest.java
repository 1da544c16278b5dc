/*
 * Exercises CompositeDisposable with items made by Disposables.fromRunnable and Disposables.empty.
 * dispose runs each held item once and does nothing when called again. Items added after dispose
 * are refused and disposed at once. delete detaches and disposes a held item, while remove only
 * detaches it. Errors thrown while disposing are rethrown only after every item has been disposed:
 * a single error as itself, several wrapped in CompositeException.
 */
package app.disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

import support.exceptions.CompositeException;

public class CompositeDisposableTest {

    @Test
    public void disposeReleasesHeldItemsOnceAndLaterAddsAtOnce() {
        AtomicInteger runs = new AtomicInteger();
        CompositeDisposable group = new CompositeDisposable();
        Disposable held = Disposables.fromRunnable(runs::incrementAndGet);
        assertTrue(group.add(held));

        // The second dispose must not run the held item again; the counter staying at 1 proves
        // this.
        group.dispose();
        group.dispose();
        assertTrue(held.isDisposed());
        assertEquals(1, runs.get());

        Disposable late = Disposables.empty();
        // Once the group is disposed, add returns false and disposes the new item immediately, so
        // nothing added late stays live.
        assertFalse(group.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void deleteDisposesOnlyWhatItHeldAndRemoveDisposesNothing() {
        CompositeDisposable group = new CompositeDisposable();
        Disposable kept = Disposables.empty();
        Disposable removed = Disposables.empty();
        Disposable stranger = Disposables.empty();
        group.add(kept);
        group.add(removed);

        // delete of an item the group never held returns false and leaves that item undisposed.
        assertFalse(group.delete(stranger));
        assertFalse(stranger.isDisposed());
        assertTrue(group.remove(removed));
        assertFalse(removed.isDisposed());
        // remove already detached this item, so a second attempt through delete finds nothing and
        // returns false.
        assertFalse(group.delete(removed));
        assertTrue(group.delete(kept));
        assertTrue(kept.isDisposed());

        group.dispose();
        // The final dispose does not reach the removed item, which shows remove dropped it without
        // disposing it.
        assertFalse(removed.isDisposed());
    }

    @Test
    public void disposeErrorsAreRethrownAfterEveryItemIsDisposed() {
        IllegalStateException first = new IllegalStateException("first");
        CompositeDisposable single = new CompositeDisposable();
        Disposable quiet = Disposables.empty();
        // The throwing item is added before quiet. quiet still ends up disposed, so dispose keeps
        // going past a failure and rethrows at the end.
        single.add(Disposables.fromRunnable(() -> { throw first; }));
        single.add(quiet);
        try {
            single.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(first, e);
        }
        assertTrue(quiet.isDisposed());

        CompositeDisposable both = new CompositeDisposable();
        both.add(Disposables.fromRunnable(() -> { throw first; }));
        both.add(Disposables.fromRunnable(() -> { throw new IllegalArgumentException(); }));
        try {
            both.dispose();
            fail();
        } catch (CompositeException e) {
            // With two failing items the group throws one CompositeException holding both errors,
            // not just the first.
            assertEquals(2, e.getExceptions().size());
        }
    }
}
