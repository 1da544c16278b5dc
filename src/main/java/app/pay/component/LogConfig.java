package app.pay.component;

import app.pay.core.SdkElement;

/**
 * Logging settings of the UPI payment SDK, looked up through its object factory.
 */
public interface LogConfig extends SdkElement {
}
