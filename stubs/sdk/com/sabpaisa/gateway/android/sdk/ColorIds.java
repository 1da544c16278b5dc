// Stand-in for the payment-gateway SDK's ColorIds constants (SDK not served): the app's R.color values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class ColorIds {
    private ColorIds() {}

    public static final int donation_selected_text = R.color.donation_selected_text;
    public static final int donation_unselected_text = R.color.donation_unselected_text;
    public static final int logoBackground = R.color.logo_background;
}
