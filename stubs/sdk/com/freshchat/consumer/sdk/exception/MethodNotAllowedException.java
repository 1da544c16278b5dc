// Stand-in for the Freshchat SDK's MethodNotAllowedException (the SDK is not on Maven Central).
package com.freshchat.consumer.sdk.exception;

public class MethodNotAllowedException extends Exception {

    public MethodNotAllowedException(String message) {
        super(message);
    }
}
