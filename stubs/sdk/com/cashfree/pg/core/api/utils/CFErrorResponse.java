// Stand-in for the Cashfree SDK's CFErrorResponse (not on Maven Central): why a payment did not go through.
package com.cashfree.pg.core.api.utils;

public class CFErrorResponse {

    private final String message;

    public CFErrorResponse(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
