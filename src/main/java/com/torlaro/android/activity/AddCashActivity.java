/*
 * Runs a wallet top-up screen. It reads an optional requested amount from the launching intent,
 * shows preset amount chips and promo code cards in two lists bound through the single onItemBind
 * callback, and recomputes a fee breakdown whenever the amount field changes. Each onResume
 * fetches promo codes and wallet settings, including the payment option, under request id 2. The
 * action button creates a backend payment order, then either opens a manual QR payment screen or
 * starts the SabPaisa gateway; a gateway success is posted to add_cash. The text watchers, chip
 * clicks and promo clicks coordinate through the shared fields amount, promoCode, amountSelected
 * and keyboardOpen.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.RecyclerScreenBinding2;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.model.ApiResult;
import app.model.Toggle;
import app.model.UserSession;
import app.util.AppUtils;
import app.util.KeyboardVisibilityDetector;
import app.util.WebServiceCaller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.interfaces.IPaymentSuccessCallBack;
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the response callback for its own settings request, the binder for both recycler lists
 * and the receiver of SabPaisa success and failure results.
 */
public class AddCashActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener, IPaymentSuccessCallBack<TransactionResponsesModel> {
    private final String tag = "MyWalletActivity";
    RecyclerScreenBinding2 binding;
    Dialog permissionDialog = null;
    /**
     * Request code for the manual payment screen; onActivityResult matches the literal 10001, so
     * the two values must stay equal.
     */
    private final int paymentRequestCode = 10001;
    private int tempIndex = 0;
    private Drawable paymentButtonBackground;
    /**
     * Whole rupees last parsed from the amount field, or 0 when the field is empty or not an
     * integer; promo minimums are checked against it.
     */
    private int amount = 0;
    private ListRecyclerAdapter promoAdapter;
    AlertDialog alertDialog = null;
    private String source = "";
    /**
     * Code of the applied promo, or an empty string when none is applied; it is sent with both the
     * order and the add_cash request.
     */
    private String promoCode = "";
    /**
     * Holds ApiResult items, one per offer: message is the code, email the description, token the
     * end date, title the minimum amount, and the success flag marks the applied card.
     */
    private List promoCodes = new ArrayList<>();
    /**
     * Toggle items built from presetAmounts; the click handler in onItemBind keeps at most one of
     * them enabled.
     */
    private List amountOptions = new ArrayList<>();
    private String[] presetAmounts = {"100", "500","1000"};
    private ListRecyclerAdapter amountAdapter;
    /**
     * Set when a chip is tapped, so that later typing in the field can clear that chip's
     * highlight.
     */
    private boolean amountSelected = false;
    private boolean keyboardOpen = false;
    private String deviceId = "";
    private String orderId = "";
    /**
     * Filled from the settings response; "MANUAL" in any letter case selects the manual gateway,
     * and any other value, including the empty default before settings arrive, selects SABPAISA.
     */
    String paymentOption = "";
    private String terms;
    boolean termsExpanded = false;
    public static boolean aadharVerified;
    JsonArray stateList;

    private int locationRequestCode = 1001;
    private boolean loaded = false;
    private Location location = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10001:
                setResult(Activity.RESULT_OK, getIntent());
                finish();
                break;
            case 1001:
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                }
                break;
            case 1005:
                if (!isLocationEnabled()) {
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecyclerScreenBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.label9.setText("₹ " + UserSession.getInstance().getTotalBalance());
        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            // A missing extras bundle throws NullPointerException and a non-numeric string throws
            // NumberFormatException; both paths reset amount to 0 and source to an empty string.
            Object requested = getIntent().getExtras().get("amount");
            double avh = requested instanceof Number ? ((Number) requested).doubleValue() : Double.parseDouble(String.valueOf(requested));
            // Rounds up and floors at 1: an extra of 249.3 gives 250, while 0 or a negative value
            // gives 1.
            amount = (int) Math.max(1L, (long) Math.ceil(avh));
            binding.secondInput.setText(amount + "");
            source = getIntent().getExtras().getString("from");
        } catch (NullPointerException | NumberFormatException e) {
            amount = 0;
            source = "";
        }

        // One unselected chip per preset, in array order, so chip positions match presetAmounts
        // indexes.
        for (int x = 0; x < presetAmounts.length; x++) {
            Toggle as = new Toggle(presetAmounts[x], false);
            amountOptions.add(as);
        }

        binding.label7.setText(Html.fromHtml("<u>Promocode T&amp;C</u>"));

        LinearLayoutManager horizontalLayoutManager =
                new LinearLayoutManager(
                        this,
                        LinearLayoutManager.HORIZONTAL,
                        false);

        // gridRecycler holds the horizontal promo list, while listRecycler holds the three-column
        // grid of amount chips.
        binding.gridRecycler.setLayoutManager(horizontalLayoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.listRecycler.setLayoutManager(gridLayoutManager);


        // The trailing style argument is handed back to onItemBind: 1 selects the promo card
        // branch and 0 the chip branch.
        promoAdapter = new ListRecyclerAdapter(promoCodes, this, R.layout.layout_gift_card2_item, this, 1);
        binding.gridRecycler.setAdapter(promoAdapter);
        ViewCompat.setNestedScrollingEnabled(binding.gridRecycler, false);


        amountAdapter = new ListRecyclerAdapter(amountOptions, this, R.layout.amount_item_layout, this, 0);
        binding.listRecycler.setAdapter(amountAdapter);

        // Starts the button with a grey tint and disabled; the first text change then retints it
        // based on whether the field is empty.
        paymentButtonBackground = binding.actionButton.getBackground();
        paymentButtonBackground = DrawableCompat.wrap(paymentButtonBackground);
        int fieldBackgroundColor = ResourcesCompat.getColor(getResources(), R.color.gray, null);
        DrawableCompat.setTint(paymentButtonBackground, fieldBackgroundColor);
        binding.actionButton.setEnabled(false);
        binding.actionButton.setBackground(paymentButtonBackground);

        // termsExpanded is always false at this point, so the else branch runs and sets it to true
        // with the expand_less icon.
        if (termsExpanded) {
            termsExpanded = false;
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_grey, 0);
        } else {
            termsExpanded = true;
            binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
        }

        binding.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the flag is true, a tap shows bottomLayout and clears the flag; when it is
                // false, a tap hides bottomLayout and sets the flag again.
                if (termsExpanded) {
                    termsExpanded = false;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_grey, 0);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.headerLayout.setBackground(null);
                } else {
                    termsExpanded = true;
                    binding.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_less, 0);
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.headerLayout.setBackground(getResources().getDrawable(R.drawable.gray_background));
                }
            }
        });

        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button with the accent tint; an empty field
                // disables it with the cart_text tint.
                if (binding.secondInput.getText().length() > 0) {
                    paymentButtonBackground = binding.actionButton.getBackground();
                    paymentButtonBackground = DrawableCompat.wrap(paymentButtonBackground);
                    int fieldBackgroundColor = ResourcesCompat.getColor(getResources(), R.color.colorAccent, null);
                    DrawableCompat.setTint(paymentButtonBackground, fieldBackgroundColor);
                    binding.actionButton.setEnabled(true);
                    binding.actionButton.setBackground(paymentButtonBackground);

                    Double amount = Double.valueOf(binding.secondInput.getText().toString());
                    // For 100 this gives 100 − 78.125 = 21.875, so f1 is "21.88", and f2 = 78.125
                    // is shown as "78.13".
                    double percentage = amount - 0.78125 * amount;

                    // Always zero, and it is used only in the log line.
                    double fee = 0.00 * amount;
                    Log.d("AddCashActivity ", ":::: Amount "+amount+"  Percentage "+percentage+"   "+fee);

                    String f1 = String.format("%.2f", percentage);
                    String f2 = String.format("%.2f", amount - percentage);
                    binding.label4.setText("₹ " + f1);
                    binding.label5.setText("₹ " + f1);
                    binding.label10.setText("₹ " + f2);
                    System.out.println("28% of the given amount is: " + percentage);
                    // Copies the raw field text, not the parsed number, into three labels,
                    // including the titleText header whose icon the terms toggle changes.
                    binding.titleText.setText("₹ " + binding.secondInput.getText().toString());
                    binding.subtitleText.setText("₹ " + binding.secondInput.getText().toString());
                    binding.captionText.setText("₹ " + binding.secondInput.getText().toString());
                } else {
                    paymentButtonBackground = binding.actionButton.getBackground();
                    paymentButtonBackground = DrawableCompat.wrap(paymentButtonBackground);
                    int fieldBackgroundColor = ResourcesCompat.getColor(getResources(), R.color.cart_text, null);
                    DrawableCompat.setTint(paymentButtonBackground, fieldBackgroundColor);
                    binding.actionButton.setEnabled(false);
                    binding.actionButton.setBackground(paymentButtonBackground);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tempIndex = 0;
        // Enabled unconditionally here, so the button accepts taps before any text change even
        // though its tint is still grey.
        binding.actionButton.setEnabled(true);
        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled to stop repeated orders; it is re-enabled only on a non-200 order
                // status, a JSON read failure or a gateway failure.
                binding.actionButton.setEnabled(false);
                if (paymentOption.equalsIgnoreCase("MANUAL")) {
                    createPaymentOrder("MANUAL", "", v);
                } else {
                    createPaymentOrder("SABPAISA", "", v);
                }
            }
        });

        // keyboardOpen lets the second watcher tell typed edits apart from the setText a chip
        // click performs, since the chip handler clears it first.
        KeyboardVisibilityDetector.register(this, new KeyboardVisibilityDetector.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                keyboardOpen = visible;
            }
        });

        // A second watcher on the same field, added after the breakdown watcher; it resets all
        // promo UI, because any applied promo was checked against the previous amount.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.label6.getVisibility() == View.VISIBLE) {
                    binding.label6.setVisibility(View.GONE);
                }
                binding.label11.setVisibility(View.GONE);
                binding.secondButton.setText("Apply");
                binding.inputField.setText("");
                // Clears the highlighted chip only when the user types after choosing one. For
                // example, after tapping 500 and then typing 5000, the 500 chip is turned off and
                // amountSelected returns to false.
                if (keyboardOpen && amountSelected) {
                    int position = -1;
                    for (int k = 0; k < amountOptions.size(); k++) {
                        Toggle r = (Toggle) amountOptions.get(k);
                        if (r.isEnabled()) {
                            r.setEnabled(false);
                            position = k;
                            break;
                        }
                    }
                    amountAdapter.notifyItemChanged(position);
                    amountSelected = false;
                }

                // Runs on every change, including the change caused by a chip tap, so any change
                // of amount drops the applied promo.
                if (promoCode.length() > 0) {
                    clearPromoSelection();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Runs after both onTextChanged handlers, so amount still holds the old value
                    // while they run; input such as "250.5" parses to 0.
                    amount = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    amount = 0;
                }
            }
        });

        // Shows the terms text that arrived with the settings response, or an empty message before
        // that response arrives.
        binding.label7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Dialog dialog = new Dialog(AddCashActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.about_layout);
                TextView header = dialog.findViewById(R.id.text_title);
                header.setText(binding.label7.getText().toString());
                TextView messageLabel = dialog.findViewById(R.id.text_msg_2);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Concatenating with "" turns the parsed HTML into a plain String, so the tags
                    // are removed but styling such as bold is not shown.
                    messageLabel.setText("" + Html.fromHtml(terms == null ? "" : terms, Html.FROM_HTML_MODE_COMPACT));

                } else {
                    messageLabel.setText("" + Html.fromHtml(terms == null ? "" : terms));
                }
                dialog.show();
            }
        });

        SabPaisaGateway.Companion.syncImages(this);
    }

    /**
     * Builds a form body from the field text and session data; only the email is URL-encoded, and
     * the other values are sent as they are.
     */
    private void createPaymentOrder(String gateWayName, String packageName, final View v) {
        deviceId = AppUtils.generateOrderId();
        String user_id = UserSession.getInstance().getUserId();
        String amt = binding.secondInput.getText().toString();
        String phone = UserSession.getInstance().getPhone();
        String email = UserSession.getInstance().getEmail();
        String promoc = "" + promoCode;
        String packName = "" + packageName;
        String parameters = "user_id=" + user_id + "&amount=" + amt + "&userPhone="+ phone + "&userEmailId="+ Uri.encode(email)+"&gateway_name="+gateWayName+"&promocode="+ promoc+"&upi_package_name="+ packName+"&app_type=WEBSITE_BUILD";
        WebServiceCaller caller = new WebServiceCaller(this, "https://backend.example/webservices/wallet/create_payment_order.php", 1, parameters, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int requestId) {
                try {
                    String status = response.getString("status");
                    String message = response.getString("msg");

                    // The gateway named in the response, not the one requested, decides the path
                    // taken; the status is compared as the string "200".
                    if (status.equalsIgnoreCase("200")) {
                        String gateWay = response.getString("gateway_name");
                        orderId = response.getString("order_id");
                        response.getJsonObject("response");
                        if (gateWay.equalsIgnoreCase("MANUAL")) {
                            JsonObject response1 = response.getJsonObject("response");
                            String img = response1.getString("qr_image");
                            String supportNumber = response1.getString("support_number");
                            String supportMessage = response1.getString("support_message");
                            String upiId = response1.getString("upi_id");
                            Intent i = new Intent(AddCashActivity.this, CustomPaymnetActivity.class);
                            i.putExtra("oder_id", orderId);
                            i.putExtra("amount", binding.secondInput.getText().toString());
                            i.putExtra("support_number", supportNumber);
                            i.putExtra("support_message", supportMessage);
                            i.putExtra("qr_image", img);
                            i.putExtra("upi_id", upiId);
                            // The manual screen's result returns through onActivityResult under
                            // 10001, which then finishes this activity.
                            startActivityForResult(i, paymentRequestCode);
                        } else if (gateWay.equalsIgnoreCase("SABPAISA")) {
                            // The gateway reports back through onPaymentSuccess or onPaymentFail
                            // on this activity, using the order id stored from the response.
                            SabPaisaGateway.Companion.startPayment(AddCashActivity.this, orderId, binding.secondInput.getText().toString(), AddCashActivity.this);
                        }

                    } else {
                        binding.actionButton.setEnabled(true);
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();

                    }
                } catch (JsonException e) {
                    e.printStackTrace();
                    binding.actionButton.setEnabled(true);
                    Toast.makeText(getApplicationContext(), "Unable to create payment order, please try again", Toast.LENGTH_LONG).show();
                }
            }
        });
        caller.execute();
    }

    /**
     * Only the GPS provider is checked, and a missing LocationManager counts as disabled.
     */
    private boolean isLocationEnabled() {
        LocationManager lm = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);

        if (lm == null) {
            return false;
        } else {
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from the gateway, so the promo list and
        // settings are refreshed and an applied code is matched again by its text.
        loadPromoCodes();
    }

    /**
     * Prefixing with "" turns a null argument into the text "null"; message is always empty and
     * status is always SUCCESS in the posted body.
     */
    private void addCash(String orderId, String txnId, String amx, String from) {
        txnId = "" + txnId;
        orderId = "" + orderId;
        String userId = UserSession.getInstance().getUserId();
        String amount = "" + amx;
        from = "" + from;
        String message = "";
        String status = "SUCCESS";
        String params = "txn_id=" + txnId + "&order_id=" + orderId + "&user_id=" + userId + "&amount=" + amount + "&message=" + message + "&from=" + from + "&status=" + status + "&promocode=" + promoCode;
        // Uses its own callback under request id 0 rather than the activity's onResponse2, though
        // both handle a 200 status in the same way.
        WebServiceCaller caller = new WebServiceCaller(this, "https://backend.example/webservices/wallet/add_cash.php", 0, params, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int requestId) {
                if (requestId == 0 && response != null) {
                    try {
                        String message = response.getString("msg");
                        String status = response.getString("status");
                        // The server message is shown for any status, but only "200" sets
                        // RESULT_OK and finishes; exceptions are only logged.
                        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
                        if (status.equalsIgnoreCase("200")) {
                            Intent intetn = getIntent();
                            setResult(Activity.RESULT_OK, intetn);
                            finish();
                        }
                    } catch (Exception e) {
                        Log.e(">>>>>Exception", "" + e.getMessage());
                    }
                }
            }
        });

        caller.execute();
    }

    // style 0 binds a preset amount chip, any other style binds a promo code card
    @Override
    public void onItemBind(View view, List items, int position, int style) {
        Object m = items.get(position);
        if (style == 0) {
            final Toggle toggle = (Toggle) m;
            TextView textView = view.findViewById(R.id.text_title);
            LinearLayout layout = view.findViewById(R.id.layout_chip);
            // The selected chip gets the white background and all the others get the navigation
            // background.
            if (toggle.isEnabled()) {
                layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.white_background));
            } else {
                layout.setBackgroundDrawable(getResources().getDrawable(R.drawable.navigation_background));
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.label6.setVisibility(View.GONE);
                    // keyboardOpen is cleared before setText so the second watcher leaves this
                    // chip selected; setting amountSelected lets a later typed edit clear it. The
                    // setText still recomputes the breakdown, drops any promo and updates amount.
                    keyboardOpen = false;
                    AppUtils.hideKeyboard(AddCashActivity.this, binding.secondInput);
                    amountSelected = true;
                    binding.secondInput.setText(toggle.getValue());
                    int index = -1;
                    // Turns off the previous chip and turns on the tapped one, then rebinds only
                    // those two rows. For example, with chip 0 selected, tapping chip 2 rebinds
                    // rows 0 and 2.
                    for (int x = 0; x < amountOptions.size(); x++) {
                        Toggle t = (Toggle) amountOptions.get(x);
                        if (t.isEnabled()) {
                            t.setEnabled(false);
                            index = x;
                        }
                        if (x == position) {
                            t.setEnabled(true);
                        }
                    }
                    if (index != -1) {
                        amountAdapter.notifyItemChanged(index);
                    }
                    amountAdapter.notifyItemChanged(position);
                }
            });
            textView.setText("+ ₹ " + toggle.getValue());

        } else {
            final ApiResult apiResult = (ApiResult) m;
            TextView title = (TextView) view.findViewById(R.id.text_title);
            TextView desc = (TextView) view.findViewById(R.id.text_description);
            TextView code = (TextView) view.findViewById(R.id.text_code);
            Button applyButton = (Button) view.findViewById(R.id.button_apply);

            // Binding an applied card also fills the shared promo views, namely label11, the
            // "Applied" button and the code in inputField.
            if (apiResult.isSuccess()) {
                applyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_active));
                binding.label11.setVisibility(View.VISIBLE);
                binding.secondButton.setText("Applied");
                binding.inputField.setText(apiResult.getMessage());
                applyButton.setTextColor(Color.parseColor("#ffffff"));
            } else {
                applyButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_bg));
                // An unapplied card resets the shared views only when no promo is active, so
                // rebinding it does not erase an applied code shown from another card.
                if (promoCode.length() == 0) {
                    binding.label11.setVisibility(View.GONE);
                    binding.secondButton.setText("Apply");
                }
                applyButton.setTextColor(Color.parseColor("#070417"));
                if (promoCode.length() == 0) {
                    binding.inputField.setText("");
                }
            }

            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping an applied card removes it; otherwise the card's minimum, stored in
                    // title, is compared with amount, and the minimum must parse as an integer.
                    if (apiResult.isSuccess()) {
                        clearPromoSelection();
                    } else {
                        if (binding.label6.getVisibility() == View.GONE) {
                            binding.label6.setVisibility(View.VISIBLE);
                        }

                        int minimum = Integer.parseInt(apiResult.getTitle());
                        // With a minimum of 500, an amount of 250 shows the "greater than or
                        // equals to ₹ 500" warning, while 500 or more applies the code.
                        if (amount >= minimum) {
                            promoCode = apiResult.getMessage();
                            binding.label6.setText("Promocode applied successfully");
                            binding.label6.setTextColor(getResources().getColor(R.color.colorPrimary));
                            // Rebinding the chosen card goes through the success branch above,
                            // which updates the shared promo views.
                            selectPromoItem(position);
                        } else {
                            binding.label6.setTextColor(getResources().getColor(R.color.classes));
                            binding.label6.setText("Amount should be greater than or equals to ₹ " + apiResult.getTitle());
                        }
                    }
                }
            });
            title.setText(apiResult.getEmail());
            desc.setText(apiResult.getMessage());
            // The end date must contain a space: only the text before the first space is shown, so
            // "X Y" shows "X", and a value without a space makes substring throw.
            code.setText("Offer valid till : " + apiResult.getToken().substring(0, apiResult.getToken().indexOf(" ")));
        }

    }

    /**
     * Clears promoCode before rebinding so that the unapplied card's bind resets the shared promo
     * views; only the first applied card is turned off.
     */
    private void clearPromoSelection() {
        promoCode = "";
        int position = -1;
        for (int k = 0; k < promoCodes.size(); k++) {
            ApiResult r = (ApiResult) promoCodes.get(k);
            if (r.isSuccess()) {
                r.setSuccess(false);
                position = k;
                break;
            }
        }
        promoAdapter.notifyItemChanged(position);
        binding.label6.setVisibility(View.GONE);
    }

    /**
     * Uses the same pattern as the chip selection: it turns off every applied card, applies the
     * one at index, and rebinds only the rows that changed.
     */
    private void selectPromoItem(int index) {
        int oldIndex = -1;
        for (int k = 0; k < promoCodes.size(); k++) {
            ApiResult r = (ApiResult) promoCodes.get(k);
            if (r.isSuccess()) {
                r.setSuccess(false);
                oldIndex = k;
            }
            if (k == index) {
                r.setSuccess(true);
            }
        }
        if (oldIndex != -1) {
            promoAdapter.notifyItemChanged(oldIndex);
        }
        promoAdapter.notifyItemChanged(index);
    }


    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        try {
            if (requestCode == 0 && response != null) {
                String status = response.getString("status");
                if (status.equalsIgnoreCase("200")) {
                    Intent intetn = getIntent();
                    setResult(Activity.RESULT_OK, intetn);
                    finish();
                }

            } else if(requestCode == 2) {
                // promo code list and wallet settings
                String status = response.getString("status");
                if (status.equalsIgnoreCase("200")) {
                    paymentOption = response.getString("payment_option");
                    terms = response.getString("terms");
                    aadharVerified = response.getBoolean("is_aadhar_verify");
                    stateList = response.getJsonArray("state_list");
                    JsonArray offers = response.getJsonArray("promocodes");
                    // Rebuilds the list from scratch, and a previously applied code survives only
                    // if the new offers still include it. For example, if "A" was applied and is
                    // no longer offered, promoCode ends empty.
                    promoCodes.clear();
                    String applied = promoCode;
                    promoCode = "";
                    for (int x = 0; x < offers.length(); x++) {
                        ApiResult apiResult = new ApiResult();
                        JsonObject object = offers.getJsonObject(x);
                        // Maps the offer fields onto ApiResult: the code goes into message, the
                        // text into email, end_dt into token and min_amount into title.
                        apiResult.setMessage(object.getString("code"));
                        apiResult.setSuccess(applied.length() > 0 && applied.equals(object.getString("code")));
                        if (apiResult.isSuccess()) {
                            promoCode = applied;
                        }
                        apiResult.setEmail(object.getString("message"));
                        apiResult.setToken(object.getString("end_dt"));
                        apiResult.setTitle(object.getString("min_amount"));
                        promoCodes.add(apiResult);
                    }
                    promoAdapter.setItems(promoCodes);
                    promoAdapter.notifyDataSetChanged();
                } else {
                    String message = response.getString("msg");
                    Toast.makeText(getApplicationContext(), ""+message, Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Log.d(">>>>>w", "" + e.getMessage());
        }

    }

    @Override
    public void onPaymentSuccess(TransactionResponsesModel result) {
        Log.d("SABPAISA", "Payment Success");
        // The gateway's client transaction id is posted as the order id with an empty txn id, and
        // the amount comes from the gateway result rather than the field.
        addCash(result.getClientTxnId(), "", result.getAmount(), "SABPAISA");
        Toast.makeText(this,
                result.getSabpaisaMessage() + " ",
                Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onPaymentFail(TransactionResponsesModel result) {
        Log.d("SABPAISA", "Payment Fail");
        // Re-enables the button that the order tap disabled, so the user can try again.
        binding.actionButton.setEnabled(true);
        Toast.makeText(this,
                result.getSabpaisaMessage() + " ",
                Toast.LENGTH_SHORT).show();
    }

    void loadPromoCodes() {
        String params = "user_id=" + UserSession.getInstance().getUserId();
        // Sends user_id in the query string with an empty body; request id 2 routes the response
        // to this activity's onResponse2.
        WebServiceCaller caller = new WebServiceCaller(this, "https://backend.example/webservices/promocode/get_promocodes.php?" + params, 2, "", true, this);
        caller.execute();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1001 is handled, and any other code throws IllegalStateException.
        switch (requestCode) {
            case 1001:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 &&
                        grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                } else {
                    // A denied or empty result disables the action button and makes it
                    // unfocusable, and nothing in the shown code enables it again except later
                    // text changes or payment callbacks.
                    binding.actionButton.setEnabled(false);
                    binding.actionButton.setFocusable(false);
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }
}
