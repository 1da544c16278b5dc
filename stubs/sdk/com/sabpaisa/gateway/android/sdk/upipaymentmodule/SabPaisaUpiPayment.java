// Stand-in for the payment-gateway SDK's UPI-app hand-off (SDK not served): opens the chosen UPI app; its outcome is then asked of the checkout.
package com.sabpaisa.gateway.android.sdk.upipaymentmodule;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import model.UpiApp;
import upi.UpiPaymentCallback;

public class SabPaisaUpiPayment {
    private final Builder builder;
    private UpiPaymentCallback listener;

    private SabPaisaUpiPayment(Builder builder) {
        this.builder = builder;
    }

    public void setPaymentStatusListener(UpiPaymentCallback listener) {
        this.listener = listener;
    }

    /** Opens url (the gateway's UPI intent) in the chosen app, or in any UPI app when none was chosen or chooser is set. */
    public void startPayment(boolean chooser, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!chooser && builder.upiApp != null) {
            intent.setPackage(builder.upiApp.getPackageName());
        }
        builder.activity.startActivity(chooser ? Intent.createChooser(intent, builder.description) : intent);
        if (listener != null) {
            listener.onAppLaunched();
        }
    }

    public static class Builder {
        private final Activity activity;
        private UpiApp upiApp;
        private String payeeVpa;
        private String payeeName;
        private String paymentMode;
        private String transactionRefId;
        private String description;
        private String amount;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setUpiApp(UpiApp upiApp) {
            this.upiApp = upiApp;
            return this;
        }

        public Builder setPayeeVpa(String payeeVpa) {
            this.payeeVpa = payeeVpa;
            return this;
        }

        public Builder setPayeeName(String payeeName) {
            this.payeeName = payeeName;
            return this;
        }

        public Builder setPaymentMode(String paymentMode) {
            this.paymentMode = paymentMode;
            return this;
        }

        public Builder setTransactionRefId(String transactionRefId) {
            this.transactionRefId = transactionRefId;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public SabPaisaUpiPayment build() {
            return new SabPaisaUpiPayment(this);
        }
    }
}
