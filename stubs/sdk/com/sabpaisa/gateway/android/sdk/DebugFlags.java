// Stand-in for the payment-gateway SDK's debug flag (SDK not served): logging off.
package com.sabpaisa.gateway.android.sdk;

public final class DebugFlags {
    private DebugFlags() {}

    public static boolean enabled = false;
}
