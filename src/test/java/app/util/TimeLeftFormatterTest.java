/*
 * Exercises TimeLeftFormatter.formatTimeLeft with start times built relative to the current clock.
 * A start more than a minute ahead is shown as hours, minutes and seconds left. Starts 30 seconds
 * ahead or an hour past both give the fixed "0h 0m 59s". Null or unparseable text gives an empty
 * string, and util.TimeUtils.getCountdown is expected to return the same text as the formatter.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class TimeLeftFormatterTest {

    /**
     * Builds the start as now plus the offset in the yyyy-MM-dd HH:mm:ss form the formatter
     * receives. Locale.US keeps the digits and pattern independent of the machine's default
     * locale.
     */
    private static String inSeconds(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + seconds * 1000));
    }

    @Test
    public void showsHoursMinutesSecondsLeftThenHoldsAtTheLastMinute() {
        // The start string drops milliseconds, so the second count may be one lower.
        String left = TimeLeftFormatter.formatTimeLeft(inSeconds(26 * 3600 + 5 * 60 + 10));
        // 26*3600 + 5*60 + 10 = 94,210 seconds, shown as 26 hours rather than rolled over into
        // days.
        assertTrue(left, left.equals("26h 5m 10s") || left.equals("26h 5m 9s"));
        left = TimeLeftFormatter.formatTimeLeft(inSeconds(61));
        assertTrue(left, left.equals("0h 1m 1s") || left.equals("0h 1m 0s"));

        assertEquals("0h 0m 59s", TimeLeftFormatter.formatTimeLeft(inSeconds(30)));
        assertEquals("0h 0m 59s", TimeLeftFormatter.formatTimeLeft(inSeconds(-3600)));
    }

    @Test
    public void unreadableStartTimesGiveEmptyText() {
        assertEquals("", TimeLeftFormatter.formatTimeLeft(null));
        assertEquals("", TimeLeftFormatter.formatTimeLeft("tomorrow"));
        // Both sides get a start two hours ahead and must produce identical text.
        assertEquals(TimeLeftFormatter.formatTimeLeft(inSeconds(7200)), util.TimeUtils.getCountdown(inSeconds(7200)));
    }
}
