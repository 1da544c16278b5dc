// Stand-in for the payment-gateway SDK's payer-details screen (SDK not served): hands the filled details on to the checkout.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;
import android.view.View;

import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;

public class CheckoutPaymentInformationActivity extends SabPaisaActivity {
    private View formView;

    public void initUI(View view) {
        formView = view;
    }

    public void onPaymentInfoViewCreated() {
        if (formView != null) {
            formView.setVisibility(View.VISIBLE);
        }
    }

    public void submitPaymentDetails(PaymentDetailsModel details) {
        Intent intent = new Intent(this, FinalCheckOutPageActivity.class);
        if (details != null) {
            intent.putExtra("clienttransactionid", details.getClientTxnid());
            intent.putExtra("amount", String.valueOf(details.getRequestAmount()));
        }
        startActivity(intent);
        finish();
    }
}
