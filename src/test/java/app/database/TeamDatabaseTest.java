/*
 * Opens the app's Room database through its holder under Robolectric and seeds Players and MyTeam
 * rows with plain SQL. It then runs three asynchronous AsyncDeleter calls one after another and
 * checks both tables' row counts after each. The run helper gives each call a one-count latch that
 * the callback releases on success or error, so each check sees the finished delete. Errors go
 * into the shared error field, which is checked last. The steps must stay in order, because each
 * step's expected counts assume the earlier deletes have already run.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The local Room file (torlaro.db, version 3) and the deletes the app runs through AsyncDeleter. */
@RunWith(RobolectricTestRunner.class)
public class TeamDatabaseTest {

    /**
     * Writable handle set at the start of the test; count reads through it, so it must be assigned
     * before any count call.
     */
    private SupportSQLiteDatabase db;

    @Test
    public void asyncDeletesRemoveWhatTheirNamesSay() throws Exception {
        db = AppDatabaseHolder.getInstance(RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase();
        // Fails before anything is written if the database opened at a schema version other than
        // 3.
        assertEquals(3, db.getVersion());
        // Clearing both tables first makes the counts below depend only on the rows this test
        // inserts, not on rows already present.
        db.execSQL("DELETE FROM Players");
        db.execSQL("DELETE FROM MyTeam");
        // Two players for match 15 and one for match 16. Each insert binds pid and match_id and
        // fills every other listed column with a fixed value.
        for (String[] p : new String[][] {{"15203", "15"}, {"15204", "15"}, {"16301", "16"}}) {
            db.execSQL("INSERT INTO Players (pid, match_id, credit, selection_percent_cap, selection_percent_vc_cap, points, count,"
                    + " isAddedd, isCaptain, isViceCaptain, isFirst, selection_percent, isPlaying) VALUES (?, ?, 9, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0)", p);
        }
        // Teams t1 and t2 belong to match 15 and t3 to match 16, so deleting match 15 should leave
        // one team.
        for (String[] t : new String[][] {{"t1", "15"}, {"t2", "15"}, {"t3", "16"}}) {
            db.execSQL("INSERT INTO MyTeam (dbteam_id, match_id, team_id, credit, isJoinContest) VALUES (?, ?, 1, 95.5, 0)", t);
        }

        // deleteMatch takes a ResultCallback whose success method is onResult, unlike the
        // ResultCallback2 with onSuccess that the other deletes use, so it gets its own callback
        // here.
        run(c -> AsyncDeleter.getInstance().deleteMatch("15", new AsyncDeleter.ResultCallback() {
            @Override public void onResult(Boolean result) { c.countDown(); }
            @Override public void onError(Exception e) { fail(e, c); }
        }));
        // One team (t3) is left and all 3 players stay, so deleting a match is expected to touch
        // MyTeam rows only.
        assertEquals(1, count("MyTeam"));
        assertEquals(3, count("Players"));

        run(c -> AsyncDeleter.getInstance().clearPlayers(callback(c)));
        assertEquals(0, count("Players"));
        assertEquals(1, count("MyTeam"));

        run(c -> AsyncDeleter.getInstance().clearTeams(callback(c)));
        assertEquals(0, count("MyTeam"));
        // onError also releases the latch, so a failed delete does not stall run; this check is
        // where such a failure is reported.
        assertNull(error.get());
    }

    private final AtomicReference<Exception> error = new AtomicReference<>();

    /**
     * Stores the exception before releasing the latch, so run returns and the final null check
     * sees it; a later error replaces an earlier one.
     */
    private void fail(Exception e, CountDownLatch c) {
        error.set(e);
        c.countDown();
    }

    private AsyncDeleter.ResultCallback2 callback(CountDownLatch c) {
        return new AsyncDeleter.ResultCallback2() {
            @Override public void onSuccess(Boolean result) { c.countDown(); }
            @Override public void onError(Exception e) { fail(e, c); }
        };
    }

    /**
     * The job may finish on another thread. await returns false after ten seconds without a
     * callback, and the assertEquals against true then fails the test.
     */
    private void run(java.util.function.Consumer<CountDownLatch> job) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        job.accept(done);
        assertEquals(true, done.await(10, TimeUnit.SECONDS));
    }

    /**
     * COUNT(*) always yields exactly one row, so moveToFirst followed by column 0 gives the count.
     * The table name is joined into the SQL text, so only the fixed names above are passed.
     */
    private int count(String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
