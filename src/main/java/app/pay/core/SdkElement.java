package app.pay.core;

/**
 * Marks a part of the UPI payment SDK that its object factory hands out.
 */
public interface SdkElement {
}
