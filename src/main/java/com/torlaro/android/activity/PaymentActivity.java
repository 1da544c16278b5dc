/*
 * Lists the payment gateways the backend offers for a wallet top-up and carries the chosen one
 * through to crediting the wallet. onCreate reads the amount and promo code from the launching
 * intent, builds the list, registers this activity as the Cashfree checkout callback and requests
 * the gateway list, which onResponse2 turns into rows. Tapping a row calls createPaymentOrder; its
 * reply stores orderId and starts either a Paytm checksum request or a Cashfree drop checkout. A
 * verified Cashfree payment, or a return under the PhonePe request code, calls addCashToWallet,
 * which finishes with RESULT_OK when the backend answers status "200".
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.ProfileCardBinding;
import app.binding.RecyclerScreenBinding;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.model.PaymentMethod;
import app.model.UserSession;
import com.android.volley.VolleyError;
import com.android.volley.Response;
import payment.CashfreeManager;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.api.CFPaymentComponent;
import com.torlaro.android.R;
import com.phonepe.intent.sdk.api.PhonePe;
import com.phonepe.intent.sdk.api.PhonePeInitException;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentActivity extends AppCompatActivity
        implements CFCheckoutResponseCallback, WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {

    RecyclerScreenBinding binding;

    /**
     * Filled from the PhonePe SDK in onCreate; if getUpiApps throws it stays null, and no method
     * here reads it.
     */
    List upiApps;
    /**
     * amount and promoCode come from intent extras in onCreate; orderId is set from the
     * create-order reply and reused when a PhonePe result returns; transactionId is regenerated on
     * every createPaymentOrder call.
     */
    private String amount, promoCode, orderId, transactionId = "";
    /**
     * Shared by every onItemBind call and reset to null per row, so a URL that fails to parse
     * loads null instead of the previous row's icon.
     */
    private URI iconUri;


    private ListRecyclerAdapter adapter;
    /**
     * The same list is handed to the adapter, appended to by onResponse2 and read by index in
     * onItemBind, so all three must keep using this one instance.
     */
    private ArrayList paymentMethods = new ArrayList<>();
    /**
     * A return under this code in onActivityResult is treated as a finished PhonePe payment.
     */
    private static int phonePeRequestCode = 777;
    /**
     * A return under this code with non-null data closes this screen with RESULT_OK.
     */
    private final int resultRequestCode = 1003;

    /**
     * Posts only the user id; the reply comes back to this activity's own onResponse2, which
     * builds the gateway rows.
     */
    private void loadPaymentGateways() {
        String rawParams = "user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://app.example/webservices/get_pg_details.php", 1, rawParams, true, this).execute();
    }

    /**
     * Creates a backend order for the current amount, then branches on gatewayName: "PAYTM" (any
     * case) goes to startPaytmTransaction, and every other name reads response.order_token and
     * opens Cashfree checkout. packageName is sent as upi_package_name; the row click passes "".
     */
    private void createPaymentOrder(final String gatewayName, String packageName) {
        transactionId = AppUtils.generateOrderId();
        String userId = UserSession.getInstance().getUserId();
        String amount = this.amount;
        String userPhone = UserSession.getInstance().getPhone();
        String userEmailId = UserSession.getInstance().getEmail();
        // Concatenating with "" turns a missing extra into the text "null", so with no promocode
        // extra the request carries promocode=null.
        String promoCode = "" + this.promoCode;
        String upi_package_name = "" + packageName;
        // Only the email is percent-encoded with Uri.encode; the other values are joined into the
        // form body as they are.
        String rawParams = "user_id=" + userId + "&amount=" + amount +
                "&userPhone=" + userPhone + "&userEmailId=" + Uri.encode(userEmailId) + "&gateway_name=" + gatewayName +
                "&promocode=" + promoCode + "&upi_package_name="+upi_package_name+
                "&app_type=" + "WEBSITE_BUILD";
        WebServiceCaller paymentOrder = new WebServiceCaller(this, "https://app.example/webservices/wallet/create_payment_order.php", 1, rawParams, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject responseString, int questionCode) {
                try {
                    String status = responseString.getString("status");
                    String msg = responseString.getString("msg");
                    // Status is compared as text; any value other than "200" only shows msg in a
                    // long toast.
                    if (status.equalsIgnoreCase("200")) {
                        // Kept in the field so onActivityResult can credit the wallet against this
                        // same order after a PhonePe return.
                        orderId = responseString.getString("order_id");
                        if (gatewayName.equalsIgnoreCase("PAYTM")) {
                            startPaytmTransaction(orderId, PaymentActivity.this.amount);
                        } else {
                            // For non-Paytm gateways the order_token inside the nested response
                            // object becomes the Cashfree payment session id.
                            JsonObject jsonObject = responseString.getJsonObject("response");
                            String paymentOrderId = jsonObject.getString("order_token");
                            launchCashfreeCheckout(orderId, paymentOrderId);
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                }
            }
        });

        paymentOrder.execute();
    }

    /**
     * Tells the backend a payment succeeded so it credits the wallet: status is always sent as
     * SUCCESS with an empty message, and promocode comes from the field. The reply's msg is
     * toasted, and status "200" closes the screen with RESULT_OK carrying the launching intent
     * back.
     */
    private void addCashToWallet(String orderId, String txn_id, String amount, String payMode) {
        String txnId = "" + txn_id;
        String order_id = "" + orderId;
        String userId = UserSession.getInstance().getUserId();
        // "" + null yields "null", so a null amount is sent as the text "null" rather than
        // failing.
        amount = "" + amount;
        String from = "" + payMode;
        String message = "";
        String status = "SUCCESS";

        String rawPrams = "txn_id=" + txnId + "&order_id=" + order_id + "&user_id=" + userId + "&amount=" + amount
                + "&message=" + message + "&from=" + from + "&status=" + status + "&promocode=" + promoCode;
        new WebServiceCaller(this, "https://app.example/webservices/wallet/add_cash.php", 0, rawPrams,
                true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject responseString, int questionCode) {
                // Only a non-null reply delivered with questionCode 0 is handled; anything else is
                // silently ignored and the screen stays open.
                if (questionCode == 0 && responseString != null) {
                    try {
                        String msg = responseString.getString("msg");
                        String status = responseString.getString("status");
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                        if (status.equalsIgnoreCase("200")) {
                            Intent intent = getIntent();
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    } catch (Exception e) {
                        Log.e(">>>>>Exception", "" + e.getMessage());
                    }
                }
            }
        }).execute();
    }

    /**
     * The adapter is attached and the Cashfree callback registered before loadPaymentGateways
     * runs, so the reply always has an adapter to notify.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        amount = getIntent().getStringExtra("amount");
        promoCode = getIntent().getStringExtra("promocode");
        // Shows the rupee sign before the raw extra, e.g. amount "100" displays "₹ 100".
        binding.title.setText("\u20B9 " + amount);
        binding.icon.setOnClickListener(view -> {
            finish();
        });
        adapter = new ListRecyclerAdapter(paymentMethods, this,
                R.layout.profile_card, this, 1);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);

        // getUpiApps is called only after init; a PhonePeInitException is printed and leaves
        // upiApps null.
        PhonePe.init(this);
        try {
            upiApps = PhonePe.getUpiApps();
        } catch (PhonePeInitException e) {
            e.printStackTrace();
        }

        try {
            // Registers this activity so onPaymentVerify and onPaymentFailure receive the result
            // of any later doPayment call.
            CashfreeManager.getInstance().setCheckoutCallback(this);
        } catch (CFException e) {
            e.printStackTrace();
        }
        loadPaymentGateways();
    }

    /**
     * Handles only the gateway-list reply, since the other requests use their own callbacks. Each
     * pg_list entry becomes a PaymentMethod appended to paymentMethods without clearing, so every
     * reply adds to the rows already shown.
     */
    @Override
    public void onResponse2(JsonObject responseString, int questionCode) {
        if (responseString != null) {
            try {
                responseString.getString("msg");
                String status = responseString.getString("status");
                if (status.equalsIgnoreCase("200")) {
                    JsonArray details = responseString.getJsonArray("pg_list");
                    for (int i = 0; i < details.length(); i++) {
                        JsonObject jsonObject = details.getJsonObject(i);
                        int paymentId = jsonObject.getInt("payment_id");
                        String paymentType = jsonObject.getString("payment_type");
                        String paymentIcon = jsonObject.getString("payment_icon");
                        jsonObject.getString("environment_type");
                        String name = jsonObject.getString("name");
                        String gateway = jsonObject.getString("gateway_name");
                        jsonObject.getString("merchant_id");
                        jsonObject.getString("merchant_key");
                        String successRate = jsonObject.getString("success_rate");

                        // payment_id is read as an int and concatenated into a String, e.g. 5
                        // becomes "5".
                        PaymentMethod method = new PaymentMethod(gateway, name, paymentIcon, paymentType, successRate, paymentId + "");
                        paymentMethods.add(method);
                    }
                }
                // Runs even when status is not "200", so the list refreshes whatever was already
                // present.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                Log.e(">>>>>Exception", "" + e.getMessage());
            }
        }
    }

    @Override
    public void onItemBind(View view, List list, int pos, int type) {
        // Reads from the activity's paymentMethods by position rather than from the list argument.
        PaymentMethod method = (PaymentMethod) paymentMethods.get(pos);
        ProfileCardBinding binding = ProfileCardBinding.bind(view);
        binding.name.setText(method.getName());
        // The success rate is shown in the view named email.
        binding.email.setText(method.getSuccessRate());
        iconUri = null;
        try {
            // The icon address goes through URL then URI; either parse error is printed and
            // iconUri stays null.
            iconUri = new URL(method.getIconUrl()).toURI();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        // A null model makes Glide fall back to the avatar drawable.
        Glide.with(this).load(iconUri != null ? iconUri.toString() : null).error(R.drawable.avatar).placeholder(R.drawable.avatar).into(binding.avatar);
        binding.card.setOnClickListener(view1 -> {
            // Maps the gateway name case-insensitively: "cashfree" gives "CASHFREE", "paytm" gives
            // "PAYTM", and any other name, e.g. "upi", gives "PHONEPAY", which createPaymentOrder
            // then handles like a Cashfree order.
            String payType = method.getGatewayName().equalsIgnoreCase("CASHFREE") ? "CASHFREE" :
                    method.getGatewayName().equalsIgnoreCase("PAYTM") ? "PAYTM" : "PHONEPAY";
            createPaymentOrder(payType, "");
        });
    }

    /**
     * Stores a callback URL ending in the order id in the shared static AppConstants field, then
     * POSTs the form fields to the checksum endpoint through Volley (method 1 is POST). A success
     * is only logged; an error is logged and toasted.
     */
    void startPaytmTransaction(String orderId, String txnAmount) {
        AppConstants.paytmCallbackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;

        StringRequest stringRequest = new StringRequest(1, WebServiceCaller.backendUrl(AppConstants.checksumUrl),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppUtils.logDebug(">>>>>>>>", response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppUtils.logDebug(">>>>>>>>", error.toString());
                        Toast.makeText(PaymentActivity.this, "" + error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }) {
            // Form fields posted with the Paytm request
            @Override
            protected Map<String, String> getParams() {

                // Volley calls getParams when it builds the body, so orderId and txnAmount are
                // captured from this call's arguments.
                Map<String, String> paramMap = new HashMap<>();
                paramMap.put("INDUSTRY_TYPE_ID", "Retail109");

                paramMap.put("MID", "YOUR_PAYTM_MID");
                paramMap.put("ORDER_ID", orderId);
                // Customer id is "CUS" plus the user id, e.g. user 42 gives "CUS42".
                paramMap.put("CUST_ID", "CUS" + UserSession.getInstance().getUserId());
                paramMap.put("CHANNEL_ID", "WAP");
                paramMap.put("TXN_AMOUNT", txnAmount);
                paramMap.put("WEBSITE", "APPPROD");
                paramMap.put("CALLBACK_URL", AppConstants.paytmCallbackUrl);
                return paramMap;
            }
        };

        // A new request queue is created on each call.
        Volley.newRequestQueue(this).add(stringRequest);
    }

    /**
     * Builds a production CFSession from the order id and session token, limits drop checkout to
     * card, UPI, net banking and wallet, applies the theme colours and hands it to
     * CashfreeManager. Any exception, including a builder CFException, is only logged; the outcome
     * arrives later in onPaymentVerify or onPaymentFailure.
     */
    public void launchCashfreeCheckout(String orderID, String paymentSessionId) {
        Log.e(">>>>>>>>>orderID", "" + orderID);
        try {
            CFSession session = new CFSession.CFSessionBuilder()
                    .setEnvironment(CFSession.Environment.PRODUCTION)
                    .setPaymentSessionID(paymentSessionId)
                    .setOrderId(orderID)
                    .build();

            CFPaymentComponent component = new CFPaymentComponent.CFPaymentComponentBuilder()
                    .add(CFPaymentComponent.CFPaymentModes.CARD)
                    .add(CFPaymentComponent.CFPaymentModes.UPI)
                    .add(CFPaymentComponent.CFPaymentModes.NB)
                    .add(CFPaymentComponent.CFPaymentModes.WALLET)
                    .build();

            CFTheme theme = new CFTheme.CFThemeBuilder()
                    .setNavigationBarBackgroundColor("#2B0143")
                    .setNavigationBarTextColor("#ffffff")
                    .setButtonBackgroundColor("#2B0143")
                    .setButtonTextColor("#ffffff")
                    .setPrimaryTextColor("#000000")
                    .setSecondaryTextColor("#000000")
                    .build();

            CFDropCheckoutPayment drop = new CFDropCheckoutPayment.CFDropCheckoutPaymentBuilder()
                    .setSession(session)
                    .setCFUIPaymentModes(component)
                    .setCFNativeCheckoutUITheme(theme)
                    .build();

            CashfreeManager.getInstance().doPayment(this, drop);
        } catch (Exception e) {
            Log.e(">>>>>", "" + e.getMessage());
        }
    }

    @Override
    public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
        Log.e("onPaymentFailure ",cfErrorResponse.getMessage());
        Toast.makeText(this, ""+cfErrorResponse.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPaymentVerify(String orderId) {
        Log.e("onPaymentVerify", "verifyPayment triggered");
        addCashToWallet(orderId, "", amount, "CASHFREE");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == phonePeRequestCode) {
            addCashToWallet(orderId, "", amount, "PHONEPAY");
        }

        if (requestCode == resultRequestCode) {
            if (data != null) {
                Intent intent = getIntent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
