package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the time left until a start time as "Hh Mm Ss".
 */
public class TimeLeftFormatter {

    /**
     * What is shown from one minute before the start on: the screens compare with it to close
     * joining and to start a round.
     */
    public static final String LAST_MINUTE = "0h 0m 59s";

    public TimeLeftFormatter() {
    }

    /**
     * Time left until startTime ("yyyy-MM-dd HH:mm:ss", device time zone), e.g. "2h 5m 9s". Under
     * a minute left, or past the start, it stays at "0h 0m 59s". Empty when startTime does not
     * parse.
     */
    public static String formatTimeLeft(String startTime) {
        if (startTime == null) {
            return "";
        }
        Date start;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(startTime);
        } catch (ParseException e) {
            return "";
        }
        long seconds = (start.getTime() - System.currentTimeMillis()) / 1000;
        if (seconds < 60) {
            return LAST_MINUTE;
        }
        return (seconds / 3600) + "h " + (seconds % 3600 / 60) + "m " + (seconds % 60) + "s";
    }
}
