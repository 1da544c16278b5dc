/*
 * Runs the withdrawal screen: it reads payout details from the launching intent, lets the user
 * choose between the "BANK" and "PAYTM" withdraw types, pick a preset amount or type one, submit a
 * withdraw request, and see earlier withdraw requests. The withdrawType field is changed by the
 * two type buttons and read when the request is submitted. The options list of Toggle items is
 * shared by the grid adapter, its click handler and a text watcher, while optionPicked and
 * keyboardVisible stop a preset tap from being undone by its own text change. Two web calls are
 * made: request 1 loads history through an inline callback, and request 2 submits and is answered
 * in onResponse2.
 */
package com.torlaro.android.activity;

import app.binding.ToolbarScreenBinding;

import app.model.Toggle;
import app.model.TransactionInfo;
import app.model.UserSession;

import base.BaseActivity;

import app.adapter.ListRecyclerAdapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;

import app.util.AppUtils;
import app.util.KeyboardVisibilityDetector;
import app.util.WebServiceCaller;

import json.JsonArray;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the bind callback for both recyclers, told apart by viewType, and as the response
 * callback for the submit request.
 */
public class WithdrawActivity extends BaseActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    ToolbarScreenBinding binding;
    private ListRecyclerAdapter gridAdapter;
    private ListRecyclerAdapter listAdapter;
    /**
     * Scratch holder reused by every tinting step; it keeps no meaning between steps.
     */
    Drawable drawable;
    /**
     * Taken from the "min_amount" extra as a double, staying 0 when the extra is absent.
     */
    double minAmount = 0.0f;
    /**
     * Distinct, non-blank transaction types from the last history load, rebuilt on every load.
     */
    List types = new ArrayList();

    /**
     * Backs listAdapter; it is cleared and refilled in place so the adapter keeps the same list.
     */
    private ArrayList transactions = new ArrayList();

    /**
     * Backs the amount grid with one Toggle per preset; the enabled Toggle marks the picked
     * amount.
     */
    private List options = new ArrayList();

    /**
     * Preset amounts; onCreate turns each into an unselected Toggle, and the grid shows them in
     * two columns.
     */
    String[] amountOptions = {"100", "250", "500", "1000"};
    /**
     * Set when a preset is tapped and cleared once the user edits the amount with the keyboard
     * open.
     */
    boolean optionPicked = false;
    /**
     * Kept current by the keyboard detector, but forced to false by a preset tap so the text that
     * tap writes is not taken as typing.
     */
    boolean keyboardVisible = false;
    String bankMsg = "";
    String paytmMsg = "";
    String extraText = "";
    String paytmNum = "";
    String bankAccount = "";
    /**
     * Holds "PAYTM", "BANK" or "BOTH" from the extra; the type buttons overwrite it, and a submit
     * while it is "BOTH" sends "BANK".
     */
    private String withdrawType = "";
    private String paytmVerify = "";
    private String bankVerify = "";
    String fromScreen = "";
   String affiliateBalance="";

    /**
     * Either "AFFILIATE" or "REGULAR", chosen in onCreate and sent as withdraw_request_type.
     */
    String requestType="";

    @Override
    protected int getLayoutResId() {
        // onCreate inflates the binding and sets the content view itself, so this id is only what
        // the base class asks for.
        return R.layout.toolbar_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ToolbarScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.arrow_back_2);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All presets start unselected, so the grid first draws every amount with the stroke
        // background.
        for (int i = 0; i < amountOptions.length; i++) {
            Toggle option = new Toggle(amountOptions[i], false);
            options.add(option);
        }

        // Each extra only replaces its default when present, so missing messages and numbers stay
        // empty strings.
        if (getIntent().hasExtra("bank_msg")) {
            bankMsg = getIntent().getStringExtra("bank_msg");
        }

        if (getIntent().hasExtra("paytm_num")) {
            paytmNum = getIntent().getStringExtra("paytm_num");
        }

        if (getIntent().hasExtra("bank_account")) {
            bankAccount = getIntent().getStringExtra("bank_account");
        }

        if (getIntent().hasExtra("min_amount")) {
            minAmount = getIntent().getDoubleExtra("min_amount", 0);
        }

        if (getIntent().hasExtra("paytm_msg")) {
            paytmMsg = getIntent().getStringExtra("paytm_msg");
        }

        if (getIntent().hasExtra("withdraw_type")) {
            withdrawType = getIntent().getStringExtra("withdraw_type");
        }

        if (getIntent().hasExtra("paytmverify")) {
            paytmVerify = getIntent().getStringExtra("paytmverify");
        }

        if (getIntent().hasExtra("bankmverify")) {
            bankVerify = getIntent().getStringExtra("bankmverify");
        }

        // The same "min_amount" key is read again as a string to show the affiliate balance.
        fromScreen = getIntent().getStringExtra("from");
        affiliateBalance = getIntent().getStringExtra("min_amount");
        Log.e(">>>>affiliate_balance",""+affiliateBalance);
        // Arriving from the affiliate dashboard shows the affiliate balance and marks the request
        // as affiliate; any other source shows the session's winning amount.
        if(fromScreen.equalsIgnoreCase("AffilliateReferalDashBoradActivity")){
            binding.footerText.setText("₹ "+affiliateBalance);
            requestType="AFFILIATE";
        }else {
            binding.footerText.setText("₹ " + UserSession.getInstance().getWinningAmount());
            requestType="REGULAR";
        }

        binding.subtitleText.setText(paytmNum);
        binding.titleText.setText(bankAccount);
        binding.headingText.setVisibility(View.VISIBLE);

        // Across this file, a white tint marks the chosen type button or an enabled submit button,
        // and the primary color marks the unchosen or disabled one.
        if (withdrawType.equals("PAYTM")) {
            // With "PAYTM" only, the bank button is disabled and only the subtitle, which holds
            // the number, is visible.
            binding.primaryButton.setEnabled(false);
            binding.secondButton.setEnabled(true);
            binding.thirdButton.setEnabled(true);
            binding.titleText.setVisibility(View.INVISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);

            if (paytmMsg.length() > 0) {
                binding.headingText.setVisibility(View.VISIBLE);
                binding.headingText.setText("" + paytmMsg);
            }

            Drawable bg = binding.primaryButton.getBackground();
            drawable = DrawableCompat.wrap(bg);
            int mainColor = ResourcesCompat.getColor(getResources(), R.color.primary, null);
            DrawableCompat.setTint(drawable, mainColor);
            binding.primaryButton.setBackground(drawable);

            Drawable bgsec = binding.secondButton.getBackground();
            drawable = DrawableCompat.wrap(bgsec);
            mainColor = ResourcesCompat.getColor(getResources(), R.color.white, null);
            DrawableCompat.setTint(drawable, mainColor);
            binding.secondButton.setBackground(drawable);
        } else if (withdrawType.equals("BANK")) {
            // Bank-only layout.
            binding.secondButton.setEnabled(false);
            // optionRadio's listener is attached later in onCreate, so checking it here does not
            // run that listener.
            binding.optionRadio.setChecked(true);
            binding.secondButton.setClickable(false);
            binding.thirdButton.setEnabled(true);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.INVISIBLE);

            if (bankMsg.length() > 0) {
                binding.headingText.setVisibility(View.VISIBLE);
                binding.headingText.setText("" + bankMsg);
            }

            Drawable bg2 = binding.primaryButton.getBackground();
            drawable = DrawableCompat.wrap(bg2);
            int mainColor2 = ResourcesCompat.getColor(getResources(), R.color.white, null);
            DrawableCompat.setTint(drawable, mainColor2);
            binding.primaryButton.setBackground(drawable);

            Drawable bgsec2 = binding.secondButton.getBackground();
            drawable = DrawableCompat.wrap(bgsec2);
            mainColor2 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
            DrawableCompat.setTint(drawable, mainColor2);
            binding.secondButton.setBackground(drawable);

        } else if (withdrawType.equals("BOTH")) {
            // With "BOTH", both type buttons work and the bank button starts out white, which
            // matches "BOTH" being sent as "BANK".
            binding.primaryButton.setEnabled(true);
            binding.secondButton.setEnabled(true);
            binding.thirdButton.setEnabled(true);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);

            if (paytmMsg.length() > 0) {
                binding.headingText.setVisibility(View.VISIBLE);
                binding.headingText.setText("" + paytmMsg);
            }

            Drawable bgsec3 = binding.secondButton.getBackground();
            drawable = DrawableCompat.wrap(bgsec3);
            int mainColor3 = ResourcesCompat.getColor(getResources(), R.color.white, null);
            DrawableCompat.setTint(drawable, mainColor3);
            binding.secondButton.setBackground(drawable);

            Drawable bg2 = binding.primaryButton.getBackground();
            drawable = DrawableCompat.wrap(bg2);
            mainColor3 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
            DrawableCompat.setTint(drawable, mainColor3);
            binding.primaryButton.setBackground(drawable);
        }

        // Picking the "PAYTM" type shows its message and swaps the tints so this button is white
        // and the bank button is primary colored.
        binding.secondButton.setOnClickListener(view -> {
            binding.headingText.setText("" + paytmMsg);
            binding.headingText.setVisibility(View.VISIBLE);

            withdrawType = "PAYTM";
            drawable = binding.secondButton.getBackground();
            drawable = DrawableCompat.wrap(drawable);
            int mainColor221 = ResourcesCompat.getColor(getResources(), R.color.white, null);
            DrawableCompat.setTint(drawable, mainColor221);
            binding.secondButton.setBackground(drawable);

            Drawable bg2 = binding.primaryButton.getBackground();
            bg2 = DrawableCompat.wrap(bg2);
            mainColor221 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
            DrawableCompat.setTint(bg2, mainColor221);
            binding.primaryButton.setBackground(bg2);
        });

        // Mirror of the "PAYTM" handler: it selects "BANK", shows the bank message and swaps the
        // tints the other way.
        binding.primaryButton.setOnClickListener(view -> {
            withdrawType = "BANK";
            binding.headingText.setVisibility(View.VISIBLE);
            binding.headingText.setText("" + bankMsg);
            drawable = binding.primaryButton.getBackground();
            drawable = DrawableCompat.wrap(drawable);
            int mainColor22 = ResourcesCompat.getColor(getResources(), R.color.white, null);
            DrawableCompat.setTint(drawable, mainColor22);
            binding.primaryButton.setBackground(drawable);

            Drawable bg2 = binding.secondButton.getBackground();
            bg2 = DrawableCompat.wrap(bg2);
            mainColor22 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
            DrawableCompat.setTint(bg2, mainColor22);
            binding.secondButton.setBackground(bg2);
        });

        // Two columns lay the four presets out in two rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        binding.itemRecycler.setLayoutManager(layoutManager);
        gridAdapter = new ListRecyclerAdapter(options, this, R.layout.amount_item, this, 0);
        binding.itemRecycler.setAdapter(gridAdapter);


        // Submit starts disabled and primary colored until the amount field has text.
        Drawable bg1 = binding.thirdButton.getBackground();
        drawable = DrawableCompat.wrap(bg1);
        int mainColor1 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
        DrawableCompat.setTint(drawable, mainColor1);
        binding.thirdButton.setEnabled(false);
        binding.thirdButton.setBackground(drawable);

        // The first of two watchers on the amount field; it turns submit on or off from whether
        // the field is empty.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field rather than charSequence; both hold the same text here, so an
                // empty field, for example after deleting the last digit, disables submit.
                if (binding.inputField.getText().length() <= 0) {
                    drawable = binding.thirdButton.getBackground();
                    drawable = DrawableCompat.wrap(drawable);
                    int mainColor221 = ResourcesCompat.getColor(getResources(), R.color.primary, null);
                    DrawableCompat.setTint(drawable, mainColor221);
                    binding.thirdButton.setEnabled(false);
                    binding.thirdButton.setBackground(drawable);
                } else {
                    drawable = binding.thirdButton.getBackground();
                    drawable = DrawableCompat.wrap(drawable);
                    int mainColor221 = ResourcesCompat.getColor(getResources(), R.color.white, null);
                    DrawableCompat.setTint(drawable, mainColor221);
                    binding.thirdButton.setEnabled(true);
                    binding.thirdButton.setBackground(drawable);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.getApplicationContext());
        binding.listRecycler.setLayoutManager(layoutManager2);
        binding.listRecycler.setItemAnimator(new DefaultItemAnimator());
        // Same adapter class as the grid, but with the transaction row layout and viewType 1 so
        // onItemBind takes its list branch.
        listAdapter = new ListRecyclerAdapter(transactions, this, R.layout.transaction_item, this, 1);
        binding.listRecycler.setAdapter(listAdapter);

        // The history request is asynchronous, so the rest of setup runs before any rows arrive.
        loadTransactions();

        // Stops the amount grid from taking part in nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(binding.itemRecycler, false);

        KeyboardVisibilityDetector.register(this, new KeyboardVisibilityDetector.VisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean isVisible) {
                keyboardVisible = isVisible;
            }
        });


        // Typing by hand clears the preset amount that was picked before.
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                int selectedIndex = -1;
                // Clears the preset only when the keyboard is open after a preset was picked. A
                // tap sets keyboardVisible to false before writing its amount, so that write does
                // not clear the selection it just made.
                if (keyboardVisible && optionPicked) {
                    // Stops at the first enabled Toggle, since the tap handler keeps only one
                    // enabled.
                    for (int i3 = 0; i3 < options.size(); i3++) {
                        Toggle toggle = (Toggle) options.get(i3);

                        if (toggle.isEnabled()) {
                            toggle.setEnabled(false);
                            selectedIndex = i3;
                            break;
                        }
                    }
                    // Redraws only the row that was cleared, then resets the flag so later
                    // keystrokes skip this work.
                    gridAdapter.notifyItemChanged(selectedIndex);
                    optionPicked = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.thirdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // txn_id comes from a timestamp, and the amount is sent as the raw field text.
                String params = "txn_id=" + AppUtils.getTimestamp() + "&user_id=" + UserSession.getInstance().getUserId();
                // This also changes the field, so later submits in this screen send "BANK"
                // directly.
                if (withdrawType.equalsIgnoreCase("BOTH")) {
                    withdrawType = "BANK";
                }
                params = params + "&withdraw_type=" + withdrawType + "&amount=" + binding.inputField.getText().toString() + "&withdraw_request_type="+requestType;
                // Request id 2 with this activity as callback, so the reply reaches onResponse2.
                new WebServiceCaller(WithdrawActivity.this, "https://app.example/webservices/wallet/withdraw_request.php", 2, params, true, WithdrawActivity.this).execute();
            }
        });

        binding.secondRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            }
        });

        // Any change to this radio turns submit on, even if the amount field is empty.
        binding.optionRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!binding.thirdButton.isEnabled()) {
                    binding.thirdButton.setEnabled(true);
                }

                // The "PAYTM" message takes priority when its radio is checked. Otherwise the bank
                // message shows if that radio is checked, and the heading is hidden when the
                // matching message is empty.
                if (binding.secondRadio.isChecked() && paytmMsg.length() > 0) {
                    binding.headingText.setVisibility(View.VISIBLE);
                    binding.headingText.setText("" + paytmMsg);
                } else if (binding.optionRadio.isChecked() && bankMsg.length() > 0) {
                    binding.headingText.setVisibility(View.VISIBLE);
                    binding.headingText.setText("" + bankMsg);
                } else {
                    binding.headingText.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fetches this user's withdraw-request history and refills the list with it.
     */
    private void loadTransactions() {
        String params = "session_key=" + UserSession.getSessionKey() + "&user_id=" + UserSession.getInstance().getUserId() + "&txn_type=WITHDRAW_REQUEST";
        // Request id 1 uses its own callback, so the activity's onResponse2, which only handles id
        // 2, never sees it.
        new WebServiceCaller(this, "https://app.example/webservices/wallet/get_transactions.php", 1, params, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int requestId) {
                try {
                    JsonArray jsonArray = response.getJsonArray("trans");
                    // Clearing first keeps a repeated load from adding duplicate rows.
                    transactions.clear();
                    types.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JsonObject jsonObject = jsonArray.getJsonObject(i);
                        String txnId = jsonObject.getString("txn_id");
                        String txnDt = jsonObject.getString("txn_dt");
                        double txnAmout = jsonObject.getDouble("txn_amt");
                        String txnFee = jsonObject.getString("txn_status");
                        String txnType = jsonObject.getString("txn_type");
                        TransactionInfo transactionInfo = new TransactionInfo(txnId, txnDt, txnAmout, txnFee, txnType);
                        transactions.add(transactionInfo);

                        // Keeps types unique and drops blank values, so a type of "  " is never
                        // added.
                        if (!types.contains(txnType)) {
                            if (!txnType.trim().equals("")) {
                                types.add(txnType);
                            }
                        }
                    }
                    // Only reached if every row parsed. After a failure partway through, the rows
                    // added so far sit in the list without a redraw request.
                    listAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("WithdrawActivity", "Failed to load transactions", e);
                }
            }
        }).execute();
    }

    @Override
    public void onItemBind(View view, List data, int position, int viewType) {

        if (viewType == 0) {
            TextView textView = (TextView) view.findViewById(R.id.amount_text);
            LinearLayout contentContainer = (LinearLayout) view.findViewById(R.id.content_container);
            Toggle toggle = (Toggle) data.get(position);
            int textColor = 0;

            // The selected preset gets the filled background with white text, and the others get
            // the stroke background with black text.
            if (toggle.isEnabled()) {
                contentContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_rect_2));
                textColor = 0xFFFFFFFF;
            } else {
                contentContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_rect_stroke_2));
                textColor = 0xFF000000;
            }

            textView.setTextColor(textColor);
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matters: keyboardVisible goes false and optionPicked goes true before
                    // setText. Both watchers then run, the first enables submit, and the second
                    // leaves the new selection alone.
                    keyboardVisible = false;
                    AppUtils.hideKeyboard(WithdrawActivity.this, binding.inputField);
                    optionPicked = true;
                    binding.inputField.setText(toggle.getValue());

                    int selectedIndex = -1;
                    // Clears the old selection and selects the tapped row. For example, with index
                    // 1 (250) selected, tapping index 3 (1000) disables 1, records selectedIndex 1
                    // and enables 3. Tapping the row that is already selected disables it and then
                    // re-enables it.
                    for (int i = 0; i < options.size(); i++) {
                        Toggle option = (Toggle) options.get(i);

                        if (option.isEnabled()) {
                            option.setEnabled(false);
                            selectedIndex = i;
                        }

                        if (i == position) {
                            option.setEnabled(true);
                        }
                    }

                    // The old row is redrawn only if one was selected, and the tapped row is
                    // always redrawn.
                    if (selectedIndex != -1) {
                        gridAdapter.notifyItemChanged(selectedIndex);
                    }

                    gridAdapter.notifyItemChanged(position);
                }
            });

            // The label is set after the listener, from the same Toggle the listener captured.
            textView.setText("₹  " + toggle.getValue());
        } else {
            // Any failure in binding a row is ignored, so that row keeps whatever the recycled
            // view showed before.
            try {
                TransactionInfo transactionInfo = (TransactionInfo) data.get(position);

                TextView txtId = (TextView) view.findViewById(R.id.txt_id);
                txtId.setText("" + transactionInfo.getOrderId());

                TextView txtType = (TextView) view.findViewById(R.id.txt_type);
                txtType.setText("" + transactionInfo.getCallbackUrl());

                TextView txtAmount = (TextView) view.findViewById(R.id.txt_amount);
                txtAmount.setText("Withdraw request of ₹  " + transactionInfo.getAmount());

                TextView txtFee = (TextView) view.findViewById(R.id.txt_fee);
                txtFee.setText("" +transactionInfo.getCurrency());

                TextView txtDate = (TextView) view.findViewById(R.id.txt_txn_date);
                txtDate.setText("" + transactionInfo.getMerchantId());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onResponse2(JsonObject response, int requestId) {
        if (requestId == 2) {
            if (response != null) {
                try {
                    String status = response.getString("status");
                    String msg = response.getString("msg");

                    // On status "200" the session's winning amount is replaced by cash_winning,
                    // and the caller gets RESULT_OK as this screen finishes. The server's msg is
                    // toasted on success and on failure, and a failure leaves the screen open.
                    if (status.equals("200")) {
                        String cashWinning = response.getString("cash_winning");
                        UserSession.getInstance().setWinningAmount(cashWinning);

                        setResult(RESULT_OK, new Intent());
                        finish();
                    }

                    Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Reached when status, msg or cash_winning cannot be read, and it shows a
                    // fixed message instead.
                    Log.e("WithdrawActivity", "Failed to read withdraw response", e);
                    Toast.makeText(this, "Unable to process withdrawal request", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
