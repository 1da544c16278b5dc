// Stand-in for the payment-gateway SDK's base screen (SDK not served): the app's dialogs for progress and messages, and the encrypt/decrypt calls its payment screens make.
package com.sabpaisa.gateway.android.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sabpaisa.gateway.android.sdk.models.EncryptModel;
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.Locale;
import java.util.UUID;

import app.payment.dialog.CardTypeDialog;
import app.payment.dialog.LoadingDialog;
import app.payment.dialog.MessageDialog;
import callbacks.CardInfoListener;
import callbacks.PaymentCallback;
import network.PaymentApi;
import network.RetrofitClients;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SabPaisaActivity extends AppCompatActivity {
    private static final String WINDOW_ID = UUID.randomUUID().toString();
    private LoadingDialog loading;

    /** Identifies this checkout session in each payment request. */
    public static String getCurrentWindowId() {
        return WINDOW_ID;
    }

    public static String getDeviceDetails() {
        return WINDOW_ID;
    }

    public static String getSessionToken() {
        return WINDOW_ID;
    }

    public void encryptData(EncryptModel model, PaymentCallback<? super EncryptModelResponse> callback) {
        send(service().encryptData(model), callback);
    }

    public void decryptData(EncryptModel model, PaymentCallback<? super EncryptModelResponse> callback) {
        send(service().decryptData(model), callback);
    }

    /** Opens the gateway's encrypted answer. */
    public void sendEncryptRequest(EncryptModel model, PaymentCallback<? super EncryptModelResponse> callback) {
        decryptData(model, callback);
    }

    public void encryptCardDetails(EncryptModel model, PaymentCallback<? super EncryptModelResponse> callback) {
        encryptData(model, callback);
    }

    private static PaymentApi service() {
        return RetrofitClients.INSTANCE.getSecurePayRetrofit().create(PaymentApi.class);
    }

    private static void send(Call<EncryptModelResponse> call, final PaymentCallback<? super EncryptModelResponse> callback) {
        call.enqueue(new Callback<EncryptModelResponse>() {
            @Override
            public void onResponse(Call<EncryptModelResponse> c, Response<EncryptModelResponse> response) {
                if (response.body() != null) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError("", null);
                }
            }

            @Override
            public void onFailure(Call<EncryptModelResponse> c, Throwable t) {
                callback.onError(t.getMessage(), t);
            }
        });
    }

    public void showAlertDialog(String title, String message, Boolean cancelable) {
        MessageDialog dialog = MessageDialog.Companion.create(() -> { }, title, message, Boolean.TRUE.equals(cancelable));
        dialog.setCancelable(Boolean.TRUE.equals(cancelable));
        getSupportFragmentManager().beginTransaction().add(dialog, "message").commitAllowingStateLoss();
    }

    public void showAlert(String title, String message, Boolean cancelable) {
        showAlertDialog(title, message, cancelable);
    }

    public void handleError(Activity activity, Throwable throwable) {
        String message = throwable.getMessage();
        showAlertDialog("Error", message != null ? message : "Something Went Wrong. Please Try Again.", false);
    }

    public void showError(Activity activity, Throwable throwable) {
        handleError(activity, throwable);
    }

    public void handleFailure(Activity activity, Throwable throwable) {
        handleError(activity, throwable);
    }

    public void showErrorMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showLoader() {
        if (loading == null) {
            loading = LoadingDialog.Companion.create("Please wait...");
            loading.setCancelable(false);
            getSupportFragmentManager().beginTransaction().add(loading, "loading").commitAllowingStateLoss();
        }
    }

    public void hideLoader() {
        if (loading != null) {
            getSupportFragmentManager().beginTransaction().remove(loading).commitAllowingStateLoss();
            loading = null;
        }
    }

    public void showProgress() {
        showLoader();
    }

    public void hideProgress() {
        hideLoader();
    }

    public void showLoading() {
        showLoader();
    }

    public void hideLoading() {
        hideLoader();
    }

    /** The payment failed: the checkout closes with the failure code. */
    public void showFailureScreen(Activity activity, PaymentDetailsModel details, TransactionResponsesModel response) {
        if (activity instanceof GatewayActivity) {
            ((GatewayActivity) activity).finishWithResult((GatewayActivity) activity, GatewayActivity.RESULT_UNPAID, null);
        } else {
            activity.setResult(GatewayActivity.RESULT_UNPAID);
            activity.finish();
        }
    }

    public void openFailureScreen(Activity activity, PaymentDetailsModel details, TransactionResponsesModel response) {
        showFailureScreen(activity, details, response);
    }

    public void closeSoftInputKeyboard(EditText field) {
        if (field != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    public String formatTimeUnit(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public void showHelp() {
        showAlertDialog("CVV", "The 3 or 4 digit number printed on the back of your card.", true);
    }

    public void showCardTypeSelection(String cardNumber, final CardInfoListener listener) {
        CardTypeDialog.Companion.create(cardNumber, listener::onCardInfoSelected)
                .show(getSupportFragmentManager(), "card_type");
    }
}
