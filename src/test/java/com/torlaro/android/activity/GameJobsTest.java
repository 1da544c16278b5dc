package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.android.R;
import com.torlaro.android.Rummy.RummyContestActivity;
import com.torlaro.android.Rummy.RummyGameActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.api.ApiClient;
import app.binding.CardBinding;
import app.binding.MediaGridBinding;
import app.model.PaymentRequest;
import app.model.UserSession;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubBackend;

/** The games (Ludo, H2H dice, number game, Rummy): each plays a round against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest {
    private StubBackend backend;
    private String host;

    @Before
    public void startServers() throws Exception {
        System.setProperty("stub.bot.delay.ms", "100");
        backend = new StubBackend(0);
        host = "http://127.0.0.1:" + backend.start();
        System.setProperty("app.backend.url", host);
        System.setProperty("app.socket.url", "http://127.0.0.1:" + backend.startSocket(0));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // the tick source is an app-wide singleton whose pending tick dies with each test's looper
        java.lang.reflect.Field instance = ApiClient.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void stopServers() {
        System.clearProperty("app.backend.url");
        System.clearProperty("app.socket.url");
        backend.stop();
    }

    @Test
    public void ludoOpensTokensOnSixesAndEndsWithTheWinnersResult() throws Exception {
        JSONObject user = joinedPlayer(4001, "");
        // me: 6, 6 (two tokens, extra moves), 1 (turn passes); bot: 6 (extra move), 2; me: 6, 6 (four tokens: won)
        backend.queueDice(6, 6, 1, 6, 2, 6, 6);
        PaymentRequest contest = new PaymentRequest(4001, "4001", "Ludo Quick 20", "LUDO", "36", "1", "20", 1, 2, true);
        contest.setPaymentMethod(startIn(20 * 60));

        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, leagueIntent(contest)).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        for (int roll = 0; roll < 5; roll++) {
            await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, 20_000);
            board.gifTop.performClick();
            assertFalse(board.gifTop.isEnabled());
            if (roll == 2) {
                await(() -> board.textB.getText().toString().equals("Opponent Got Extra move"), 5_000);
                assertFalse(board.gifTop.isEnabled());
            }
        }

        TextView result = awaitDialogText(R.id.land);
        assertEquals("You Won", result.getText().toString());
        assertEquals("₹36", dialogText(R.id.amount).getText().toString());
        for (View token : new View[]{board.image14, board.image18, board.image16, board.image12}) {
            assertEquals(View.VISIBLE, token.getVisibility());
        }
        assertEquals(36.0, wallet(user).getDouble("cash_winning"), 0.001);
    }

    @Test
    public void ludoMissedTurnCostsALife() throws Exception {
        joinedPlayer(4001, "");
        PaymentRequest contest = new PaymentRequest(4001, "4001", "Ludo Quick 20", "LUDO", "36", "1", "20", 1, 2, true);
        contest.setPaymentMethod(startIn(20 * 60));

        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, leagueIntent(contest)).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, 20_000);
        int lost = ludo.getColor(R.color.greyOrange);

        await(() -> new PorterDuffColorFilter(lost, PorterDuff.Mode.SRC_ATOP).equals(board.image9.getColorFilter()), 20_000);
        assertEquals(new PorterDuffColorFilter(ludo.getColor(R.color.allOrange), PorterDuff.Mode.SRC_ATOP), board.image8.getColorFilter());
        assertEquals(View.GONE, board.gifTop.getVisibility());
    }

    @Test
    public void ludoExitFromTheBackDialogGivesTheGameAway() throws Exception {
        joinedPlayer(4001, "");
        PaymentRequest contest = new PaymentRequest(4001, "4001", "Ludo Quick 20", "LUDO", "36", "1", "20", 1, 2, true);
        contest.setPaymentMethod(startIn(20 * 60));
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, leagueIntent(contest)).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, 20_000);

        ludo.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.oknumberbadge22).performClick();
        assertFalse(exit.isShowing());
        assertFalse(ludo.isFinishing());
        ludo.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.oknumberbadge11).performClick();

        await(ludo::isFinishing, 5_000);
    }

    @Test
    public void ludoClosesWhenTheContestIsCancelledNearItsStart() throws Exception {
        signIn(signUp("Asha", "9000000001"));
        PaymentRequest contest = new PaymentRequest(4001, "4001", "Ludo Quick 20", "LUDO", "36", "1", "20", 1, 2, false);
        contest.setPaymentMethod(startIn(0));

        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, leagueIntent(contest)).setup().get();

        await(ludo::isFinishing, 10_000);
        assertEquals("Contest has been canceled!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rummyListsTablesJoinsOneAndTheWebGameAnswersItsBridge() throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        Intent points = new Intent().putExtra("mParam1", "POINTS").putExtra("mParam2", "Points Rummy");

        RummyContestActivity tables = Robolectric.buildActivity(RummyContestActivity.class, points).setup().get();
        RecyclerView list = tables.findViewById(R.id.recycler_view);
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0;
        }, 5_000);
        CardBinding first = CardBinding.bind(list.getChildAt(0));
        assertEquals("₹ 100", first.actionButton.getText().toString());
        first.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.joinContest).performClick();
        await(() -> "Seat booked".equals(ShadowToast.getTextOfLatestToast()), 5_000);
        assertEquals(110.0, wallet(user).getDouble("add_cash"), 0.001);
        assertEquals(40.0, wallet(user).getDouble("cash_bonus"), 0.001);

        RummyGameActivity game = Robolectric.buildActivity(RummyGameActivity.class,
                new Intent().putExtra("url", host + "/rummy/table")).setup().get();
        WebView web = game.findViewById(R.id.rummyWebView);
        assertEquals(host + "/rummy/table", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, host + "/rummy/table");
        client.onLoadResource(web, host + "/rummy/table.js");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, host + "/rummy/table");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method receive = bridge.getClass().getMethod("receiveMessage", String.class);
        receive.setAccessible(true);
        receive.invoke(bridge, "landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        receive.invoke(bridge, "exit");
        assertTrue(game.isFinishing());
    }

    // ---- helpers: players, wallets and joins go through the backend's own endpoints ----

    private static Intent leagueIntent(PaymentRequest contest) {
        Intent intent = new Intent();
        intent.putExtra("LeagueDetails", contest);
        return intent;
    }

    private static String startIn(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + seconds * 1000L));
    }

    private JSONObject joinedPlayer(int contestId, String form) throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        JSONObject joined = call("contests/contest_joined.php", "league_id=" + contestId + "&user_id=" + user.getString("user_id") + form);
        assertEquals(joined.toString(), "200", joined.getString("status"));
        return user;
    }

    private JSONObject signUp(String name, String phone) throws Exception {
        String email = phone + "@mail.test";
        String verifyId = call("users/validate_user.php", "phone=" + phone + "&email=" + email).getString("verify_id");
        return call("users/register.php", "phone=" + phone + "&email=" + email + "&verify_id=" + verifyId
                + "&otp=" + backend.lastOtp(phone) + "&name=" + name + "&referral_code=").getJSONObject("details");
    }

    /** Adds 200 to the deposit balance through a payment order the stand-in marks paid. */
    private JSONObject funded(JSONObject user) throws Exception {
        String order = call("wallet/create_payment_order.php", "user_id=" + user.getString("user_id")
                + "&amount=200&gateway_name=MANUAL").getString("order_id");
        backend.markPaid(order);
        call("wallet/add_cash.php", "order_id=" + order + "&user_id=" + user.getString("user_id"));
        return user;
    }

    private void signIn(JSONObject user) throws Exception {
        UserSession session = UserSession.getInstance();
        session.setUserId(user.getString("user_id"));
        session.setName(user.getString("name"));
        UserSession.saveSessionKey(user.getString("session_key"));
        JSONObject wallet = wallet(user);
        session.setAddCash(wallet.getString("add_cash"));
        session.setCashBonus(wallet.getString("cash_bonus"));
        session.setReferralCash(wallet.getString("referral_bonus"));
        session.setWinningAmount(wallet.getString("cash_winning"));
    }

    private JSONObject wallet(JSONObject user) throws Exception {
        return call("wallet/get_wallet.php", "user_id=" + user.getString("user_id"));
    }

    private JSONObject call(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(host + "/webservices/" + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        return new JSONObject(body.toString("UTF-8"));
    }

    /** Runs the main looper 100 ms of its clock at a time (socket and HTTP replies come in between) until done holds. */
    private static void await(BooleanSupplier done, long realMillis) throws InterruptedException {
        for (long end = System.nanoTime() + realMillis * 1_000_000; !done.getAsBoolean() && System.nanoTime() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static TextView awaitDialogText(int id) throws InterruptedException {
        await(() -> dialogText(id) != null, 20_000);
        return dialogText(id);
    }

    /** The view with this id in the newest dialog on screen that holds one. */
    private static TextView dialogText(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).findViewById(id);
            if (view != null && shown.get(i).isShowing()) {
                return (TextView) view;
            }
        }
        return null;
    }
}
