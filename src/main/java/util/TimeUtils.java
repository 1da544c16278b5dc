package util;

import app.util.TimeLeftFormatter;

/**
 * The TimeLeftFormatter under the name the team builder uses.
 */
public class TimeUtils {

    public static String getCountdown(String startTime) {
        return TimeLeftFormatter.formatTimeLeft(startTime);
    }
}
