/*
 * Shows the signed-in user's affiliate earnings summary above a tabbed pager of commission pages,
 * with transfer, withdrawal and TDS-statement actions in a popup menu. Two requests share one
 * callback. loadMyNetwork runs from onCreate as call 0 and fills the referral and commission
 * views; loadTdsSummary runs from the menu as call 1 and opens a dialog with the statement. Call 0
 * also stores affiliateBalance, which the transfer and withdraw items pass on as the min_amount
 * extra, so those screens receive null until that response has arrived.
 */
package com.torlaro.android.affilateProgram;

import app.affiliate.CommissionPagerAdapter;
import app.model.UserSession;
import app.util.WebServiceCaller;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.R;
import com.torlaro.android.activity.AffilateRefarHistoryActivity;
import com.torlaro.android.activity.TransferToWinning;
import com.torlaro.android.activity.WithdrawActivity;
import com.google.android.material.tabs.TabLayout;

import json.JsonObject;

public class AffilliateReferalDashBoradActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback {
    private ViewPager viewPager;
    private CommissionPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    ImageView backButton;
    TextView totalCommissionView;
    TextView depositPercentView;
    TextView depositCommissionView;
    TextView winningPercentView;
    TextView winningCommissionView;
    TextView totalReferralsView;
    ImageView menuButton;
    LinearLayout historyLayout;
    /**
     * totalCommission starts empty and affiliateBalance starts null; a successful call 0 response
     * is the only thing that overwrites them.
     */
    String totalCommission = "";
    String affiliateBalance;

    /**
     * Puts user_id in the query string and sends an empty parameter string, unlike the commission
     * list screen. It uses request number 0, so onResponse2 routes the reply to the summary
     * branch.
     */
    private void loadMyNetwork() {
        String username = UserSession.getInstance().getUserId();

        String urlParameters =
                "user_id="
                        + username;
        String url =
                "https://fantasyhost.example/webservices/profile/my_network.php?"
                        + urlParameters;
        WebServiceCaller task = new WebServiceCaller(this, url, 0, "", true, this);
        task.execute();
    }

    /**
     * Same request shape as loadMyNetwork, with type=AFFILIATE added and request number 1. Each
     * menu tap sends a fresh request and so opens a new dialog when it answers.
     */
    private void loadTdsSummary() {
        String username = UserSession.getInstance().getUserId();
        String urlParameters =
                "user_id="
                        + username + "&type=AFFILIATE";
        String url =
                "https://fantasyhost.example/webservices/profile/get_tds_summary.php?"
                        + urlParameters;

        WebServiceCaller task = new WebServiceCaller(this, url, 1, "", true, this);
        task.execute();
    }

    private void setupPager(ViewPager viewPager) {
        pagerAdapter = new CommissionPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to two pages on each side of the current one alive, so switching between nearby
        // tabs does not recreate their fragments.
        viewPager.setOffscreenPageLimit(2);
        // Linking after setAdapter lets the tabs take their count and titles from the pager
        // adapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Builds a plain dialog from fragment_tds_statement2 and copies the seven strings into its
     * fields in the order the call 1 handler passes them; the OK button only dismisses it.
     */
    private void showTdsDialog(String openning, String totalDeposit, String totalWithdraw, String totalWinning, String tdsPaid, String effectiveDate, String openningMsg) {
        final Dialog dialog = new Dialog(AffilliateReferalDashBoradActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_tds_statement2);
        TextView openingBalance = dialog.findViewById(R.id.editTextOpenningBalance);
        TextView totalDeposit2 = dialog.findViewById(R.id.editTextTotalDeposit);
        TextView totalWithdraw2 = dialog.findViewById(R.id.editTextTotalWithdraw);
        TextView totalNetWinning = dialog.findViewById(R.id.editTextNetTotal);
        TextView totalPaidTds = dialog.findViewById(R.id.editTextTotalTdsPaid);
        TextView effectDate = dialog.findViewById(R.id.textMsgEffectiveDate);
        TextView openingMsg = dialog.findViewById(R.id.textMsgOpenningBalance);
        Button btnOk = dialog.findViewById(R.id.btn_ok);

        // Concatenation turns a null opening balance into the text null instead of passing null to
        // setText.
        openingBalance.setText(openning + "");
        totalDeposit2.setText(totalDeposit);
        totalWithdraw2.setText(totalWithdraw);
        totalNetWinning.setText(totalWinning);
        totalPaidTds.setText(tdsPaid);
        effectDate.setText(effectiveDate);
        openingMsg.setText(openningMsg);

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Dispatches on callNo: 0 is the network summary and 1 is the TDS summary. Both branches
     * ignore null results and any status other than 200.
     */
    @Override
    public void onResponse2(JsonObject result, int callNo) {
        try {
            if (callNo == 0) {
                if (result != null) {
                    String status = result.getString("status");
                    if (status.equalsIgnoreCase("200")) {
                        result.getString("total_commission");
                        String totalReferrals = result.getString("total_referrals");
                        totalCommission = result.getString("total_commission");
                        affiliateBalance = result.getString("affiliate_balance");
                        totalReferralsView.setText(totalReferrals);
                        totalCommissionView.setText("₹ " + totalCommission);
                        // The winning and deposit figures are nested objects, each holding a
                        // percentage and an amount. Percentages are shown as received, while
                        // amounts get the rupee prefix.
                        JsonObject winningCommossion = result.getJsonObject("winning_commission");
                        String wPercentage = winningCommossion.getString("winning_percentage");
                        String wComission = winningCommossion.getString("winning_commission");
                        winningPercentView.setText(wPercentage);
                        winningCommissionView.setText("₹ " + wComission);

                        JsonObject depositCommossion = result.getJsonObject("deposit_commission");
                        String dPercentage = depositCommossion.getString("deposit_percentage");
                        String dComission = depositCommossion.getString("deposit_commission");
                        depositPercentView.setText(dPercentage);
                        depositCommissionView.setText("₹ " + dComission);
                    }
                }
            }
            if (callNo == 1) {
                if (result != null) {
                    if (result.getString("status").equals("200")) {
                        // The statement fields sit in a nested result object, and their values go
                        // to showTdsDialog unchanged.
                        JsonObject tdsJObject = result.getJsonObject("result");
                        String openning = tdsJObject.getString("opening_balance");
                        String totalDeposit = tdsJObject.getString("total_deposit");
                        String totalWithdraw2 = tdsJObject.getString("total_withdraw");
                        String totalWinning = tdsJObject.getString("net_winning");
                        String tdsPaid = tdsJObject.getString("total_tds_paid");
                        String effectiveDate = tdsJObject.getString("msg_effective_date");
                        String openningMsg = tdsJObject.getString("msg_openning_balance");
                        showTdsDialog(openning, totalDeposit, totalWithdraw2, totalWinning, tdsPaid, effectiveDate, openningMsg);
                    }


                }
            }
        } catch (Exception e) {
            // An exception in either branch stops the remaining views from being filled and shows
            // its message as a short toast. The empty-string append keeps a null message
            // printable.
            Toast.makeText(this, e.getMessage() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_affilliate_referral_dashboard2);
        viewPager = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabs);
        backButton = findViewById(R.id.back_button);
        totalCommissionView = findViewById(R.id.total_commission_view);
        depositPercentView = findViewById(R.id.deposit_percent);
        depositCommissionView = findViewById(R.id.deposit_commission);
        winningPercentView = findViewById(R.id.winning_percent);
        winningCommissionView = findViewById(R.id.winning_commission);
        totalReferralsView = findViewById(R.id.total_referrals);
        menuButton = findViewById(R.id.menu_button);
        historyLayout = findViewById(R.id.history_layout);

        tabLayout.setupWithViewPager(viewPager);
        // setupPager attaches the adapter and then links the tabs again, so the tabs reflect the
        // adapter's pages.
        setupPager(viewPager);
        // Only call 0 starts here; the TDS request waits for the menu.
        loadMyNetwork();

        // Opens the referral history screen with no extras.
        historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AffilliateReferalDashBoradActivity.this, AffilateRefarHistoryActivity.class);
                startActivity(intent);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupMenu(menuButton);
            }
        });
    }

    /**
     * Inflates affilliate_menu, anchored on the menu button, each time the button is tapped.
     * Returning true marks the item as handled; unknown ids return false so the menu system can
     * process them.
     */
    private void showPopupMenu(ImageView view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        MenuInflater inflater = popupMenu.getMenuInflater();
        inflater.inflate(R.menu.affilliate_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.transdtr_to_winning:
                        Intent intent = new Intent(AffilliateReferalDashBoradActivity.this, TransferToWinning.class);
                        // Carries the balance from the last call 0 response, or null if it has not
                        // arrived, together with fixed type, request-type and caller-name extras.
                        intent.putExtra("min_amount", affiliateBalance);
                        intent.putExtra("type", "DEPOSIT");
                        String withdraw_request_type = "AFFILIATE";
                        intent.putExtra("withdraw_request_type", withdraw_request_type);
                        intent.putExtra("from", "AffilliateReferalDashBoradActivity");
                        startActivity(intent);
                        return true;
                    case R.id.withdraw_money:
                        Intent intentwithdraw = new Intent(AffilliateReferalDashBoradActivity.this, WithdrawActivity.class);
                        // Same balance extra as the transfer item. The message and withdraw type
                        // extras are sent empty, and the request type is AFFILIATE.
                        intentwithdraw.putExtra("min_amount", affiliateBalance);
                        intentwithdraw.putExtra("paytm_msg", "");
                        intentwithdraw.putExtra("withdraw_type", "");
                        String withdraw_request_type2 = "AFFILIATE";
                        intentwithdraw.putExtra("withdraw_request_type", withdraw_request_type2);
                        intentwithdraw.putExtra("bank_msg", "");
                        intentwithdraw.putExtra("from", "AffilliateReferalDashBoradActivity");
                        startActivity(intentwithdraw);
                        return true;
                    case R.id.tds_statement:
                        // Only requests the data; the dialog appears later, from onResponse2, when
                        // call 1 returns status 200.
                        AffilliateReferalDashBoradActivity.this.loadTdsSummary();
                        return true;
                    default:
                        return false;
                }
            }
        });
        popupMenu.show();
    }

}
