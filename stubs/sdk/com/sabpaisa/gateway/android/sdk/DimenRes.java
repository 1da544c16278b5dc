// Stand-in for the payment-gateway SDK's DimenRes constants (SDK not served): the app's R.dimen values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class DimenRes {
    private DimenRes() {}

    public static final int bank_item_height = R.dimen.bank_item_height;
    public static final int fieldPadding = R.dimen.edit_text_padding;
}
