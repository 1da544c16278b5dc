package app.pay.component;

import app.pay.core.SdkElement;

/**
 * The part of the UPI payment SDK that starts it, looked up through its object factory.
 */
public interface StartupComponent extends SdkElement {
}
