// Stand-in for the payment-gateway SDK's checkout base (SDK not served): closes the checkout with the outcome the billing side's transaction enquiry reports, unpaid unless a test marked the order paid there.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;

import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentStatusResponseModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import network.PaymentApi;
import network.RetrofitClients;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class GatewayActivity extends SabPaisaActivity {
    public static final int RESULT_PAID = 902;
    public static final int RESULT_UNPAID = 903;
    private boolean enquiring;

    /** The billing side's answer to "is this order paid?". */
    public interface PaidAnswer {
        void paid(boolean paid);
    }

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

    /** Asks the gateway how the order ended: paid only when the billing side reports it so. */
    public void checkTransactionStatus(PaymentDetailsModel details, GatewayActivity activity) {
        String amount = details != null && details.getRequestAmount() != null ? String.valueOf(details.getRequestAmount()) : null;
        activity.complete(details != null ? details.getClientTxnid() : null, amount);
    }

    /** Asks the billing side's transaction enquiry for the order's state; no answer counts as unpaid. */
    public void askPaid(String clientTxnId, PaidAnswer answer) {
        Retrofit retrofit = RetrofitClients.INSTANCE.getSecurePayRetrofit();
        if (clientTxnId == null || retrofit == null) {
            answer.paid(false);
            return;
        }
        retrofit.create(PaymentApi.class).getTransactionStatus(new PaymentStatusModel(clientTxnId))
                .enqueue(new Callback<PaymentStatusResponseModel>() {
                    @Override
                    public void onResponse(Call<PaymentStatusResponseModel> call, Response<PaymentStatusResponseModel> response) {
                        PaymentStatusResponseModel body = response.body();
                        answer.paid(body != null && clientTxnId.equals(body.getClientTxnId()) && "SUCCESS".equals(body.getStatus()));
                    }

                    @Override
                    public void onFailure(Call<PaymentStatusResponseModel> call, Throwable t) {
                        answer.paid(false);
                    }
                });
    }

    /** Closes the checkout once, with the order's state as the billing side reports it. */
    protected void complete(String clientTxnId, String amount) {
        if (enquiring) {
            return;
        }
        enquiring = true;
        askPaid(clientTxnId, paid -> {
            TransactionResponsesModel response = new TransactionResponsesModel();
            response.setClientTxnId(clientTxnId);
            response.setAmount(amount);
            response.setStatus(paid ? "SUCCESS" : "FAILED");
            response.setSabpaisaMessage(paid ? "Payment successful" : "Payment not completed");
            Intent data = new Intent().putExtra("TransactionResponsesModel", response);
            finishWithTransaction(this, paid ? RESULT_PAID : RESULT_UNPAID, data, response);
        });
    }
}
