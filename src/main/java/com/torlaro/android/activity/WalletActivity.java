/*
 * Shows the user's wallet. On creation it fills the balance texts from the values cached in
 * UserSession, then asks the wallet web service for fresh figures, which onResponse2 repaints when
 * the reply arrives. The reply also sets the minimum withdrawal amount, the withdrawal request
 * status and several messages in fields that the click handlers read later. So withdraw decisions
 * use whatever the last successful fetch set, or the initial defaults before any reply. The
 * buttons and rows open other screens, pull-to-refresh repeats the fetch, and onActivityResult
 * updates the withdraw views after the withdraw screen returns.
 */
package com.torlaro.android.activity;

import app.binding.DetailsBinding;

import app.model.UserSession;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.util.WebServiceCaller;

import com.torlaro.android.R;
import com.torlaro.android.affilateProgram.AffilliateReferalDashBoradActivity;

import json.JsonObject;

/**
 * Serves as its own click listener for the add-cash and transaction-history rows, and as the
 * callback that WebServiceCaller hands each response to.
 */
public class WalletActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback, View.OnClickListener {
    private String tag = "MyAccountActivity";
    private LinearLayout addCashLayout;
    private LinearLayout transactionHistoryLayout;

    /**
     * The balance figures hold the values from the last successful wallet reply and stay 0.0 until
     * one arrives.
     */
    private double addCash = 0.0;
    private double referralBonus = 0.0;
    private double cashBonus = 0.0;
    private double cashWinning = 0.0;
    /**
     * The minimum winnings for a withdrawal; 300.0 applies only until a reply overwrites it with
     * min_amount. For example, winnings of 250.0 against 300.0 show the "greater than or equals"
     * snackbar instead of opening the withdraw screen.
     */
    private double minAmount = 300.0;
    private String cashBonusMsg = "";
    private String referralBonusMsg = "";
    private boolean isWithdrawRequest = false;
    private boolean isAffiliateUser = false;
    private String walletTerms = "";
    private String paytmMsg = "";
    /**
     * Stays empty until a reply fills it from withdraw_request_status; the withdraw button opens
     * WithdrawActivity only while it is empty.
     */
    private String withdrawRequestStatus = "";
    private String bankMsg = "";
    private String withReqMsg = "";
    private String withdrawType = "";
    private String affiliateBalance = "";
    /**
     * Passed to startActivityForResult and matched again in onActivityResult to recognise the
     * withdraw screen's result.
     */
    private int withdrawRequestCode = 1;

    /**
     * Static so it is reachable beyond this instance; onDestroy clears it only if it still points
     * at this activity's view.
     */
    public static TextView balanceView;
    DetailsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                finish();
            }
        });

        balanceView = (TextView) findViewById(R.id.balance_amount);
        addCashLayout = (LinearLayout) findViewById(R.id.add_money);
        addCashLayout.setOnClickListener(this);
        transactionHistoryLayout = (LinearLayout) findViewById(R.id.transaction_history);
        transactionHistoryLayout.setOnClickListener(this);

        binding.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent verifyIntent=new Intent(WalletActivity.this,VerifyActivity.class);
                // With CLEAR_TOP, an existing VerifyActivity in the task has the activities above
                // it cleared instead of a second copy being stacked.
                verifyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(verifyIntent);

            }
        });
        binding.withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // equalsIgnoreCase("") is true only for the empty string, so this passes only
                // while no request status has been received.
                if(withdrawRequestStatus.equalsIgnoreCase("")) {
                    Intent withdrawIntent = new Intent(WalletActivity.this, WithdrawActivity.class);
                    withdrawIntent.putExtra("from", "WalletActivity");
                    startActivity(withdrawIntent);
                }

            }
        });

        binding.affiliateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent affiliateIntent =new Intent(WalletActivity.this, AffilliateReferalDashBoradActivity.class);
                startActivity(affiliateIntent);
            }
        });

        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Turns the spinner on explicitly; onResponse2 turns it off before it inspects any
                // response.
                binding.swipeRefreshLayout.setRefreshing(true);
                fetchWallet();
            }
        });

        // The texts set below show the cached session values until onResponse2 rewrites them from
        // the reply.
        fetchWallet();
        binding.cashBonusText.setText("₹ "+ UserSession.getInstance().getCashBonus());
        binding.winningAmountText.setText("₹ "+ UserSession.getInstance().getWinningAmount());
        binding.addCashText.setText("₹  "+UserSession.getInstance().getAddCash());
        binding.totalBalanceText.setText("Total Balance ₹ "+ UserSession.getInstance().getTotalBalance());
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        // Picks the action by view id; any other id falls to the empty default and does nothing.
        switch (view.getId()) {
            case R.id.add_money:
                intent = new Intent(this, AddCashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.transaction_history:
                intent = new Intent(this, TransactionHistoryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case R.id.withdraw_layout:
                String withdrawRequestMsg;
                // The session check comes first: a null or empty key, both caught by
                // TextUtils.isEmpty, shows a snackbar and skips the amount check.
                if (TextUtils.isEmpty(UserSession.getInstance().getSessionKey())) {
                    withdrawRequestMsg = "Invalid session, Please logout and login again.";
                    AppUtils.showSnackbar(view, withdrawRequestMsg);
                }  else if (cashWinning >= minAmount) {
                    intent = new Intent(WalletActivity.this, WithdrawActivity.class);
                    intent.putExtra("min_amount", minAmount);
                    intent.putExtra("paytm_msg", paytmMsg);
                    intent.putExtra("withdraw_type", withdrawType);
                    intent.putExtra("bank_msg", bankMsg);
                    intent.putExtra("withdraw_request_type", "NORMAL");
                    intent.putExtra("from", "WalletActivty");
                    // The result comes back to onActivityResult under withdrawRequestCode.
                    startActivityForResult(intent, withdrawRequestCode);
                } else {
                    withdrawRequestMsg = "Amount should be greater than or equals to " + minAmount;
                    AppUtils.showSnackbar(view, withdrawRequestMsg);
                } break;
            default:
        }
    }

    private void fetchWallet() {
        String url = "https://wallet-api.example/webservices/wallet/get_wallet.php?";
        // The user id is the only query parameter, appended after the trailing "?" already in the
        // url.
        String params = "user_id=" + UserSession.getInstance().getUserId();
        // Request code 1 routes the reply to the first branch of onResponse2.
        WebServiceCaller webServiceCaller = new WebServiceCaller(this, url + params, 1, "", true, this);
        webServiceCaller.execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        String msg = "";
        try {
            // Stopping the spinner first ends it even when the response is null, carries another
            // code, or parsing throws below.
            binding.swipeRefreshLayout.setRefreshing(false);
            if (requestCode == 1 && response != null) {
                String status = response.getString("status");
                // The status is compared as the string "200"; any other value shows the server's
                // msg as a toast and leaves every field at its previous value.
                if(status.equalsIgnoreCase("200")){
                    addCash = response.getDouble("add_cash");
                    // Each figure is written to UserSession as a string so the next onCreate sees
                    // it. The total shown below is read back from UserSession rather than summed
                    // here.
                    UserSession.getInstance().setAddCash("" + addCash);
                    referralBonus = response.getDouble("referral_bonus");
                    UserSession.getInstance().setReferralCash("" + referralBonus);
                    cashBonus = response.getDouble("cash_bonus");
                    UserSession.getInstance().setCashBonus("" + cashBonus);
                    cashWinning = response.getDouble("cash_winning");
                    UserSession.getInstance().setWinningAmount("" + cashWinning);
                    minAmount = response.getDouble("min_amount");
                    isWithdrawRequest = response.getBoolean("is_withdraw_request");
                    isAffiliateUser = response.getBoolean("is_affiliate_user");
                    affiliateBalance = response.getString("affiliate_balance");
                    walletTerms = response.getString("wallet_terms");
                    cashBonusMsg = response.getString("cash_bonus_msg");
                    referralBonusMsg = response.getString("referral_bonus_msg");
                    withdrawRequestStatus = response.getString("withdraw_request_status");
                    paytmMsg = response.getString("paytm_msg");
                    bankMsg = response.getString("bank_msg");
                    binding.affiliateBalanceText.setText(" "+affiliateBalance);
                    withReqMsg = response.getString("with_req_msg");
                    withdrawType = response.getString("withdraw_type");
                    binding.cashBonusText.setText("₹ "+ cashBonus);
                    binding.winningAmountText.setText("₹ "+ cashWinning);
                    binding.addCashText.setText("₹  "+addCash);
                    binding.totalBalanceText.setText("Total Balance ₹ "+ UserSession.getInstance().getTotalBalance());


                } else{
                    msg = response.getString("msg");
                    Toast.makeText(this,""+msg,Toast.LENGTH_SHORT).show();
                }

                // This runs after both status branches, so on a non-200 reply it uses
                // isWithdrawRequest and the status from an earlier reply. A non-empty status shows
                // the status layout, with a green badge only for exactly "ACCEPT" (case-sensitive)
                // and red otherwise. An empty status hides that layout and labels the text
                // "Verified".
                if(isWithdrawRequest) {
                    if (withdrawRequestStatus.length() > 0) {
                        binding.withdrawHintLayout.setVisibility(View.GONE);
                        binding.withdrawStatusLayout.setVisibility(View.VISIBLE);
                        if (withdrawRequestStatus.equals("ACCEPT")) {
                            ViewCompat.setBackgroundTintList(binding.withdrawStatusBadge, ColorStateList.valueOf(getResources().getColor(R.color.green_gradient)));
                        } else {
                            ViewCompat.setBackgroundTintList(binding.withdrawStatusBadge, ColorStateList.valueOf(getResources().getColor(R.color.red_gradient)));
                        }
                    } else {
                        binding.withdrawStatusLayout.setVisibility(View.GONE);
                        binding.withdrawContainer.setEnabled(true);
                        binding.withdrawStatusText.setText("Verified");
                        binding.withdrawHintLayout.setVisibility(View.GONE);
                    }
                }
            } else if (requestCode == 2 && response != null) {
                String withdrawRequestMsg = "";
                String withdrawRequestStatus = response.getString("status");
                withdrawRequestMsg = response.getString("msg");
                if(withdrawRequestStatus.equals("200")) {
                    String amt = response.getString("cash_winning");

                    // On "200" the cash_winning string is stored and shown as received, and the
                    // status reads PENDING; the msg toast below appears whatever the status.
                    UserSession.getInstance().setWinningAmount(amt);
                    binding.withdrawStatusLayout.setVisibility(View.VISIBLE);
                    binding.withdrawStatusText.setText("PENDING");
                    binding.winningAmountText.setText("₹ "+amt);

                }
                Toast.makeText(this,""+withdrawRequestMsg, Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
            // Any exception, including one for a missing key, is only logged. Fields assigned
            // before the failing key keep their new values, while later fields and the views keep
            // their old ones.
            AppUtils.logDebug(tag, ":::::exception" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // An identity comparison: the shared static is cleared only while it still refers to this
        // activity's view, so a newer instance that reassigned it keeps its reference.
        if (balanceView == findViewById(R.id.balance_amount)) {
            balanceView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.logDebug(tag, ":::::data " + data);
        // A null data intent skips all handling, even when the result is RESULT_OK.
        if (data != null) {
            if (requestCode == withdrawRequestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Marks the withdrawal as submitted by showing the status, disabling the
                        // container and recolouring the button; any exception from these view
                        // updates is swallowed.
                        binding.withdrawStatusLayout.setVisibility(View.VISIBLE);
                        binding.withdrawContainer.setEnabled(false);
                        binding.withdrawButton.setBackgroundColor(getResources().getColor(R.color.teal_200));
                    }catch (Exception e){

                    }
                }
            } else if (requestCode == 2) {
                // Under request code 2, RESULT_OK reloads the wallet through fetchWallet, whose
                // reply then repaints the balances.
                if (resultCode == Activity.RESULT_OK) {
                    fetchWallet();
                }
            }

        }
    }
}
