// Stand-in for the payment-gateway SDK's DrawableIds constants (SDK not served): the app's R.drawable values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class DrawableIds {
    private DrawableIds() {}

    public static final int bhim = R.drawable.ic_bhim;
    public static final int card_type_default = R.drawable.card_type_default;
    public static final int card_type_selected = R.drawable.card_type_selected;
    public static final int card_type_unselected = R.drawable.card_type_unselected;
    public static final int cash_selected = R.drawable.cash_selected;
    public static final int cash_unselected = R.drawable.cash_unselected;
    public static final int defaultBackground = R.drawable.bg_edit_text_normal;
    public static final int errorBackground = R.drawable.bg_edit_text_error;
    public static final int google_pay = R.drawable.ic_google_pay;
    public static final int imps_selected = R.drawable.imps_selected;
    public static final int imps_unselected = R.drawable.imps_unselected;
    public static final int neft_selected = R.drawable.neft_selected;
    public static final int neft_unselected = R.drawable.neft_unselected;
    public static final int paytm = R.drawable.ic_paytm;
    public static final int phonepe = R.drawable.ic_phonepe;
    public static final int rtgs_selected = R.drawable.rtgs_selected;
    public static final int rtgs_unselected = R.drawable.rtgs_unselected;
}
