// Stand-in for the Cashfree SDK's CFException (not on Maven Central).
package com.cashfree.pg.core.api.exception;

public class CFException extends Exception {

    public CFException(String message) {
        super(message);
    }
}
