package app.pay.sdk;

import app.pay.core.SdkElement;

/**
 * Holds the log levels
 */
public abstract class LogLevelHolder implements SdkElement {

    /**
     * Log levels
     */
    public enum LogLevel {
        /**
         * Two constants in declaration order, so HIGH has ordinal 0 and LOW 1.
         */
        HIGH, LOW
    }
}
