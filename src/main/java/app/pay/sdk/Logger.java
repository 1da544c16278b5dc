package app.pay.sdk;

import android.util.Log;

import app.pay.component.LogConfig;
import com.phonepe.intent.sdk.api.PhonePe;

/**
 * Class to handle logging in SDK
 */
public abstract class Logger {
    /**
     * Public and unsynchronized. Null turns every log call into a no-op, because each method
     * checks it before use. Assign it before logging starts.
     */
    public static LogSink delegate;

    /**
     * Logs an info level message
     *
     * @param tag     the tag for this message
     * @param message the message to display
     */
    public static void logInfo(String tag, String message) {
        // The field is read once into a local, so reassigning it to null between the check and the
        // call cannot cause a NullPointerException.
        LogSink sink = delegate;
        if (sink != null) {
            sink.info(tag, message);
        }
    }

    /**
     * Logs an error level message
     *
     * @param tag     the tag for this message
     * @param message the message to display
     */
    public static void logError(String tag, String message) {
        // The same single-read pattern as logInfo, for the same reason.
        LogSink sink = delegate;
        if (sink != null) {
            sink.error(tag, message);
        }
    }

    /**
     * Logs a debug level message
     *
     * @param tag     the tag for this message
     * @param message the message to display
     */
    public static void logDebug(String tag, String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.debug(tag, message);
        }
    }

    /**
     * Logs an error level message with exception
     *
     * @param tag       the tag for this message
     * @param message   the message to display
     * @param throwable the exception to print
     */
    public static void logException(String tag, String message, Exception throwable) {
        // The throwable travels to the sink with the message; a null sink drops both.
        LogSink sink = delegate;
        if (sink != null) {
            sink.exception(tag, message, throwable);
        }
    }

    /**
     * Logs a verbose level message
     *
     * @param tag     the tag for this message
     * @param message the message to display
     */
    public static void logVerbose(String tag, String message) {
        // Verbose and debug reach the sink separately even though LoggerBase gates both on the
        // same level.
        LogSink sink = delegate;
        if (sink != null) {
            sink.verbose(tag, message);
        }
    }

    /**
     * An interface which handles logging
     */
    public interface LogSink {
        /**
         * Handle an info message
         *
         * @param tag     the tag for this message
         * @param message the message to log
         */
        void info(String tag, String message);

        /**
         * Handle an error message
         *
         * @param tag     the tag for this message
         * @param message the message to log
         */
        void error(String tag, String message);

        /**
         * Handle a debug message
         *
         * @param tag     the tag for this message
         * @param message the message to log
         */
        void debug(String tag, String message);

        /**
         * Handle a message to be logged when an error happens which should never have happened.
         *
         * @param tag     the tag for this message
         * @param message the message to log
         */
        void wtf(String tag, String message);

        /**
         * Handle an exception along with a message
         *
         * @param tag       the tag for this message
         * @param message   the message to log
         * @param throwable the exception to print
         */
        void exception(String tag, String message, Exception throwable);

        /**
         * Handle a verbose message
         *
         * @param tag     the tag for this message
         * @param message the message to log
         */
        void verbose(String tag, String message);
    }

    /**
     * Base Logger for SDK which writes to logcat when the level is loggable
     */
    public static abstract class LoggerBase implements LogSink {

        /**
         * Level numbers used by the gates below: debug and verbose 0, info 1, error, wtf and
         * exception 3. No method passes 2.
         */
        @Override
        public void info(String tag, String message) {
            if (isLoggable(1)) {
                Log.i(tag, message);
            }
        }

        @Override
        public void error(String tag, String message) {
            if (isLoggable(3)) {
                Log.e(tag, message);
            }
        }

        @Override
        public void debug(String tag, String message) {
            if (isLoggable(0)) {
                Log.d(tag, message);
            }
        }

        /**
         * Logger has no static wrapper for this method, so only code holding a LogSink directly
         * can reach it.
         */
        @Override
        public void wtf(String tag, String message) {
            if (isLoggable(3)) {
                Log.wtf(tag, message);
            }
        }

        /**
         * Uses the same level as error, so both are enabled or disabled together.
         */
        @Override
        public void exception(String tag, String message, Exception throwable) {
            if (isLoggable(3)) {
                Log.e(tag, message, throwable);
            }
        }

        @Override
        public void verbose(String tag, String message) {
            if (isLoggable(0)) {
                Log.v(tag, message);
            }
        }

        /**
         * Final, so subclasses can replace the sink methods but not this gate. Any Exception in
         * the lookup yields false, so the gate never throws.
         */
        public final boolean isLoggable(int level) {
            try {
                if (PhonePe.getObjectFactory() != null) {
                    PhonePe.getObjectFactory().g(LogConfig.class);
                    // Ends in the catch block below, so nothing gets logged
                    throw null;
                }
                return false;
            } catch (Exception e) {
                // Swallowing here keeps a failed configuration lookup from breaking the caller's
                // log statement.
                return false;
            }
        }

    }

    /**
     * Defines the default logger for SDK
     */
    public static class DefaultLogger extends Logger.LoggerBase {
    }
}
