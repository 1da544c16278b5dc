// Stand-in for the payment-gateway SDK's checkout base (SDK not served): closes the checkout with its outcome, unpaid unless a test marked the order paid.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;

import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

public class GatewayActivity extends SabPaisaActivity {
    public static final int RESULT_PAID = 902;
    public static final int RESULT_UNPAID = 903;

    public void showProgressDialog() {
        showLoader();
    }

    public void hideProgressDialog() {
        hideLoader();
    }

    public void showErrorDialog(String title, String message, Boolean cancelable) {
        showAlertDialog(title, message, cancelable);
    }

    public int failureResultCode() {
        return RESULT_UNPAID;
    }

    public void finishWithTransaction(GatewayActivity activity, int resultCode, Intent data, TransactionResponsesModel response) {
        activity.setResult(resultCode, data);
        IPaymentSuccessCallBack<TransactionResponsesModel> callback = SabPaisaGateway.getResultCallback();
        if (callback != null) {
            if (resultCode == RESULT_PAID && "SUCCESS".equals(response.getStatus())) {
                callback.onPaymentSuccess(response);
            } else {
                callback.onPaymentFail(response);
            }
        }
        activity.finish();
    }

    public void finishWithResult(GatewayActivity activity, int resultCode, Intent data) {
        TransactionResponsesModel response = new TransactionResponsesModel();
        response.setStatus("FAILED");
        response.setSabpaisaMessage("Payment failed");
        finishWithTransaction(activity, resultCode, data, response);
    }

    /** Asks the gateway how the order ended: paid only when a test marked it so. */
    public void checkTransactionStatus(PaymentDetailsModel details, GatewayActivity activity) {
        String amount = details != null && details.getRequestAmount() != null ? String.valueOf(details.getRequestAmount()) : null;
        activity.complete(details != null ? details.getClientTxnid() : null, amount);
    }

    protected void complete(String clientTxnId, String amount) {
        boolean paid = SabPaisaGateway.isPaid(clientTxnId);
        TransactionResponsesModel response = new TransactionResponsesModel();
        response.setClientTxnId(clientTxnId);
        response.setAmount(amount);
        response.setStatus(paid ? "SUCCESS" : "FAILED");
        response.setSabpaisaMessage(paid ? "Payment successful" : "Payment not completed");
        Intent data = new Intent().putExtra("TransactionResponsesModel", response);
        finishWithTransaction(this, paid ? RESULT_PAID : RESULT_UNPAID, data, response);
    }
}
