// Stand-in for the payment-gateway SDK's IdRes constants (SDK not served): the app's R.id values its screens use.
package com.sabpaisa.gateway.android.sdk;

public final class IdRes {
    private IdRes() {}

    public static final int amountDisplay = R.id.amountDisplay;
    public static final int amountText = R.id.amountText;
    public static final int amountValue = R.id.amountValue;
    public static final int arrow_icon = R.id.arrow_icon;
    public static final int back_button = R.id.back_button;
    public static final int bank_icon = R.id.bank_icon;
    public static final int bank_list = R.id.bank_list;
    public static final int bank_name = R.id.bank_name;
    public static final int bank_name_text = R.id.bank_name_text;
    public static final int btn_cancel = R.id.btn_cancel;
    public static final int btn_proceed = R.id.btn_proceed;
    public static final int button = R.id.button;
    public static final int cancelButton = R.id.cancelButton;
    public static final int card_type_selection = R.id.card_type_selection;
    public static final int cash_mode_icon = R.id.cash_mode_icon;
    public static final int cash_mode_name = R.id.cash_mode_name;
    public static final int clientCode = R.id.clientCode;
    public static final int clientLogo = R.id.clientLogo;
    public static final int clientName = R.id.clientName;
    public static final int collapsedLabel = R.id.collapsedLabel;
    public static final int donation_text = R.id.donation_text;
    public static final int donation_toggle_image = R.id.donation_toggle_image;
    public static final int et_search_bank = R.id.et_search_bank;
    public static final int expandArrow = R.id.expandArrow;
    public static final int expandedLabel = R.id.expandedLabel;
    public static final int expandedPanel = R.id.expandedPanel;
    public static final int footerText = R.id.footerText;
    public static final int ib_clear = R.id.ib_clear;
    public static final int id_back = R.id.id_back;
    public static final int loading_animation = R.id.loading_animation;
    public static final int loading_layout = R.id.loading_layout;
    public static final int mode_list = R.id.mode_list;
    public static final int mode_title = R.id.mode_title;
    public static final int payButton = R.id.payButton;
    public static final int pay_button = R.id.pay_button;
    public static final int payerEmail = R.id.payerEmail;
    public static final int payerMobile = R.id.payerMobile;
    public static final int payerName = R.id.payerName;
    public static final int performance_layout = R.id.performance_layout;
    public static final int proceedButton = R.id.proceedButton;
    public static final int proceed_button = R.id.proceed_button;
    public static final int radio_selection = R.id.radio_selection;
    public static final int recycler_view = R.id.recycler_view;
    public static final int rv_banks = R.id.rv_banks;
    public static final int secondaryArrow = R.id.secondaryArrow;
    public static final int secondaryLabel = R.id.secondaryLabel;
    public static final int secondaryPanel = R.id.secondaryPanel;
    public static final int secondaryTitle = R.id.secondaryTitle;
    public static final int seperator = R.id.seperator;
    public static final int statusImage = R.id.statusImage;
    public static final int statusText = R.id.statusText;
    public static final int status_text = R.id.status_text;
    public static final int summary_card = R.id.summary_card;
    public static final int timer_text = R.id.timer_text;
    public static final int title = R.id.title;
    public static final int upi_app_recycler = R.id.upi_app_recycler;
    public static final int vpaIcon = R.id.vpaIcon;
    public static final int vpaInput = R.id.vpaInput;
    public static final int wallet_icon = R.id.wallet_icon;
    public static final int wallet_name = R.id.wallet_name;
}
