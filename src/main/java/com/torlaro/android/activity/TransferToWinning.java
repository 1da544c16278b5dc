/*
 * Runs a screen where the user moves an amount between wallets, labelled "Transfer To Deposit"
 * when the launching intent's type is DEPOSIT and "Transfer To Winning" otherwise. onCreate reads
 * the intent extras, builds a two-column grid of preset amount toggles and wires two watchers on
 * the amount field. One watcher shows a 30% deduction and the resulting payout and enables the
 * submit button. The other clears a chosen preset once the user types by hand. Submitting posts
 * the amount, the session user id and the type, then shows the server's message and closes.
 */
package com.torlaro.android.activity;

import app.binding.FormBinding;

import app.model.TransactionInfo;
import app.model.Toggle;
import app.model.UserSession;

import app.adapter.ListRecyclerAdapter;
import base.BaseActivity;
import json.JsonObject;
import app.util.AppUtils;
import app.util.KeyboardVisibilityDetector;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's bind listener, drawing each preset toggle, and as a web-service callback;
 * the transfer request itself reports back through its own anonymous callback.
 */
public class TransferToWinning extends BaseActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback{
    FormBinding binding;
    private ListRecyclerAdapter adapter;
    /**
     * Filled from the "min_amount" double extra and left at 0.0 when the extra is absent.
     */
    double minAmount = 0.0;
    List pendingItems = new ArrayList();
    private ArrayList unusedItems = new ArrayList<>();
    private List amountItems = new ArrayList();
    /**
     * One Toggle per entry is built in onCreate, in this order, so adapter positions 0 to 3 match
     * these strings.
     */
    String[] amountOptions = {"300", "500", "1000", "2000"};
    /**
     * Set only on submit and only when the field is non-blank; it keeps its last value, 0.0 at
     * first, otherwise.
     */
    private double selectedAmount;
    /**
     * True from the moment a preset is tapped until the second text watcher clears it on manual
     * typing.
     */
    boolean amountSelected = false;
    /**
     * Kept in step with the keyboard listener and forced to false on a preset tap, so the text set
     * by that tap is not taken for manual typing.
     */
    boolean keyboardShown = false;
    String bankMessage = "";
    String paytmMessage = "";
    String extraMessage = "";
    /**
     * Sent as the "type" field of the transfer request and also picks the title; equalsIgnoreCase
     * makes "deposit" count as DEPOSIT.
     */
    String transferType = "";
    String paytmNumber = "";
    String bankAccount = "";

    private String withdrawType = "";
    private String paytmVerify = "";
    private String bankVerify = "";
    /**
     * Shared by both button states; each time the field changes, the button's current background
     * is wrapped and tinted again.
     */
    Drawable buttonBackground;

    @Override
    protected int getLayoutResId() {
        return R.layout.form;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = FormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_previous);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every preset starts unselected; only a tap in onItemBind turns one on.
        for (int i = 0; i < amountOptions.length; i++) {
            Toggle toggle = new Toggle(amountOptions[i], false);
            amountItems.add(toggle);
        }

        // Each extra is copied only if present, so absent ones keep their empty-string or 0.0
        // defaults and never make transferType null for the equalsIgnoreCase call below.
        if (getIntent().hasExtra("bank_msg")) {
            bankMessage = getIntent().getStringExtra("bank_msg");
        }
        if (getIntent().hasExtra("paytm_num")) {
            paytmNumber = getIntent().getStringExtra("paytm_num");
        }
        if (getIntent().hasExtra("bank_account")) {
            bankAccount = getIntent().getStringExtra("bank_account");
        }
        if (getIntent().hasExtra("min_amount")) {
            minAmount = getIntent().getDoubleExtra("min_amount", 0.0);
        }
        if (getIntent().hasExtra("paytm_msg")) {
            paytmMessage = getIntent().getStringExtra("paytm_msg");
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
        if (getIntent().hasExtra("type")) {
            transferType = getIntent().getStringExtra("type");
        }

        if (transferType.equalsIgnoreCase("DEPOSIT")) {
            binding.titleText.setText("Transfer To Deposit");
        }else {
            binding.titleText.setText("Transfer To Winning");
        }


        binding.captionText.setVisibility(View.VISIBLE);
        binding.errorText.setText("₹ "+getIntent().getStringExtra("min_amount"));

        int columns = 2;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);

        binding.itemList.setLayoutManager(gridLayoutManager);

        // The adapter shares the amountItems list, so toggling flags on those objects and then
        // calling notifyItemChanged is enough to redraw a row.
        adapter = new ListRecyclerAdapter(amountItems, this, R.layout.list_item_toggle, this, 0);
        binding.itemList.setAdapter(adapter);

        // The submit button starts greyed with the layer_out tint and disabled until the field
        // holds text.
        buttonBackground = binding.submitButton.getBackground();
        buttonBackground = DrawableCompat.wrap(buttonBackground);
        int bg = ResourcesCompat.getColor(getResources(),
                R.color.layer_out, null);

        DrawableCompat.setTint(buttonBackground, bg);

        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackground(buttonBackground);

        // Opens the in-app browser on an information page about the deduction, using a
        // backend-resolved address.
        binding.summaryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browser = new Intent(TransferToWinning.this, BrowsePageActivity.class);
                browser.putExtra("title", "Information on TDS");
                browser.putExtra("url", WebServiceCaller.backendUrl("http://203.0.113.4/tds_info.php"));
                startActivity(browser);
            }
        });

        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A non-empty field turns the button green and enables it; clearing the field
                // greys and disables it again.
                if (binding.inputField.getText().length() > 0) {
                    buttonBackground = binding.submitButton.getBackground();
                    buttonBackground = DrawableCompat.wrap(buttonBackground);
                    int bg = ResourcesCompat.getColor(getResources(),
                            R.color.green, null);

                    DrawableCompat.setTint(buttonBackground, bg);
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setBackground(buttonBackground);

                    // The full text is parsed as a double, and the payout line shows what is left
                    // after a 30% cut. For example, 1000 gives a deduction of 300.0 and a payout
                    // of 700.0, both shown with the ₹ prefix.
                    double currentAmount = Double.parseDouble(binding.inputField.getText().toString());
                    double tds = (currentAmount * 30) / 100;
                    binding.subtitleText.setText("₹ "+tds);

                    double payAmount = currentAmount - tds;

                    binding.hintText.setText("₹ "+payAmount);
                } else {
                    buttonBackground = binding.submitButton.getBackground();
                    buttonBackground = DrawableCompat.wrap(buttonBackground);
                    int bg = ResourcesCompat.getColor(getResources(),
                            R.color.layer_out, null);

                    DrawableCompat.setTint(buttonBackground, bg);
                    binding.submitButton.setEnabled(false);
                    binding.submitButton.setBackground(buttonBackground);

                }
                // Any change at all, including a preset tap that fills the field, hides
                // contentLayout.
                binding.contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ViewCompat.setNestedScrollingEnabled(binding.itemList, false);

        // Only updates keyboardShown; the second watcher reads that flag to tell typing from a
        // preset tap.
        KeyboardVisibilityDetector.register(this, new KeyboardVisibilityDetector.VisibilityListener() {

            @Override
            public void onVisibilityChanged(boolean isVisible) {
                keyboardShown = isVisible;
            }

        });

        // Typing by hand clears the preset amount that was picked before
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both flags must be set: a preset was chosen earlier and the keyboard is now up,
                // which means the change comes from the keyboard. The preset tap itself set
                // keyboardShown to false, so its own setText call does not get here.
                if (keyboardShown && amountSelected) {
                    int index = -1;

                    // Only the first enabled toggle is switched off, since the tap handler keeps
                    // at most one enabled.
                    for (int i = 0; i < amountItems.size(); i++) {
                        Toggle toggle = (Toggle) amountItems.get(i);

                        if (toggle.isEnabled()) {
                            toggle.setEnabled(false);
                            index = i;
                            break;
                        }
                    }
                    adapter.notifyItemChanged(index);
                    amountSelected = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank field leaves selectedAmount unchanged, so the request is sent with the
                // previous value, or 0.0 on the first submit.
                if (binding.inputField.getText().toString().trim().length() > 0) {
                        selectedAmount = Double.parseDouble(binding.inputField.getText().toString());
                }
                requestTransfer(selectedAmount);

            }
        });

    }

    private void requestTransfer(double selectedAmount) {
        // The form body is built by plain string concatenation; a double amount such as 500 is
        // sent as "500.0".
        String postData = "transfer_amount="+selectedAmount+"&user_id="+UserSession.getInstance().getUserId()+"&type="+transferType;
        // Uses its own callback instead of the activity's onResponse2, so the reply is handled
        // here.
        new WebServiceCaller(this, "https://service.example/webservices/wallet/transfer_affiliate_amount.php", 1, postData, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int responseCode) {
                try {
                    // Whatever the server returns, its "msg" is shown and the screen closes; if
                    // reading "msg" throws, nothing is shown and the screen stays open.
                    String msg = response.getString("msg");
                    Toast.makeText(TransferToWinning.this, ""+msg, Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ignored) {
                }
            }
        }).execute();
    }

    /**
     * Called by the adapter for each row. viewType 0 draws an amount toggle, and any other value
     * draws a TransactionInfo row.
     */
    @Override
    public void onItemBind(View view, List items, int position, int viewType) {
        if (viewType == 0) {
            Toggle toggle = (Toggle) items.get(position);
            TextView amountText = view.findViewById(R.id.toggleText);
            LinearLayout toggleButton = view.findViewById(R.id.toggleButton);
            int textColor;

            // A selected toggle gets the dark-blue rounded background and white text, and an
            // unselected one gets the transparent-blue background and black text.
            if (toggle.isEnabled()) {
                toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_dark_blue));
                textColor = Color.WHITE;
            } else {
                toggleButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_transparent_blue));
                textColor = Color.BLACK;
            }

            amountText.setTextColor(textColor);

            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // keyboardShown is cleared and the keyboard hidden before setText, so the
                    // second text watcher sees no keyboard and keeps this selection.
                    keyboardShown = false;
                    AppUtils.hideKeyboard(TransferToWinning.this,binding.inputField);
                    amountSelected = true;
                    // Filling the field also fires the first watcher, which updates the deduction
                    // and payout and enables submit.
                    binding.inputField.setText(toggle.getValue());

                    int index = -1;

                    // Every row is visited: whichever was enabled is switched off and its index
                    // kept, and the tapped position is switched on. Tapping the already selected
                    // toggle switches it off and then on again, so index equals position.
                    for (int i = 0; i < amountItems.size(); i++) {
                        Toggle item = (Toggle) amountItems.get(i);
                        if (item.isEnabled()) {
                            item.setEnabled(false);
                            index = i;
                        }
                        if (i == position) {
                            item.setEnabled(true);
                        }
                    }

                    // Only the old row and the tapped row are redrawn. The old row is skipped when
                    // no toggle was selected before.
                    if (index != -1) {
                        adapter.notifyItemChanged(index);
                    }

                    adapter.notifyItemChanged(position);
                }
            });

            amountText.setText("₹  "+toggle.getValue());
        } else {

            // Reads the order id, merchant id, amount, currency and callback URL from the item
            // into the row's text views; any failure, such as a cast or a missing view, leaves the
            // row as it was.
            try {
                TransactionInfo transaction = (TransactionInfo) items.get(position);
                TextView orderText = view.findViewById(R.id.orderText);
                TextView transactionText = view.findViewById(R.id.transactionText);
                TextView captionText = view.findViewById(R.id.captionText);
                TextView statusText = view.findViewById(R.id.statusText);
                TextView timeText = view.findViewById(R.id.timeText);
                orderText.setText(""+transaction.getOrderId());
                transactionText.setText(""+transaction.getMerchantId());
                captionText.setText("Withdraw request of ₹  "+transaction.getAmount());
                statusText.setText(""+transaction.getCurrency());
                timeText.setText(""+transaction.getCallbackUrl());
            } catch (Exception e) {

            }

        }
    }

    /**
     * Acts only on response code 2. A result of "200" closes the screen, and the server message is
     * shown in every case where the response is non-null.
     */
    @Override
    public void onResponse2(JsonObject response, int responseCode) {
        switch (responseCode) {
            case 2:
                try {
                    if (response != null) {
                        String status = response.getString("result");
                        String msg = response.getString("msg");

                        if (status.equals("200")) {
                            finish();
                        }
                        Toast.makeText(this, ""+msg, Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ignore) {

                }
                break;
        }
    }
}
