// Stand-in for the payment-gateway SDK's StringRes constants (SDK not served): the app's R.string values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class StringRes {
    private StringRes() {}

    public static final int bank_name_hint = R.string.bank_name_hint;
    public static final int emailHint = R.string.email_hint;
    public static final int mobileHint = R.string.mobile_hint;
    public static final int nameHint = R.string.name_hint;
    public static final int proceed = R.string.proceed;
}
