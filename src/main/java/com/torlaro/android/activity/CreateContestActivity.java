/*
 * Collects private contest settings (name, winning amount, size, winner count and prize slabs),
 * gets an entry-fee quote and posts the contest. Editing the amount or size sends a quote request
 * (type 0), whose reply fills the fee text, stores the usable bonuses and turns the create button
 * on or off. Editing the winner count rebuilds the slab rows from rank 1. Create runs
 * validateAndProceed, which builds winnerBreakup and opens AddCashActivity (102) or
 * TeamSelectionActivity (103); a team result opens the confirm dialog, whose confirm sends the
 * create request (type 1). slabs, slabNumbers and lastSlabEnd are shared by the watchers, the add
 * button and the adapter callbacks.
 */
package com.torlaro.android.activity;

import base.BaseActivity;

import app.binding.SettingsFormBinding;

import app.entry.EntryRowAdapter;
import app.entry.IntRangeFilter;
import app.entry.RangeRow;

import app.model.UserSession;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.android.R;

import java.util.ArrayList;

/**
 * Acts as the adapter's row listener and rows callback, the click listener and the web response
 * callback, so all of these events enter through this instance.
 */
public class CreateContestActivity extends BaseActivity implements EntryRowAdapter.RowListener, EntryRowAdapter.RowsCallback, View.OnClickListener, WebServiceCaller.ResponseCallback {

    SettingsFormBinding binding;

    /**
     * Set only by a "200" fee quote in onResponse2; showConfirmDialog and validateAndProceed parse
     * both, so such a quote must arrive before create is used.
     */
    private String cashBonus, referralBonus;

    /**
     * Raw list of RangeRow prize rows that slabAdapter displays; slabNumbers holds the rank labels
     * "1" up to the winner count, passed to the first row.
     */
    ArrayList slabs = new ArrayList<>();
    ArrayList slabNumbers = new ArrayList<>();

    public String contestType = "";
    public String slabId = "";
    private String teamId;

    /**
     * Last rank covered by the slab rows, kept as a string; the add button starts its new row at
     * lastSlabEnd + 1.
     */
    String lastSlabEnd = "1";

    /**
     * Request code for AddCashActivity; team selection uses the literal 103, and onActivityResult
     * tells the two apart.
     */
    private final int requestCode = 102;

    private EntryRowAdapter slabAdapter;

    /**
     * Filled by validateAndProceed and sent later by the confirm dialog, so it holds the breakup
     * from the most recent successful validation.
     */
    json.JsonArray winnerBreakup;

    @Override
    protected int getLayoutId() {
        return R.layout.settings_form;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = SettingsFormBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // Get the type from the Intent
        contestType = getIntent().getStringExtra("type");
        slabId = getIntent().getStringExtra("slab_id");
        teamId = getIntent().getStringExtra("team_id");

        binding.sizeEt.setFilters(new InputFilter[] { new IntRangeFilter("1", "999") });
        binding.amountEt.setFilters(new InputFilter[] { new IntRangeFilter("1", "10000") });
        binding.winnersEt.setFilters(new InputFilter[] { new IntRangeFilter("1", "100") });

        // Keeps the slab RecyclerView from taking part in nested scrolling, so it scrolls together
        // with the surrounding form.
        ViewCompat.setNestedScrollingEnabled(binding.slabRv, false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CreateContestActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.slabRv.setLayoutManager(linearLayoutManager);

        binding.createBtn.setOnClickListener(this);

        binding.amountEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                View someView;
                // Size and winner fields can only be edited while a winning amount is present.
                if (s.toString().trim().length() > 0) {
                    someView = binding.sizeEt;
                    someView.setEnabled(true);
                    someView = binding.winnersEt;
                    someView.setEnabled(true);
                } else {

                    someView = binding.sizeEt;
                    someView.setEnabled(false);
                    someView = binding.winnersEt;
                    someView.setEnabled(false);
                }
                // Clearing the winner count fires the winners watcher, which drops every slab, so
                // any change in amount forces the breakup to be entered again.
                if(binding.winnersEt.getText().toString().length() > 0) {
                    binding.winnersEt.setText("");
                }
                // A new prize with a size already entered asks for a fresh entry-fee quote.
                if (s.toString().trim().length() > 0 && binding.sizeEt.getText().toString().trim().length() > 0) {
                    // Type 0 marks this as a quote request in onResponse2.
                    String postData = "user_id=" + UserSession.getInstance().getUserId() + "&contest_size=" + binding.sizeEt.getText().toString().trim() + "&winning_amount=" + s.toString().trim();
                    new WebServiceCaller(CreateContestActivity.this, "https://games.example/webservices/get_pvt_contest_entry_fees.php", 0, postData, true, CreateContestActivity.this).execute();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.sizeEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Quotes whenever size has text, even with an empty amount, in which case
                // winning_amount is sent empty and the server reply decides whether create is
                // enabled.
                if (s.toString().trim().length() > 0) {

                    String entryFees = binding.amountEt.getText().toString();

                    String aValue = binding.sizeEt.getText().toString();

                    String postData = "user_id=" + UserSession.getInstance().getUserId() + "&contest_size=" + binding.sizeEt.getText().toString().trim() + "&winning_amount=" + binding.amountEt.getText().toString().trim();

                    new WebServiceCaller(CreateContestActivity.this, "https://games.example/webservices/get_pvt_contest_entry_fees.php", 0, postData, true, CreateContestActivity.this).execute();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.winnersEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Each edit of the winner count throws away all slabs and restarts the ranges from
                // rank 1.
                lastSlabEnd = "1";
                slabs.clear();
                slabNumbers.clear();

                // The add button appears only when there are at least two winners, since the first
                // row already starts at rank 1.
                if (s.toString().trim().length() > 0 && Integer.parseInt(s.toString().trim()) > 1) {
                    binding.addSlabBtn.setVisibility(View.VISIBLE);
                }
                else {
                    binding.addSlabBtn.setVisibility(View.GONE);
                }

                // Example: winners "3" gives slabNumbers "1","2","3" and a single row built with
                // "1","1" and those labels.
                if (s.toString().trim().length() > 0 && Integer.parseInt(s.toString().trim()) > 0) {

                    for (int i = 0; i < Integer.parseInt(s.toString()); i++) {
                        slabNumbers.add("" + (i + 1));
                    }

                    slabs.add(new RangeRow("1", "1", "", "", slabNumbers, false));

                    // The adapter is created once and then reused, with its rows and the current
                    // winning amount replaced on each rebuild.
                    if (slabAdapter == null) {
                        slabAdapter = new EntryRowAdapter(CreateContestActivity.this, binding.slabRv, slabs, CreateContestActivity.this, CreateContestActivity.this, binding.amountEt.getText().toString().trim());
                        binding.slabRv.setAdapter(slabAdapter);
                    } else {
                        slabAdapter.replaceRows(slabs, binding.amountEt.getText().toString().trim());
                    }

                } else {
                    slabAdapter.replaceRows(slabs, binding.amountEt.getText().toString().trim());
                }

                // The breakup section is shown only while at least one row and one rank label
                // exist, which means a winner count above zero.
                if(slabs.size() >= 1 && slabNumbers.size() >= 1) {
                    binding.breakupLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.breakupLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        binding.addSlabBtn.setOnClickListener(this);

    }

    /**
     * Adapter callback: removes the row at position and makes start the new last covered rank.
     * Example: with 5 winners and start "5", the add button hides because every rank is covered.
     */
    @Override
    public void onRowChanged(int position, String start) {

        slabs.remove(position);

        lastSlabEnd = start;

        slabAdapter.notifyItemRemoved(position);
        // The removal and range notifications come before setRows, so the RecyclerView animates
        // the gap and rebinds the rows after it.
        slabAdapter.notifyItemRangeChanged(position, slabs.size());
        slabAdapter.setRows(slabs);

        if (start.equals(binding.winnersEt.getText().toString().trim())) {
            binding.addSlabBtn.setVisibility(View.GONE);
        } else {
            binding.addSlabBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Strips the "₹ " prefix that onResponse2 writes into the fee text; callers parse the result
     * as a double, so a quote must have filled it first.
     */
    String getEntryFee() {
        return binding.entryFeesTv.getText().toString().replace("₹ ", "").trim();
    }

    private void submitContest(json.JsonArray breakup) {

        // Only the contest name is URL-encoded; the breakup is appended through its toString, and
        // teamId comes from the intent or the latest team selection.
        String postData = "match_id=" + MainActivity.selectedSport
                        + "&user_id=" + UserSession.getInstance().getUserId()
                        + "&team_id=" + teamId
                        + "&contest_name=" + Uri.encode(binding.titleEt.getText().toString().trim())
                        + "&contest_size=" + binding.sizeEt.getText().toString().trim()
                        + "&winning_amount=" + binding.amountEt.getText().toString().trim()
                        + "&winners_count=" + binding.winnersEt.getText().toString().trim()
                        + "&entry_fees=" + getEntryFee()
                        + "&join_multiple=" + (binding.multiSwitch.isChecked() ? "1" : "0")
                        + "&winner_breakup=" + breakup + "";

        // Type 1 routes the reply to the creation branch of onResponse2.
        new WebServiceCaller(CreateContestActivity.this, "https://games.example/webservices/contest_private/create_private_contest.php", 1, postData, true, CreateContestActivity.this).execute();
    }

    /**
     * Adds the amount text of each row, counting empty text as 0. Example: rows "600" and "400"
     * sum to 1000.0, which must equal the winning amount for validation to pass.
     */
    private double sumSlabAmounts() {

        double sum = 0.00;

        for (int i = 0; i < slabs.size(); i++) {
            if (((RangeRow) slabs.get(i)).getStartText().equals("")) {
                sum += 0.00;
            } else {
                sum += Double.parseDouble(((RangeRow) slabs.get(i)).getStartText());
            }

        }

        return sum;

    }

    private void showConfirmDialog() {

        // The deductible amount is subtracted from the fee to get what is still payable. Example:
        // fee 50 with 30 deductible leaves 20 payable, while 60 deductible gives -10, which is
        // shown as 0.
        double walletBalance = UserSession.getInstance().calculateDeductibleAmount(Double.parseDouble(getEntryFee()), Double.parseDouble(cashBonus), Double.parseDouble(referralBonus));

        double cashBonusBalance = Double.parseDouble(getEntryFee()) - walletBalance;
        double usableBalance = UserSession.getInstance().calculateUsableBalance(Double.parseDouble(getEntryFee()), Double.parseDouble(cashBonus), Double.parseDouble(referralBonus));

        double payableAmount = cashBonusBalance < 0 ? 0 : cashBonusBalance;

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_dialog);

        TextView walletBalanceTv = (TextView) dialog.findViewById(R.id.wallet_balance_tv);
        walletBalanceTv.setText("₹ " + UserSession.getInstance().getTotalBalance());

        TextView usabletBalance = (TextView) dialog.findViewById(R.id.usable_balance_tv);
        usabletBalance.setText("₹ " + usableBalance);

        TextView entryFeesTv = (TextView) dialog.findViewById(R.id.entry_fees_tv);
        entryFeesTv.setText("₹ " + Double.parseDouble(getEntryFee()));

        TextView payableAmountTv = (TextView) dialog.findViewById(R.id.payable_amount_tv);
        payableAmountTv.setText("₹ " + (payableAmount));

        Button confirmBtn = (Button) dialog.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the breakup built in validateAndProceed after closing the dialog.
                dialog.dismiss();
                // Sends the breakup that validateAndProceed built earlier, with the teamId set by
                // the team selection result.
                submitContest(winnerBreakup);
            }
        });

        Button cancelBtn = (Button) dialog.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(CreateContestActivity.this, "Contest creation cancelled.", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.create_btn:

                // Creating needs both a team name and a state name on the session; otherwise the
                // user is sent to edit their team first.
                if( UserSession.getInstance().getTeamName().trim().length()> 0 && UserSession.getInstance().getStateName().trim().length() > 0 ) {

                    validateAndProceed();
                }
                else{

                    AppUtils.showEditTeamDialog(CreateContestActivity.this);
                }

                break;

            case R.id.add_slab_btn:

                // This local list hides the field of the same name and holds only the ranks after
                // lastSlabEnd. Example: lastSlabEnd "2" and 5 winners give labels "3","4","5" and
                // a new row built with "3","3".
                ArrayList slabNumbers = new ArrayList();

                for (int i = Integer.parseInt(lastSlabEnd.toString()); i < Integer.parseInt(binding.winnersEt.getText().toString().trim()); i++) {
                    slabNumbers.add("" + (i + 1));
                }

                slabs.add(new RangeRow("" + (Integer.parseInt(lastSlabEnd) + 1), "" + (Integer.parseInt(lastSlabEnd) + 1), "", "", slabNumbers, false));

                slabAdapter.notifyItemInserted(slabs.size() - 1);
                slabAdapter.notifyItemRangeChanged(slabs.size() - 1, 1);
                slabAdapter.setRows(slabs);


                // The button hides once the new row starts at the last winner rank; lastSlabEnd
                // then moves forward by one.
                if (Integer.parseInt(lastSlabEnd) + 1 == Integer.parseInt(binding.winnersEt.getText().toString().trim())) {
                    binding.addSlabBtn.setVisibility(View.GONE);
                }
                lastSlabEnd = "" + (Integer.parseInt(lastSlabEnd) + 1);

                break;
        }
    }

    /**
     * Adapter callback that replaces slabs with the adapter's list and takes the last row's
     * to-value as lastSlabEnd, so the list must hold at least one row. Example: 4 rows shrinking
     * to 2 sends two removal notices at position 2.
     */
    @Override
    public void onRowsChanged(ArrayList updatedRows) {
        int removedPosition = slabs.size();

        slabs = updatedRows;

        lastSlabEnd = ((RangeRow)updatedRows.get(updatedRows.size()- 1)).getToValue();


        for (int i = updatedRows.size(); i < removedPosition; i++) {
            slabAdapter.notifyItemRemoved(updatedRows.size());
            slabAdapter.notifyItemRangeChanged(updatedRows.size(), updatedRows.size());

            slabAdapter.setRows(updatedRows);
        }

        if (lastSlabEnd.equals(binding.winnersEt.getText().toString().trim())) {
            binding.addSlabBtn.setVisibility(View.GONE);
        } else {
            binding.addSlabBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the checks in order and stops at the first failure. A valid form becomes one breakup
     * entry per row, then the fee is compared with the usable balance to choose between topping up
     * and choosing a team.
     */
    private void validateAndProceed() {

        String titleType = binding.titleEt.getText().toString();
        String amount = binding.amountEt.getText().toString();
        String size = binding.sizeEt.getText().toString();
        String winners = binding.winnersEt.getText().toString();

        String alertMsg = "";

        if (TextUtils.isEmpty(titleType)) {
            alertMsg = "Please enter the contest name.";
        } else if (TextUtils.isEmpty(amount)) {
            alertMsg = "Please enter the winning amount.";
        } else if (TextUtils.isEmpty(size) || size.length() < 1) {
            alertMsg = "Please enter the contest size.";
        } else if (Integer.parseInt(size) < 2) {
            alertMsg = "Min 2 contest size required.";
        } else if (TextUtils.isEmpty(winners) || winners.length() < 1) {
            alertMsg = "Please enter the winner count.";
        } else if(Integer.parseInt(winners) > Integer.parseInt(size)){
            alertMsg = "Invalid winners count.";
        }
        else if(!(slabs.size() >= 1 && ((RangeRow)slabs.get(slabs.size() - 1)).getToValue().equals(winners))){
            alertMsg = "Total winner should be equal to winners count.";
        }
        else if(sumSlabAmounts() != Double.parseDouble(binding.amountEt.getText().toString().trim())){
            alertMsg = "Total amount must be equal to winning amount";
        }
        else {

            try {
                winnerBreakup = new json.JsonArray();
                json.JsonObject break_up;
                for (int i = 0; i < slabs.size(); i++) {
                    break_up = new json.JsonObject();

                    int min = Integer.parseInt(((RangeRow)slabs.get(i)).getFromValue());
                    int max = Integer.parseInt(((RangeRow)slabs.get(i)).getToValue());

                    double user_amount = Double.valueOf(((RangeRow)slabs.get(i)).getCountText());
                    double amount_text = Double.valueOf(((RangeRow)slabs.get(i)).getStartText());

                    // Example: winning amount 1000 and a row from 2 to 5 with amount 400 give
                    // percentage 40, and 40 spread over 4 ranks gives a user_percent of 10.0.
                    double percentage = (100 * amount_text) / Double.valueOf(binding.amountEt.getText().toString().trim());

                    double percentPerUser = AppUtils.roundTo(percentage / ((max - min) + 1), 2);

                    break_up.putInt("min", min);
                    break_up.putInt("max", max);
                    break_up.putDouble("user_percent", percentPerUser);
                    break_up.putDouble("percentage", percentage);
                    break_up.putDouble("user_amount", user_amount);
                    break_up.putDouble("amount", amount_text);

                    winnerBreakup.add(break_up);
                }
                double entryFee = Double.valueOf(getEntryFee());
                double usableBalance = UserSession.getInstance().calculateUsableBalance(entryFee, Double.parseDouble(cashBonus), Double.parseDouble(referralBonus));

                if (entryFee > usableBalance) {
                    Intent intent = new Intent(CreateContestActivity.this, AddCashActivity.class);
                    // Passes the shortfall, so AddCashActivity is asked only for the amount
                    // missing beyond the usable balance.
                    intent.putExtra("amount", entryFee - usableBalance);
                    intent.putExtra("from", "CreateContestActivity");
                    startActivityForResult(intent, requestCode);

                } else {
                    Intent intent = new Intent(CreateContestActivity.this, TeamSelectionActivity.class);
                    intent.putExtra("league_id", "0");
                    intent.putExtra("type", contestType);
                    intent.putExtra("slab_id", slabId);
                    startActivityForResult(intent, 103);
                }

                overridePendingTransition(R.anim.slide_in_up, R.anim.stay_fixed);
                // The early return on success keeps the toast below limited to failed checks; a
                // JsonException also returns without a toast.
                return;
            } catch (json.JsonException e) {
                e.printStackTrace();
                return;
            }

        }

        Toast.makeText(CreateContestActivity.this, alertMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without data, such as a cancelled child screen, are ignored.
        if(data != null) {

            if (requestCode == 103) {

                teamId = data.getStringExtra("team_id");
                // A chosen team replaces teamId and leads straight to the payment confirmation.
                showConfirmDialog();
            } else if (requestCode == this.requestCode) {
                String status = data.getStringExtra("status");
                // A successful top-up continues to team selection, just as the path with enough
                // balance does in validateAndProceed.
                if (status.equalsIgnoreCase("200")) {

                    Intent intent = new Intent(CreateContestActivity.this, TeamSelectionActivity.class);
                    intent.putExtra("league_id", "0");
                    intent.putExtra("type", contestType);
                    intent.putExtra("slab_id", slabId);
                    startActivityForResult(intent, 103);

                    overridePendingTransition(R.anim.slide_in_up, R.anim.stay_fixed);
                }
            }
        }
    }

    @Override
    public void onResponse2(json.JsonObject result, int type) {

        if (result != null) {
            try {

                if (type == 0) {
                    String status = result.getString("status");
                    if (status.equalsIgnoreCase("200")) {
                        // Only a "200" quote enables create, so the button reflects whether the
                        // latest size and amount were accepted.
                        if(!binding.createBtn.isEnabled()){
                            binding.createBtn.setEnabled(true);
                        }

                        String entryFees = result.getString("entry_fees");

                        binding.entryFeesTv.setText("₹ " + entryFees);
                        referralBonus = result.getString("usable_referral_bonus");
                        cashBonus = result.getString("usable_cash_bonus");

                    } else {
                        if(binding.createBtn.isEnabled()){
                            binding.createBtn.setEnabled(false);
                        }
                        String msg = result.getString("msg");
                        Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Creation reply: the server message is always shown, and on "200" the new
                    // contest opens in ContestViewActivity with the same match id. Because the
                    // "from" value is not "finish", that screen polls the round.
                    String status = result.getString("status");
                    String msg = result.getString("msg");
                    Toast.makeText(getApplicationContext(), "" + msg, Toast.LENGTH_SHORT).show();
                    if (status.equalsIgnoreCase("200")) {

                        Intent intent = new Intent(CreateContestActivity.this, ContestViewActivity.class);
                        intent.putExtra("from", "LeagueActivity");
                        intent.putExtra("match_id", MainActivity.selectedSport);
                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_up, R.anim.stay_fixed);
                        finish();
                    }


                }

            } catch (Exception e) {
                // Missing keys or any other exception in either branch are only logged, leaving
                // the form as it was.
                AppUtils.logDebug(">>>>>>>>>", e.toString());
            }
        }
    }


}
