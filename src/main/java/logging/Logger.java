/*
 * Single shared logger that writes error lines to Android's log.
 */
package logging;

import android.util.Log;

/**
 * Logger of the payment events.
 */
public final class Logger {
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void error(String tag, String message) {
        // String.valueOf logs a null message as "null".
        Log.e(tag, String.valueOf(message));
    }
}
