// Stand-in for the payment-gateway SDK's bank-page screen (SDK not served): shows the bank's page and closes with the gateway's answer, paid only for an order the billing side's transaction enquiry reports paid.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import app.payment.PaymentUtils;

public class WebViewActivity extends GatewayActivity {
    private TransactionResponsesModel transactionResponse;
    private final PaymentDetailsModel details = new PaymentDetailsModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        details.setClientTxnid(getIntent().getStringExtra("clienttransactionid"));
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (url.contains(SabPaisaGateway.getCallbackUrl())) {
                    PaymentUtils.INSTANCE.handleWebViewResponse(url, WebViewActivity.this, details, (encData, key, iv) -> { });
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void updateTransactionResponse(TransactionResponsesModel response) {
        transactionResponse = response;
    }

    public TransactionResponsesModel currentTransactionResponse() {
        return transactionResponse;
    }

    /** Until the billing side confirms the order, the page's answer counts as unpaid. */
    public void onResponseReceived() {
        setResult(RESULT_UNPAID, new Intent().putExtra("TransactionResponsesModel", transactionResponse));
    }

    public void onTransactionSuccess() {
        askPaid(details.getClientTxnid(), paid -> {
            if (paid) {
                finishWithTransaction(this, RESULT_PAID, new Intent().putExtra("TransactionResponsesModel", transactionResponse), transactionResponse);
            } else {
                onTransactionFailed();
            }
        });
    }

    public void onTransactionFailed() {
        finishWithResult(this, failureResultCode(), null);
    }
}
