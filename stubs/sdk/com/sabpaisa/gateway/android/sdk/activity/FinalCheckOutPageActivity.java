// Stand-in for the payment-gateway SDK's checkout screen (SDK not served): a plain page with the amount, the pay modes the gateway lists for the order and one container holding the app's fragment for the chosen mode; leaving it reports the order as the billing side's transaction enquiry answers: unpaid unless a test marked it paid there.
package com.sabpaisa.gateway.android.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.sabpaisa.gateway.android.sdk.IdRes;
import com.sabpaisa.gateway.android.sdk.R;
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping;
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel;
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.payment.ui.CardPaymentFragment;
import app.payment.ui.PaymentBankFragment;
import app.payment.ui.PaymentFragment;
import app.payment.ui.UpiAppFragment;
import app.payment.ui.VpaPaymentFragment;
import app.payment2.PaymentApi;
import app.payment2.PaymentApi2;
import network.RetrofitClients;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinalCheckOutPageActivity extends GatewayActivity {
    private static final int BANK_PAGE = 1;
    public static ArrayList<CardTypeModel> cardTypes = new ArrayList<>();
    private static String amount = "0";
    private int selectedPaymode = -1;
    private PaymentDetailsModel details;
    private ScrollView scrollView;
    private TextView amountView;
    private GridLayout payModeView;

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
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);
        TextView label = new TextView(this);
        label.setText("Amount to pay (INR)");
        amountView = new TextView(this);
        amountView.setId(IdRes.amountValue);
        amountView.setTextSize(24);
        amountView.setText(amount);
        payModeView = new GridLayout(this);
        payModeView.setId(IdRes.mode_list);
        payModeView.setColumnCount(3);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragment_container);
        page.addView(label);
        page.addView(amountView);
        page.addView(payModeView);
        page.addView(container);
        scrollView = new ScrollView(this);
        scrollView.addView(page);
        setContentView(scrollView);
        // the gateway's clients are made afresh for each checkout
        RetrofitClients.INSTANCE.clearCachedClients();
        RetrofitClients.INSTANCE.getSecurePayRetrofit().create(network.PaymentApi.class)
                .getPaymodeDetails(Collections.singletonMap("clientTxnId", getIntent().getStringExtra("clienttransactionid")))
                .enqueue(new Callback<PaymentDetailsModel>() {
                    @Override
                    public void onResponse(Call<PaymentDetailsModel> call, Response<PaymentDetailsModel> response) {
                        showPayModes(response.body());
                    }

                    @Override
                    public void onFailure(Call<PaymentDetailsModel> call, Throwable t) {
                        handleFailure(FinalCheckOutPageActivity.this, t);
                    }
                });
    }

    /** One button for each pay mode among the order's active mappings; a button shows that mode's fragment. */
    private void showPayModes(PaymentDetailsModel model) {
        details = model;
        Set<String> modes = new LinkedHashSet<>();
        for (ActiveMapping mapping : model == null || model.getActiveMapping() == null ? new ArrayList<ActiveMapping>() : model.getActiveMapping()) {
            int id = isMappingAllowed(mapping) ? mapping.getPaymode().getPaymodeId() : -1;
            if (id == 1 || id == 2 || id == 12 || id == 14) {
                modes.add("Card");
            } else if (id == 3) {
                modes.add("Net Banking");
            } else if (id == 6) {
                modes.add("UPI Apps");
                modes.add("UPI ID");
            } else if (id == 8) {
                modes.add("QR");
            }
        }
        if (modes.isEmpty()) {
            showAlertDialog("Error", "No payment mode is available for this order", false);
        }
        for (String mode : modes) {
            Button button = new Button(this);
            button.setText(mode);
            button.setOnClickListener(v -> showPayMode(mode));
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            payModeView.addView(button, params);
        }
    }

    private void showPayMode(String mode) {
        Fragment fragment;
        if (mode.equals("Card")) {
            fragment = CardPaymentFragment.Companion.newInstance(details);
        } else if (mode.equals("Net Banking")) {
            fragment = PaymentBankFragment.FragmentFactory.newInstance(details);
        } else if (mode.equals("UPI Apps")) {
            fragment = UpiAppFragment.Companion.newInstance(details);
        } else if (mode.equals("UPI ID")) {
            fragment = VpaPaymentFragment.Companion.newInstance(details);
        } else {
            fragment = PaymentFragment.Companion.newInstance(details);
        }
        resetPaymentSelection();
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, mode).commit();
    }

    /** Leaving the checkout: the gateway reports how the order ended. */
    @Override
    public void onBackPressed() {
        complete(getIntent().getStringExtra("clienttransactionid"), amount);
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

    public ScrollView getScrollView() {
        return scrollView;
    }

    public TextView getAmountTextView() {
        return amountView;
    }

    public TextView getAmountView() {
        return getAmountTextView();
    }

    public View getHeaderView() {
        return amountView;
    }

    public View getPayModeView() {
        return payModeView;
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

    /** Opens the bank's page for the chosen mode; the checkout closes once that page reports an outcome. */
    public void openBankPage(String url, int paymodeId, ActiveMapping mapping) {
        setSelectedPaymode(paymodeId);
        startActivityForResult(new Intent(this, WebViewActivity.class).putExtra("url", url)
                .putExtra("clienttransactionid", getIntent().getStringExtra("clienttransactionid")), BANK_PAGE);
    }

    public void openBankUrl(String url, int paymodeId, ActiveMapping mapping) {
        openBankPage(url, paymodeId, mapping);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BANK_PAGE && (resultCode == RESULT_PAID || resultCode == RESULT_UNPAID)) {
            setResult(resultCode, data);
            finish();
        }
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
