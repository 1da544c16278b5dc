// Stand-in for the payment-gateway SDK's checkout screen (SDK not served): shows no payment modes and answers at once, unpaid unless a test marked the order paid.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.ArrayList;

import app.payment2.PaymentApi;
import app.payment2.PaymentApi2;

public class FinalCheckOutPageActivity extends GatewayActivity {
    public static ArrayList<CardTypeModel> cardTypes = new ArrayList<>();
    private static String amount = "0";
    private int selectedPaymode = -1;

    public static final class Companion {
        private Companion() {}

        public static String getAmount() {
            return amount;
        }
    }

    public static String getTotalAmount() {
        return amount;
    }

    public static ArrayList<CardTypeModel> getCardTypeList() {
        return cardTypes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String requested = getIntent().getStringExtra("amount");
        amount = requested != null ? requested : "0";
        complete(getIntent().getStringExtra("clienttransactionid"), requested);
    }

    public PaymentApi getPaymentApi() {
        return new ViewModelProvider(this).get(PaymentApi.class);
    }

    public PaymentApi getPaymentViewModel() {
        return getPaymentApi();
    }

    public PaymentApi getPaymentHelper() {
        return getPaymentApi();
    }

    public PaymentApi getApiService() {
        return getPaymentApi();
    }

    public PaymentApi2 paymentApi() {
        return new ViewModelProvider(this).get(PaymentApi2.class);
    }

    /** The stand-in shows no checkout page, so it has none of the page's views. */
    public ScrollView getScrollView() {
        return null;
    }

    public TextView getAmountTextView() {
        return null;
    }

    public TextView getAmountView() {
        return getAmountTextView();
    }

    public View getHeaderView() {
        return null;
    }

    public View getPayModeView() {
        return null;
    }

    /** A mode can be used when the gateway lists it as active. */
    public boolean isMappingAllowed(ActiveMapping mapping) {
        return mapping != null && mapping.getPaymode() != null && Boolean.TRUE.equals(mapping.getPaymode().getActive());
    }

    public boolean canUseMapping(ActiveMapping mapping) {
        return isMappingAllowed(mapping);
    }

    public boolean validatePayMode(ActiveMapping mapping) {
        return isMappingAllowed(mapping);
    }

    /** Opens the bank's page for the chosen mode. */
    public void openBankPage(String url, int paymodeId, ActiveMapping mapping) {
        setSelectedPaymode(paymodeId);
        startActivity(new Intent(this, WebViewActivity.class).putExtra("url", url)
                .putExtra("clienttransactionid", getIntent().getStringExtra("clienttransactionid")));
    }

    public void openBankUrl(String url, int paymodeId, ActiveMapping mapping) {
        openBankPage(url, paymodeId, mapping);
    }

    public void setSelectedPaymode(int paymodeId) {
        selectedPaymode = paymodeId;
    }

    public void resetPaymentSelection() {
        selectedPaymode = -1;
    }

    public void onCardNumberCleared() {
        resetPaymentSelection();
    }

    public void finishWithTransactionResult(FinalCheckOutPageActivity activity, int resultCode, Intent data, TransactionResponsesModel response) {
        finishWithTransaction(activity, resultCode, data, response);
    }
}
