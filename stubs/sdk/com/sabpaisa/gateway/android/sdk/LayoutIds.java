// Stand-in for the payment-gateway SDK's LayoutIds constants (SDK not served): the app's R.layout values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class LayoutIds {
    private LayoutIds() {}

    public static final int fragmentPaymentInfo = R.layout.fragment_payment_info;
    public static final int fragmentVpa = R.layout.fragment_vpa;
    public static final int fragment_net_banking = R.layout.fragment_net_banking;
    public static final int fragment_payment_method = R.layout.fragment_payment_method;
    public static final int fragment_payment_mode = R.layout.fragment_payment_mode;
    public static final int fragment_upi = R.layout.fragment_upi;
    public static final int list_view_cardtype = R.layout.list_view_cardtype;
    public static final int list_view_cash = R.layout.list_view_cash;
    public static final int list_view_donation = R.layout.list_view_donation;
    public static final int list_view_netbanking = R.layout.list_view_netbanking;
    public static final int list_view_wallet = R.layout.list_view_wallet;
}
