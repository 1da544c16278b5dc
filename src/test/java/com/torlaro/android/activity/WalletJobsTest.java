package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sabpaisa.gateway.android.sdk.SabPaisaGateway;
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity;
import com.torlaro.android.R;
import com.torlaro.android.affilateProgram.AffilliateReferalDashBoradActivity;

import app.affiliate.DepositCommissionFragment;
import app.binding.CircularAvatarItemBinding;
import app.model.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubSettings;

import testsupport.AppJobs;

/** The wallet, payment, referral and affiliate jobs, each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppJobs {
    public WalletJobsTest() {
        super(5_000);
    }

    @Test
    public void walletShowsTheBalancesTheServerHolds() throws Exception {
        signIn(signUp("Asha", "9000000001", ""));

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        awaitText(wallet.binding.cashBonusText, "₹ 50.0");
        assertEquals("₹ 0.0", wallet.binding.winningAmountText.getText().toString());
        assertEquals("Total Balance ₹ 50.0", wallet.binding.totalBalanceText.getText().toString());
    }

    @Test
    public void addCashOpensTheCheckoutAndCreditsNothingWhileTheOrderIsUnpaid() throws Exception {
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);
        AddCashActivity addCash = Robolectric.buildActivity(AddCashActivity.class).setup().get();
        await(() -> "MANUAL".equals(addCash.paymentOption));

        addCash.binding.secondInput.setText("500");
        addCash.binding.actionButton.performClick();

        Intent checkout = awaitStarted(addCash);
        assertEquals(CustomPaymnetActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("500", checkout.getStringExtra("amount"));
        assertEquals("stub@upi", checkout.getStringExtra("upi_id"));
        assertEquals(0.0, wallet(user).getDouble("add_cash"), 0.001);
    }

    @Test
    public void addCashThroughTheGatewayCreditsTheWalletOnlyForAPaidOrder() throws Exception {
        StubSettings.set(backend, "payment_option", "GATEWAY");
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);

        String unpaid = payThroughGateway("300", false);
        assertEquals("Payment not completed ", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, wallet(user).getDouble("add_cash"), 0.001);

        String paid = payThroughGateway("200", true);
        assertTrue(!paid.equals(unpaid));
        assertEquals(200.0, wallet(user).getDouble("add_cash"), 0.001);
    }

    /** Add cash with the gateway; the checkout answers at once. Returns the order id. */
    private String payThroughGateway(String amount, boolean pay) throws Exception {
        ActivityController<AddCashActivity> controller = Robolectric.buildActivity(AddCashActivity.class).setup();
        AddCashActivity addCash = controller.get();
        await(() -> "GATEWAY".equals(addCash.paymentOption));
        addCash.binding.secondInput.setText(amount);
        addCash.binding.actionButton.performClick();

        Intent checkout = awaitStarted(addCash);
        assertEquals(FinalCheckOutPageActivity.class.getName(), checkout.getComponent().getClassName());
        String order = checkout.getStringExtra("clienttransactionid");
        if (pay) {
            backend.markPaid(order);
            SabPaisaGateway.markPaid(order);
        }
        FinalCheckOutPageActivity page = Robolectric.buildActivity(FinalCheckOutPageActivity.class, checkout).setup().get();
        assertTrue(page.isFinishing());
        if (pay) {
            await(addCash::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(addCash).getResultCode());
        } else {
            assertTrue(addCash.binding.actionButton.isEnabled());
        }
        return order;
    }

    @Test
    public void withdrawSendsTheAffiliateRequestAndListsItAsPending() throws Exception {
        JSONObject partner = partnerWithDepositCommission();
        signIn(partner);
        Intent fromDashboard = new Intent().putExtra("min_amount", "400.0").putExtra("withdraw_type", "")
                .putExtra("from", "AffilliateReferalDashBoradActivity");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class, fromDashboard).setup().get();

        withdraw.binding.inputField.setText("250");
        withdraw.binding.thirdButton.performClick();

        await(withdraw::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(withdraw).getResultCode());
        assertEquals(150.0, wallet(partner).getDouble("affiliate_balance"), 0.001);

        WithdrawActivity again = Robolectric.buildActivity(WithdrawActivity.class, fromDashboard).setup().get();
        View row = awaitRow(again.binding.listRecycler);
        assertEquals("WITHDRAW_REQUEST", ((TextView) row.findViewById(R.id.txt_type)).getText().toString());
        assertEquals("PENDING", ((TextView) row.findViewById(R.id.txt_fee)).getText().toString());
    }

    @Test
    public void transferPreviewsThirtyPercentTdsAndMovesTheRestToDeposit() throws Exception {
        JSONObject partner = partnerWithDepositCommission();
        signIn(partner);
        Intent fromDashboard = new Intent().putExtra("min_amount", "400.0").putExtra("type", "DEPOSIT")
                .putExtra("from", "AffilliateReferalDashBoradActivity");
        TransferToWinning transfer = Robolectric.buildActivity(TransferToWinning.class, fromDashboard).setup().get();
        transfer.binding.summaryText.performClick();
        assertEquals(host + "/tds_info.php", shadowOf(transfer).getNextStartedActivity().getStringExtra("url"));

        transfer.binding.inputField.setText("100");
        assertEquals("₹ 30.0", transfer.binding.subtitleText.getText().toString());
        assertEquals("₹ 70.0", transfer.binding.hintText.getText().toString());
        transfer.binding.submitButton.performClick();

        await(transfer::isFinishing);
        assertEquals("Transferred 70.0 after TDS of 30.0", ShadowToast.getTextOfLatestToast());
        JSONObject after = wallet(partner);
        assertEquals(300.0, after.getDouble("affiliate_balance"), 0.001);
        assertEquals(70.0, after.getDouble("add_cash"), 0.001);
    }

    @Test
    public void tdsStatementOpensWithTheAffiliateBalanceHeldAtTheYearsStart() throws Exception {
        JSONObject partner = signIn(partnerWithDepositCommission());
        StubSettings.backdate(backend, partner.getString("user_id"), 366);
        call("wallet/transfer_affiliate_amount.php", "user_id=" + partner.getString("user_id") + "&transfer_amount=100&type=DEPOSIT");
        startPicasso();
        AffilliateReferalDashBoradActivity dashboard = Robolectric.buildActivity(AffilliateReferalDashBoradActivity.class).setup().get();

        dashboard.findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.tds_statement));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editTextOpenningBalance) != null);
        Dialog statement = ShadowDialog.getLatestDialog();
        assertEquals("400", ((TextView) statement.findViewById(R.id.editTextOpenningBalance)).getText().toString());
        assertEquals("100", ((TextView) statement.findViewById(R.id.editTextTotalWithdraw)).getText().toString());
        assertEquals("30", ((TextView) statement.findViewById(R.id.editTextTotalTdsPaid)).getText().toString());
    }

    @Test
    public void referAndEarnShowsTheUsersCode() throws Exception {
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);

        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();

        awaitText(refer.binding.nameText, user.getString("r_id"));
        assertEquals("Invite friends and earn", refer.binding.summaryText.getText().toString());
        idle();
        refer.binding.avatarImage.performClick();
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Join me with code " + user.getString("r_id") + ": https://app-links\\.example/\\w+"));
    }

    @Test
    public void affiliateDashboardShowsTheCommissionEarnedOnReferredDeposits() throws Exception {
        signIn(partnerWithDepositCommission());
        startPicasso();

        ActivityController<AffilliateReferalDashBoradActivity> controller =
                Robolectric.buildActivity(AffilliateReferalDashBoradActivity.class).setup();
        AffilliateReferalDashBoradActivity dashboard = controller.get();

        awaitText(dashboard.findViewById(R.id.total_commission_view), "₹ 400");
        assertEquals("₹ 400", ((TextView) dashboard.findViewById(R.id.deposit_commission)).getText().toString());
        assertEquals("1", ((TextView) dashboard.findViewById(R.id.total_referrals)).getText().toString());

        Fragment deposits = null;
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab instanceof DepositCommissionFragment) {
                deposits = tab;
            }
        }
        View row = awaitRow(firstList(deposits.getView()));
        assertEquals("Bala", ((TextView) row.findViewById(R.id.quantity)).getText().toString());
    }

    @Test
    public void referralHistoryFromTheDashboardListsTheReferredFriend() throws Exception {
        signIn(partnerWithDepositCommission());
        startPicasso();
        AffilliateReferalDashBoradActivity dashboard = Robolectric.buildActivity(AffilliateReferalDashBoradActivity.class).setup().get();

        dashboard.findViewById(R.id.history_layout).performClick();
        AffilateRefarHistoryActivity history = Robolectric.buildActivity(AffilateRefarHistoryActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        View row = awaitRow(history.binding.listRecycler);
        assertEquals("Bala", CircularAvatarItemBinding.bind(row).nameText.getText().toString());
    }

    @Test
    public void becomeAffiliateShowsTheChosenChannelsLinkFieldAndMakesThePartner() throws Exception {
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);
        Affiliate_Program form = Robolectric.buildActivity(Affiliate_Program.class).setup().get();

        form.binding.spinner.setSelection(2);
        idle();
        assertEquals(View.VISIBLE, form.binding.input2.getVisibility());
        assertEquals(View.GONE, form.binding.input5.getVisibility());
        form.binding.spinner.setSelection(1);
        idle();
        assertEquals(View.VISIBLE, form.binding.input5.getVisibility());
        assertEquals(View.GONE, form.binding.input2.getVisibility());

        form.binding.input5.setText("https://t.me/asha");
        form.binding.actionButton.performClick();

        await(form::isFinishing);
        assertEquals("You are now an affiliate partner", ShadowToast.getTextOfLatestToast());
        assertTrue(wallet(user).getBoolean("is_affiliate_user"));
    }

    // ---- helpers: accounts and money are set up through the backend's own endpoints ----

    /** A partner whose referred user deposited 20000: 2% deposit commission, 400 affiliate balance. */
    private JSONObject partnerWithDepositCommission() throws Exception {
        JSONObject partner = signUp("Asha", "9000000001", "");
        call("affiliate_reports/become_partner.php", "user_id=" + partner.getString("user_id")
                + "&name=Asha&phone=9000000001&affiliate_type=Youtube");
        JSONObject friend = signUp("Bala", "9000000002", partner.getString("r_id"));
        deposit(friend, 20000);
        return partner;
    }

    /** Signs in with the balances the account record holds. */
    @Override
    protected JSONObject signIn(JSONObject user) throws Exception {
        super.signIn(user);
        UserSession session = UserSession.getInstance();
        session.setAddCash(user.getString("add_cash"));
        session.setCashBonus(user.getString("cash_bonus"));
        session.setReferralCash(user.getString("referral_bonus"));
        session.setWinningAmount(user.getString("cash_winning"));
        return user;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = firstList(((ViewGroup) view).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }
}
