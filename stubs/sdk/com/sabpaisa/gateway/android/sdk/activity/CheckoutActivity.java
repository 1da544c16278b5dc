// Stand-in for the payment-gateway SDK's checkout entry (SDK not served): only the session id its requests carry.
package com.sabpaisa.gateway.android.sdk.activity;

public class CheckoutActivity extends SabPaisaActivity {
    public static final class Companion {
        private Companion() {}

        public static String getRequestInfo() {
            return getCurrentWindowId();
        }
    }
}
