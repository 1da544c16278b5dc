// Stand-in for the payment-gateway SDK's settings (SDK not served): the switch to the app's own TLS client, off.
package com.sabpaisa.gateway.android.sdk;

public final class SdkSettings {
    private SdkSettings() {}

    public static boolean useInsecureClient = false;
}
