// Stand-in for the PhonePe SDK's PhonePeInitException (the SDK is not on Maven Central).
package com.phonepe.intent.sdk.api;

public class PhonePeInitException extends Exception {

    public PhonePeInitException(String message) {
        super(message);
    }
}
