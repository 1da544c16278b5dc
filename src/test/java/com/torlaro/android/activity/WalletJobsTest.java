/*
 * Drives the wallet, add-cash, checkout, withdraw, transfer, referral and affiliate screens under
 * Robolectric. Each test checks what the screen shows and the balances the backend then reports
 * through wallet(user). Accounts and money are set up by calling the backend's own endpoints, and
 * signIn is overridden so UserSession also holds the account record's balances. Payment tests
 * choose MANUAL or GATEWAY with StubSettings before AddCashActivity is built, then wait for
 * paymentOption to match before tapping. partnerWithDepositCommission fills the friend field, so
 * it must run before any test reads friend.
 */
package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity;
import com.torlaro.android.R;
import com.torlaro.android.affilateProgram.AffilateMatchHistoryActivity;
import com.torlaro.android.affilateProgram.AffilliateReferalDashBoradActivity;

import app.affiliate.CommissionFragment;
import app.affiliate.DepositCommissionFragment;
import app.binding.CircularAvatarItemBinding;
import app.payment.ui.CardPaymentFragment;
import app.payment.ui.PaymentBankFragment;
import app.payment.ui.PaymentFragment;
import app.payment.ui.VpaPaymentFragment;
import app.model.UserSession;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import stubserver.StubSettings;

import testsupport.AppJobs;

/** The wallet, payment, referral and affiliate jobs, each from the screen a user starts it on. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest extends AppJobs {
    /**
     * A new account's wallet shows a ₹ 50.0 cash bonus and nothing won, so the total equals the
     * bonus.
     */
    @Test
    public void walletShowsTheBalancesTheServerHolds() throws Exception {
        signIn(signUp("Asha", "9000000001", ""));

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // Balances arrive after the screen opens, so the first field is awaited and the other two
        // are read once it has its text.
        awaitText(wallet.binding.cashBonusText, "₹ 50.0");
        assertEquals("₹ 0.0", wallet.binding.winningAmountText.getText().toString());
        assertEquals("Total Balance ₹ 50.0", wallet.binding.totalBalanceText.getText().toString());
    }

    /**
     * In MANUAL mode, entering 500 starts CustomPaymnetActivity with the amount and the UPI id.
     * The wallet must still show 0 added cash, because no payment has been made.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void addCashOpensTheCheckoutAndCreditsNothingWhileTheOrderIsUnpaid() throws Exception {
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);
        AddCashActivity addCash = Robolectric.buildActivity(AddCashActivity.class).setup().get();
        // What the button does depends on paymentOption, so the test waits for MANUAL before
        // tapping.
        await(() -> "MANUAL".equals(addCash.paymentOption));

        addCash.binding.secondInput.setText("500");
        addCash.binding.actionButton.performClick();

        Intent checkout = awaitStarted(addCash);
        assertEquals(CustomPaymnetActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("500", checkout.getStringExtra("amount"));
        assertEquals("stub@upi", checkout.getStringExtra("upi_id"));
        assertEquals(0.0, wallet(user).getDouble("add_cash"), 0.001);

        CustomPaymnetActivity pay = Robolectric.buildActivity(CustomPaymnetActivity.class, checkout).setup().get();
        // The QR image is not looked up by id: it is the third child (index 2) of the layout's
        // root view.
        ImageView qr = (ImageView) ((ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // The image loads asynchronously, so each poll advances the main looper 250 ms until the
        // view holds a drawable.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)); // Picasso hands over decoded images in 200 ms batches
            return qr.getDrawable() != null;
        });
        // The decoded link must carry the payee, the oder_id extra as tr and the amount as a
        // double, so 500 appears as 500.0.
        assertEquals("upi://pay?pa=stub@upi&tr=" + checkout.getStringExtra("oder_id") + "&am=500.0", qrText(qr));
    }

    /** The text of the QR code the view shows. */
    private static String qrText(ImageView view) throws Exception {
        // Assumes a BitmapDrawable. Its pixels are copied row by row (stride = width) into an ARGB
        // array, which RGBLuminanceSource turns into luminance for the QR reader. The calling
        // tests use NATIVE graphics mode so the bitmap holds real pixels, and decode throws,
        // failing the test, if no code is found.
        Bitmap image = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    /**
     * paymentOption is cleared before pause/resume, so the following wait only passes once the
     * screen has fetched its options again. The promo grid must then hold the same count as
     * before, not double it.
     */
    @Test
    public void addCashListsEachPromoCodeOnceAfterTheScreenResumes() throws Exception {
        signIn(signUp("Asha", "9000000001", ""));
        ActivityController<AddCashActivity> controller = Robolectric.buildActivity(AddCashActivity.class).setup();
        AddCashActivity addCash = controller.get();
        await(() -> addCash.paymentOption != null);
        int offered = addCash.binding.gridRecycler.getAdapter().getItemCount();

        addCash.paymentOption = null;
        controller.pause().resume();
        await(() -> addCash.paymentOption != null);

        assertEquals(offered, addCash.binding.gridRecycler.getAdapter().getItemCount());
        // A non-zero count keeps the equality from passing with two empty lists.
        assertTrue(offered > 0);
    }

    /**
     * In GATEWAY mode a 300 order opens a checkout page with five pay modes. Card, UPI id and net
     * banking each start an activity at this order's bank page, and QR renders the UPI link from
     * the page HTML. Going back ends with result code 903, a toast, Add Cash usable again and
     * nothing credited.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gatewayCheckoutRunsTheCardUpiIdNetBankingAndQrFormsAgainstTheBillingStandInAndEndsUnpaid() throws Exception {
        StubSettings.set(backend, "payment_option", "GATEWAY");
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);
        AddCashActivity addCash = Robolectric.buildActivity(AddCashActivity.class).setup().get();
        await(() -> "GATEWAY".equals(addCash.paymentOption));
        addCash.binding.secondInput.setText("300");
        addCash.binding.actionButton.performClick();
        Intent checkout = awaitStarted(addCash);
        // Each successful pay mode must start an activity whose url extra equals this URL, built
        // from the test host and the order's clienttransactionid.
        String bankPage = host + "/PayGate/bankPage?clientTxnId=" + checkout.getStringExtra("clienttransactionid");
        FinalCheckOutPageActivity page = Robolectric.buildActivity(FinalCheckOutPageActivity.class, checkout).setup().get();
        // Five pay-mode buttons mean the page has finished loading its options.
        await(() -> ((ViewGroup) page.getPayModeView()).getChildCount() == 5);

        View card = payWith(page, "Card", CardPaymentFragment.class);
        Button pay = card.findViewById(R.id.btn_proceed);
        ((EditText) card.findViewById(R.id.et_card_number)).setText("4111 1111 11");
        ((EditText) card.findViewById(R.id.et_expiry_date)).setText("1239");
        ((EditText) card.findViewById(R.id.et_cvv)).setText("123");
        ((EditText) card.findViewById(R.id.et_card_holder_name)).setText("Asha");
        // With only 10 card digits, Proceed stays disabled even though expiry, CVV and name are
        // filled.
        assertFalse(pay.isEnabled());
        ((EditText) card.findViewById(R.id.et_card_number)).setText("4111111111111111");
        // After the full 16-digit number, the looper is advanced 2 seconds and the test waits for
        // the brand icon before expecting Proceed enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        await(() -> card.findViewById(R.id.iv_card_brand).getVisibility() == View.VISIBLE);
        assertTrue(pay.isEnabled());
        pay.performClick();
        assertEquals(bankPage, awaitStarted(page).getStringExtra("url"));

        View upi = payWith(page, "UPI ID", VpaPaymentFragment.class);
        EditText vpa = upi.findViewById(R.id.vpaInput);
        Button proceed = upi.findViewById(R.id.proceedButton);
        // A short id such as a@upi keeps Proceed disabled even after a second of looper time.
        vpa.setText("a@upi");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(proceed.isEnabled());
        vpa.setText("asha@upi");
        Thread.sleep(600); // the form checks a typed id once typing has paused for half a second (wall clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(proceed::isEnabled);
        proceed.performClick();
        assertEquals(bankPage, awaitStarted(page).getStringExtra("url"));

        // A search with no match hides the bank list. Clearing it brings the list back, and
        // tapping row 1 puts that bank's name into the search field before Proceed.
        View banking = payWith(page, "Net Banking", PaymentBankFragment.class);
        ((EditText) banking.findViewById(R.id.et_search_bank)).setText("Nowhere");
        assertEquals(View.GONE, banking.findViewById(R.id.rv_banks).getVisibility());
        ((EditText) banking.findViewById(R.id.et_search_bank)).setText("");
        rowAt(banking.findViewById(R.id.rv_banks), 1).performClick();
        assertEquals("Coastal Bank", ((EditText) banking.findViewById(R.id.et_search_bank)).getText().toString());
        banking.findViewById(R.id.btn_proceed).performClick();
        assertEquals(bankPage, awaitStarted(page).getStringExtra("url"));

        View qrMode = payWith(page, "QR", PaymentFragment.class);
        qrMode.findViewById(R.id.checkout_layout).performClick();
        WebView web = qrMode.findViewById(R.id.web_view);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        // the WebView's part: the page finishes and hands its HTML to the script callback as a JavaScript string
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        // The HTML is fetched from the same URL and passed through JSONObject.quote, giving the
        // quoted, escaped string form that evaluateJavascript hands to its callback.
        try (InputStream html = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue(JSONObject.quote(new String(html.readAllBytes(), StandardCharsets.UTF_8)));
        }
        // The amount 300 is printed as a double, 300.0, in the link, and tr is this order's
        // clienttransactionid.
        assertEquals("upi://pay?pa=stub@upi&tr=" + checkout.getStringExtra("clienttransactionid") + "&am=300.0", qrText(qrMode.findViewById(R.id.qr_image)));

        // One back press on the unpaid page must finish it with 903; the toast text ends with a
        // space and is compared exactly.
        page.onBackPressed();
        await(page::isFinishing);
        assertEquals(903, shadowOf(page).getResultCode());
        assertEquals("Payment not completed ", ShadowToast.getTextOfLatestToast());
        assertTrue(addCash.binding.actionButton.isEnabled());
        assertEquals(0.0, wallet(user).getDouble("add_cash"), 0.001);
    }

    /** Picks the pay mode on the checkout page; returns the view of the fragment it shows. */
    private View payWith(FinalCheckOutPageActivity page, String mode, Class<? extends Fragment> fragment) {
        // Clicks each button whose text equals the mode. If none matches, the fragment check below
        // fails, and requireView throws if the shown fragment has no view.
        ViewGroup modes = (ViewGroup) page.getPayModeView();
        for (int i = 0; i < modes.getChildCount(); i++) {
            if (((Button) modes.getChildAt(i)).getText().toString().equals(mode)) {
                modes.getChildAt(i).performClick();
            }
        }
        // idle lets the fragment transaction run before the container is read.
        idle();
        Fragment shown = page.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(fragment.isInstance(shown) && shown.isVisible());
        return shown.requireView();
    }

    /**
     * The order is marked paid on the backend before the checkout page opens. After two back
     * presses the page ends with 902, AddCashActivity finishes with RESULT_OK and the wallet gains
     * 200.
     */
    @Test
    public void addCashThroughTheGatewayCreditsTheWalletForAPaidOrder() throws Exception {
        StubSettings.set(backend, "payment_option", "GATEWAY");
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);
        AddCashActivity addCash = Robolectric.buildActivity(AddCashActivity.class).setup().get();
        await(() -> "GATEWAY".equals(addCash.paymentOption));
        addCash.binding.secondInput.setText("200");
        addCash.binding.actionButton.performClick();

        Intent checkout = awaitStarted(addCash);
        String order = checkout.getStringExtra("clienttransactionid");
        backend.markPaid(order);
        FinalCheckOutPageActivity page = Robolectric.buildActivity(FinalCheckOutPageActivity.class, checkout).setup().get();
        page.onBackPressed();
        page.onBackPressed();

        await(addCash::isFinishing);
        assertEquals(902, shadowOf(page).getResultCode());
        assertEquals(Activity.RESULT_OK, shadowOf(addCash).getResultCode());
        assertEquals(200.0, wallet(user).getDouble("add_cash"), 0.001);
    }

    /**
     * The partner holds 400 affiliate balance, so withdrawing 250 leaves 400 - 250 = 150.
     * Reopening the screen lists the request as WITHDRAW_REQUEST, PENDING.
     */
    @Test
    public void withdrawSendsTheAffiliateRequestAndListsItAsPending() throws Exception {
        JSONObject partner = partnerWithDepositCommission();
        signIn(partner);
        // Extras as the dashboard would send them: a 400.0 minimum, an empty withdraw_type and the
        // source screen's name.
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

    /**
     * Entering 100 previews 30% TDS (₹ 30.0) and ₹ 70.0 to receive. Submitting leaves 400 - 100 =
     * 300 affiliate balance and adds 70 to add_cash.
     */
    @Test
    public void transferPreviewsThirtyPercentTdsAndMovesTheRestToDeposit() throws Exception {
        JSONObject partner = partnerWithDepositCommission();
        signIn(partner);
        Intent fromDashboard = new Intent().putExtra("min_amount", "400.0").putExtra("type", "DEPOSIT")
                .putExtra("from", "AffilliateReferalDashBoradActivity");
        TransferToWinning transfer = Robolectric.buildActivity(TransferToWinning.class, fromDashboard).setup().get();
        // The summary text opens the TDS info page at host + /tds_info.php.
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
    public void transferOfATenDigitAmountPreviewsItsTds() throws Exception {
        signIn(partnerWithDepositCommission());
        Intent fromDashboard = new Intent().putExtra("min_amount", "400.0").putExtra("type", "DEPOSIT")
                .putExtra("from", "AffilliateReferalDashBoradActivity");
        TransferToWinning transfer = Robolectric.buildActivity(TransferToWinning.class, fromDashboard).setup().get();

        // 2,500,000,000 exceeds int's maximum of 2,147,483,647, so it can't be parsed as an int.
        transfer.binding.inputField.setText("2500000000");

        // 30% of 2,500,000,000 is 750,000,000, which Double.toString prints as 7.5E8, and the
        // preview shows it in that form.
        assertEquals("₹ 7.5E8", transfer.binding.subtitleText.getText().toString());
    }

    @Test
    public void tdsStatementOpensWithTheAffiliateBalanceHeldAtTheYearsStart() throws Exception {
        JSONObject partner = signIn(partnerWithDepositCommission());
        // Backdating the account 366 days puts the 400 commission before the year's start, so the
        // statement opens at 400. The 100 transfer that follows counts as withdrawn, with 30 TDS.
        StubSettings.backdate(backend, partner.getString("user_id"), 366);
        call("wallet/transfer_affiliate_amount.php", "user_id=" + partner.getString("user_id") + "&transfer_amount=100&type=DEPOSIT");
        startPicasso();
        AffilliateReferalDashBoradActivity dashboard = Robolectric.buildActivity(AffilliateReferalDashBoradActivity.class).setup().get();

        dashboard.findViewById(R.id.menu_button).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The popup's listener is called directly with the TDS statement item, rather than
        // simulating a tap on the item.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.tds_statement));
        // Waits for a dialog that actually contains the opening-balance field, so an earlier
        // dialog isn't mistaken for the statement.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.editTextOpenningBalance) != null);
        Dialog statement = ShadowDialog.getLatestDialog();
        assertEquals("400", ((TextView) statement.findViewById(R.id.editTextOpenningBalance)).getText().toString());
        assertEquals("100", ((TextView) statement.findViewById(R.id.editTextTotalWithdraw)).getText().toString());
        assertEquals("30", ((TextView) statement.findViewById(R.id.editTextTotalTdsPaid)).getText().toString());
    }

    /**
     * The sign-up's r_id is shown as the referral code, and tapping the avatar starts a share
     * whose text carries that code and a short link.
     */
    @Test
    public void referAndEarnShowsTheUsersCode() throws Exception {
        JSONObject user = signUp("Asha", "9000000001", "");
        signIn(user);

        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class).setup().get();

        awaitText(refer.binding.nameText, user.getString("r_id"));
        assertEquals("Invite friends and earn", refer.binding.summaryText.getText().toString());
        idle();
        refer.binding.avatarImage.performClick();
        // The started intent wraps the share intent in its EXTRA_INTENT, as a chooser intent does.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The link's last path segment varies, so it is matched with \w+ instead of being
        // compared.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Join me with code " + user.getString("r_id") + ": https://app-links\\.example/\\w+"));
    }

    /**
     * The friend's 20000 deposit at 2% gives ₹ 400, shown as both total and deposit commission,
     * with one referral; the deposits tab lists the friend.
     */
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

        // The deposit tab is found by type among the activity's fragments; if two matched, the
        // last would be kept.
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
    public void commissionForACustomPeriodListsTheWinAndOpensItsMatchHistory() throws Exception {
        JSONObject partner = partnerWithDepositCommission();
        backend.queueDice(5);
        // The contest start is set 30 seconds ahead before the friend joins contest 3001 and asks
        // for a round value; this gives the partner one commission entry.
        backend.setContestStart(3001, System.currentTimeMillis() + 30_000);
        call("contests/contest_joined.php", "user_id=" + friend.getString("user_id") + "&league_id=3001&number_type=2");
        call("players/get_round_value_number.php", "user_id=" + friend.getString("user_id") + "&contest_id=3001");
        signIn(partner);
        startPicasso();
        AffilliateReferalDashBoradActivity dashboard = Robolectric.buildActivity(AffilliateReferalDashBoradActivity.class).setup().get();
        Fragment winnings = null;
        for (Fragment tab : dashboard.getSupportFragmentManager().getFragments()) {
            if (tab instanceof CommissionFragment) {
                winnings = tab;
            }
        }
        TextView count = winnings.getView().findViewById(R.id.title_text_5);
        awaitText(count, "1");

        // The count is blanked first, so the next awaitText passes only once the custom-period
        // result has been written.
        count.setText("");
        winnings.getView().findViewById(R.id.cover_image).performClick();
        PopupMenu filter = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(filter).getOnMenuItemClickListener().onMenuItemClick(filter.getMenu().findItem(R.id.filter_custom));
        // The date dialog is applied with its default range, which must still include today's
        // entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.date_apply_button).performClick();
        awaitText(count, "1");
        View row = awaitRow(firstList(winnings.getView()));

        row.findViewById(R.id.subtitle_layout).performClick();
        assertEquals(AffilateMatchHistoryActivity.class.getName(), awaitStarted(dashboard).getComponent().getClassName());
    }

    /**
     * The history layout starts the referral history screen, built here from that same intent; it
     * must list the referred friend.
     */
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

    /**
     * Spinner position 2 shows only input2 and position 1 shows only input5. With a link in input5
     * the form submits and finishes, and the backend then reports the user as an affiliate.
     */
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

    private JSONObject friend;

    /** A partner whose referred user (friend) deposited 20000: 2% deposit commission, 400 affiliate balance. */
    private JSONObject partnerWithDepositCommission() throws Exception {
        // Order matters: the partner is created and made a partner before the friend signs up with
        // the partner's r_id, and the deposit comes last.
        JSONObject partner = signUp("Asha", "9000000001", "");
        call("affiliate_reports/become_partner.php", "user_id=" + partner.getString("user_id")
                + "&name=Asha&phone=9000000001&affiliate_type=Youtube");
        // Kept in the friend field so later steps can act as the referred user.
        friend = signUp("Bala", "9000000002", partner.getString("r_id"));
        deposit(friend, 20000);
        return partner;
    }

    /** Signs in with the balances the account record holds. */
    @Override
    protected JSONObject signIn(JSONObject user) throws Exception {
        // After the base sign-in, the record's four balance strings are copied into UserSession.
        // The same user is returned so calls can be chained, as in
        // signIn(partnerWithDepositCommission()).
        super.signIn(user);
        UserSession session = UserSession.getInstance();
        session.setAddCash(user.getString("add_cash"));
        session.setCashBonus(user.getString("cash_bonus"));
        session.setReferralCash(user.getString("referral_bonus"));
        session.setWinningAmount(user.getString("cash_winning"));
        return user;
    }

    /**
     * Depth-first search for the first RecyclerView, visiting children in index order; returns
     * null if the tree has none.
     */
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
