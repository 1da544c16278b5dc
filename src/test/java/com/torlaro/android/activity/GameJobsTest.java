/*
 * Plays each game screen under Robolectric against the backend and socket that the AppJobs base
 * starts, then checks what the screens, dialogs, toasts and server wallets show. Most tests follow
 * the same path. They sign up, fund and sign in a player, queue the dice the server will hand out,
 * then build the activity, either from the home contest lists or from a hand-made PaymentRequest.
 * After that they poll with await, which advances the main looper's clock between checks. The
 * @Before method must set the socket URL and bot delay properties before any activity is built,
 * and @After tears down the home activity and clears both properties.
 */
package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torlaro.android.R;
import com.torlaro.android.Rummy.RummyContestActivity;
import com.torlaro.android.Rummy.RummyGameActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.contest.ContestListFragment2;
import app.contest.ContestListFragment3;
import app.contest.NewLeagueFragment;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppJobs;

/** The games (Ludo, H2H dice, number game, Rummy): each plays a round against the stand-in servers, then Ludo's turn rules. */
@RunWith(RobolectricTestRunner.class)
public class GameJobsTest extends AppJobs {
    /**
     * Controller for the home screen in tests that join from a contest list; it stays null in
     * tests that build a game activity directly, so teardown skips it.
     */
    private ActivityController<MainActivity> home;

    @Before
    public void startSocket() throws Exception {
        // Both properties are set before any activity exists, so code reading them at startup sees
        // them; startSocket is passed 0 and the URL takes whichever port it returns.
        System.setProperty("stub.bot.delay.ms", "100");
        System.setProperty("app.socket.url", "http://127.0.0.1:" + backend.startSocket(0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        startPicasso();
        // Robolectric's MediaPlayer shadow fails on a data source it has no MediaInfo for; this
        // provider answers every source with an empty one, so game sounds can play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    @After
    public void stopSocket() {
        if (home != null) {
            home.pause().stop().destroy();   // its contest lists keep refreshing otherwise
        }
        // Cleared so a later test never reaches this test's socket port.
        System.clearProperty("app.socket.url");
        System.clearProperty("stub.bot.delay.ms");
    }

    @Test
    public void ludoFromItsListOpensTokensOnSixesAndEndsWithTheWinnersResult() throws Exception {
        // The 200 deposit from funded covers the ₹20 Ludo fee.
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        // me: 6, 6 (two tokens, extra moves), 1 (turn passes); bot: 6 (extra move), 2; me: 6, 6 (four tokens: won)
        backend.queueDice(6, 6, 1, 6, 2, 6, 6);
        MainActivity main = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Tab 3 of the home pager holds the Ludo list; the button is found by its fee text.
        joinButton(main, 3, ContestListFragment2.class, "₹ 20").performClick();
        dialogView(R.id.btn_yes).performClick();

        // Builds the game from the intent the list started, so it gets the same extras a real join
        // sends.
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, awaitStarted()).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        for (int roll = 0; roll < 5; roll++) {
            await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, WAIT_MILLIS);
            board.gifTop.performClick();
            // The dice button turns off as soon as it is clicked, so a second click cannot land
            // during a roll.
            assertFalse(board.gifTop.isEnabled());
            // Roll index 2 is the 1 that passes the turn; the bot then rolls 6, and the player's
            // button must stay off through its extra move.
            if (roll == 2) {
                await(() -> board.textB.getText().toString().equals("Opponent Got Extra move"), WAIT_MILLIS);
                assertFalse(board.gifTop.isEnabled());
            }
        }

        TextView result = awaitDialogText(R.id.land);
        assertEquals("You Won", result.getText().toString());
        assertEquals("₹36", dialogText(R.id.amount).getText().toString());
        // All four of the player's tokens must show once the game is won.
        for (View token : new View[]{board.image14, board.image18, board.image16, board.image12}) {
            assertEquals(View.VISIBLE, token.getVisibility());
        }
        // The server credits the ₹36 prize to winnings, which starts at 0 for a new player.
        assertEquals(36.0, wallet(user).getDouble("cash_winning"), 0.001);
    }

    @Test
    public void ludoMissedTurnCostsALife() throws Exception {
        // Joined and starting in 20 minutes, so the start-time check does not close the game.
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, ludoIntent(true, 20 * 60)).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, WAIT_MILLIS);
        // greyOrange is the tint of a spent life; the test never clicks, so the turn timer runs
        // out.
        int lost = ludo.getColor(R.color.greyOrange);

        await(() -> new PorterDuffColorFilter(lost, PorterDuff.Mode.SRC_ATOP).equals(board.image9.getColorFilter()), WAIT_MILLIS);
        // image8 keeps the normal orange while image9 turns grey, so exactly one life is lost per
        // missed turn.
        assertEquals(new PorterDuffColorFilter(ludo.getColor(R.color.allOrange), PorterDuff.Mode.SRC_ATOP), board.image8.getColorFilter());
        assertEquals(View.GONE, board.gifTop.getVisibility());
    }

    @Test
    public void ludoExitFromTheBackDialogGivesTheGameAway() throws Exception {
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, ludoIntent(true, 20 * 60)).setup().get();
        MediaGridBinding board = LudogameActivity.getBinding(ludo);
        await(() -> board.gifTop.isEnabled() && board.gifTop.getVisibility() == View.VISIBLE, WAIT_MILLIS);

        ludo.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // oknumberbadge22 only closes the dialog; the game keeps running.
        exit.findViewById(R.id.oknumberbadge22).performClick();
        assertFalse(exit.isShowing());
        assertFalse(ludo.isFinishing());
        ludo.onBackPressed();
        // oknumberbadge11 on the second dialog quits, and the activity then finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.oknumberbadge11).performClick();

        await(ludo::isFinishing, WAIT_MILLIS);
    }

    @Test
    public void ludoClosesWhenTheContestIsCancelledNearItsStart() throws Exception {
        // A contest that is not joined and starts now makes the game close with the cancel toast.
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, ludoIntent(false, 0)).setup().get();

        await(ludo::isFinishing, WAIT_MILLIS);
        assertEquals("Contest has been canceled!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ludoOnACancelledContestStartsNoGameAndPaysNothing() throws Exception {
        Intent joined = ludoIntent(true, 65);   // the game asks whether the contest still stands only if none started a minute before
        // Cancelled on the server after the join, so only the game's own check can find it.
        backend.cancelContest(4001);
        LudogameActivity ludo = Robolectric.buildActivity(LudogameActivity.class, joined).setup().get();

        await(ludo::isFinishing, WAIT_MILLIS);
        assertEquals("Contest has been canceled!", ShadowToast.getTextOfLatestToast());
        JSONObject wallet = call("wallet/get_wallet.php", "user_id=" + UserSession.getInstance().getUserId());
        assertEquals(0.0, wallet.getDouble("cash_winning"), 0.001);
        // In the Rummy test, a ₹100 fee takes 10% from the bonus and 90 from the deposit. By that
        // share, a ₹20 join takes 18 from the 200, so a balance of 200 here means that part was
        // given back.
        assertEquals(200.0, wallet.getDouble("add_cash"), 0.001);
    }

    @Test
    public void h2hFromItsListCountsDownThenRollsBothDiceToTheRoundResult() throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        // Player rolls 5, bot rolls 2.
        backend.queueDice(5, 2);
        MainActivity main = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // Tab 1 holds the H2H list; its join asks for confirmation through btnConfirm.
        joinButton(main, 1, NewLeagueFragment.class, "₹ 10").performClick();
        dialogView(R.id.btnConfirm).performClick();
        // The join opens StartExamMainActivity first. Building it lets its countdown run, and that
        // countdown starts the H2H screen.
        Robolectric.buildActivity(StartExamMainActivity.class, awaitStarted()).setup();

        // the countdown to the contest's start runs on the looper's clock, a minute between looks
        H2HgameActivity h2h = Robolectric.buildActivity(H2HgameActivity.class, awaitStarted(Duration.ofMinutes(1))).setup().get();
        // The status shows the bot's name once an opponent is seated, and only then does a roll
        // count.
        await(() -> "Dice Bot".equals(h2h.binding.statusText.getText().toString()), WAIT_MILLIS);
        h2h.binding.animationGifOne.performClick();

        assertEquals("You Won", awaitDialogText(R.id.tvWinningCash).getText().toString());
        assertEquals("5", dialogText(R.id.tvMyDiceValue).getText().toString());
        assertEquals("2", dialogText(R.id.tvOppDiceValue).getText().toString());
        // The ₹18 prize lands in winnings.
        assertEquals(18.0, wallet(user).getDouble("cash_winning"), 0.001);
    }

    @Test
    public void h2hTieAsksForAnotherRollThenSettles() throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        // Joins contest 2001 through the endpoint directly; status "200" means the seat was taken.
        assertEquals("200", call("contests/contest_joined.php", "league_id=2001&user_id=" + user.getString("user_id")).getString("status"));
        // 3 against 3 ties the first round; then 2 against 5 loses it.
        backend.queueDice(3, 3, 2, 5);
        PaymentRequest contest = new PaymentRequest(2001, "", "Dice Duel 10", "H2H", "18", "1", "10", 1, 2, true);
        contest.setTaxAmount(10.0);
        contest.setDiscount(0.0);
        H2HgameActivity h2h = Robolectric.buildActivity(H2HgameActivity.class, new Intent().putExtra("LeagueDetails", contest)).setup().get();
        await(() -> "Dice Bot".equals(h2h.binding.statusText.getText().toString()), WAIT_MILLIS);

        h2h.binding.animationGifOne.performClick();
        // After a tie the dice button comes back on and a dialog with btnConfirm asks for another
        // roll.
        await(() -> h2h.binding.animationGifOne.isEnabled() && dialogView(R.id.btnConfirm) != null, WAIT_MILLIS);
        dialogView(R.id.btnConfirm).performClick();
        h2h.binding.animationGifOne.performClick();

        assertEquals("You Lost", awaitDialogText(R.id.tvWinningCash).getText().toString());
        assertEquals("₹0", dialogText(R.id.tvMyWinningAmount).getText().toString());
        // The whole ₹18 prize goes to the opponent.
        assertEquals("₹18", dialogText(R.id.tvOppWinningAmount).getText().toString());
    }

    @Test
    public void numberGameFromItsListJoinsOnBigAndShowsTheDrawAtTheStart() throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        // 5 is the number drawn when the contest starts.
        backend.queueDice(5);
        // Starts 64 seconds from now; the screen shows the draw at that start.
        backend.setContestStart(3001, System.currentTimeMillis() + 64_000);
        MainActivity main = (home = Robolectric.buildActivity(MainActivity.class).setup()).get();
        joinButton(main, 2, ContestListFragment3.class, "₹ 10").performClick();

        NumberGameActivity game = Robolectric.buildActivity(NumberGameActivity.class, awaitStarted()).setup().get();
        // A click before any choice only shows a prompt toast.
        game.binding.actionButton.performClick();
        assertEquals("Selected your Prediction", ShadowToast.getTextOfLatestToast());
        // secondRadio is the Big choice, as the confirm dialog's label shows.
        game.binding.secondRadio.performClick();
        game.binding.actionButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Big Number", ((TextView) confirm.findViewById(R.id.contestTypeTv)).getText().toString());
        confirm.findViewById(R.id.toJoinBtn).performClick();
        await(() -> "BIG".equals(game.binding.captionText.getText().toString()), WAIT_MILLIS);

        // A draw of 5 wins for BIG, and ₹19 is credited to winnings.
        assertEquals("You Won", awaitDialogText(R.id.winningStatus).getText().toString());
        assertEquals("5", dialogText(R.id.openNumberTxt).getText().toString());
        assertEquals(19.0, wallet(user).getDouble("cash_winning"), 0.001);
    }

    @Test
    public void numberGameShortWalletGoesToAddCashForWhatTheBonusShareLeaves() throws Exception {
        signIn(signUp("Asha", "9000000001"));   // only the 50 signup bonus, 10% of a fee usable
        // Contest 3001 at a ₹10 fee, not joined.
        PaymentRequest contest = new PaymentRequest(3001, "", "Small or Big 10", "19", "19", "1", "10", 20, 20, false);
        contest.setTaxAmount(10.0);
        contest.setDiscount(0.0);
        NumberGameActivity game = Robolectric.buildActivity(NumberGameActivity.class,
                new Intent().putExtra("LeagueDetails", contest).putExtra("recent_value", "[]")).setup().get();

        game.binding.firstRadio.performClick();
        game.binding.actionButton.performClick();

        Intent addCash = awaitStarted();
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        // Of the ₹10 fee, 10% (1) may come from the 50 bonus. The deposit holds 0, so Add Cash is
        // asked for the remaining 9.
        assertEquals(9.0, addCash.getDoubleExtra("amount", 0), 0.001);
    }

    @Test
    public void rummyListsTablesJoinsOneAndTheWebGameAnswersItsBridge() throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        Intent points = new Intent().putExtra("mParam1", "POINTS").putExtra("mParam2", "Points Rummy");

        RummyContestActivity tables = Robolectric.buildActivity(RummyContestActivity.class, points).setup().get();
        RecyclerView list = tables.findViewById(R.id.recycler_view);
        // A RecyclerView under Robolectric binds no rows until it is measured and laid out, so
        // each poll does both until the two tables arrive and a child exists.
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0;
        }, WAIT_MILLIS);
        CardBinding first = CardBinding.bind(list.getChildAt(0));
        assertEquals("₹ 100", first.actionButton.getText().toString());
        first.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.joinContest).performClick();
        await(() -> "Seat booked".equals(ShadowToast.getTextOfLatestToast()), WAIT_MILLIS);
        // A ₹100 seat takes 10 from the 50 bonus (leaving 40) and 90 from the 200 deposit (leaving
        // 110).
        assertEquals(110.0, wallet(user).getDouble("add_cash"), 0.001);
        assertEquals(40.0, wallet(user).getDouble("cash_bonus"), 0.001);

        RummyGameActivity game = Robolectric.buildActivity(RummyGameActivity.class,
                new Intent().putExtra("url", host + "/rummy/table")).setup().get();
        WebView web = game.findViewById(R.id.rummyWebView);
        assertEquals(host + "/rummy/table", shadowOf(web).getLastLoadedUrl());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A page finish followed by a resource load shows the loading dialog, and the next page
        // finish hides it.
        client.onPageFinished(web, host + "/rummy/table");
        client.onLoadResource(web, host + "/rummy/table.js");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        client.onPageFinished(web, host + "/rummy/table");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The page's JavaScript bridge is registered under the name "Android". Its class is not
        // visible here, so it is called by reflection, with setAccessible in case the class is not
        // public.
        Object bridge = shadowOf(web).getJavascriptInterface("Android");
        java.lang.reflect.Method receive = bridge.getClass().getMethod("receiveMessage", String.class);
        receive.setAccessible(true);
        // "landscape" sets the orientation and "exit" finishes the activity.
        receive.invoke(bridge, "landscape");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        receive.invoke(bridge, "exit");
        assertTrue(game.isFinishing());
    }

    // ---- helpers: players, wallets and joins go through the backend's own endpoints ----

    /** What the Ludo list hands to the game for contest 4001 (joined or not), starting in the given seconds. */
    private Intent ludoIntent(boolean joined, int startInSeconds) throws Exception {
        JSONObject user = funded(signUp("Asha", "9000000001"));
        signIn(user);
        if (joined) {
            // A failed join puts the whole reply in the assertion message.
            JSONObject reply = call("contests/contest_joined.php", "league_id=4001&user_id=" + user.getString("user_id"));
            assertEquals(reply.toString(), "200", reply.getString("status"));
        }
        // The joined flag goes into the request so the game knows whether the player holds a seat.
        PaymentRequest contest = new PaymentRequest(4001, "4001", "Ludo Quick 20", "LUDO", "36", "1", "20", 1, 2, joined);
        // The start time travels in the paymentMethod field, formatted in local time;
        // startInSeconds * 1000L is computed as a long.
        contest.setPaymentMethod(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() + startInSeconds * 1000L)));
        return new Intent().putExtra("LeagueDetails", contest);
    }

    /** Home's game tab at this position, once its contest list shows a row whose join button reads text: that button. */
    private static View joinButton(MainActivity main, int tab, Class<?> list, String text) throws InterruptedException {
        // One-slot array so the lambda can hand back the button it found.
        View[] found = new View[1];
        await(() -> {
            // Looked up again on every poll, since the home fragment and its view may not exist
            // yet.
            Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if (home == null || home.getView() == null) return false;
            ((ViewPager) home.getView().findViewById(R.id.pager)).setCurrentItem(tab);
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (list.isInstance(page) && page.getView() != null) {
                    // An exact 1080 by 4000 layout makes the list create its rows, so their
                    // buttons can be found.
                    page.getView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                    page.getView().layout(0, 0, 1080, 4000);
                    View rows = first(page.getView(), v -> v instanceof ExpandableListView);
                    // Searches only inside the ExpandableListView, so a button with the same text
                    // elsewhere on the page is not matched.
                    found[0] = first(rows, v -> v instanceof Button && text.equals(((Button) v).getText().toString()));
                }
            }
            return found[0] != null;
        }, WAIT_MILLIS);
        return found[0];
    }

    /**
     * Depth-first search that checks each view before its children and returns the first match. It
     * returns null when nothing matches or when view is null, so a missing list makes the button
     * search yield null.
     */
    private static View first(View view, Predicate<View> match) {
        if (view == null || match.test(view)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View hit = first(((ViewGroup) view).getChildAt(i), match);
            if (hit != null) return hit;
        }
        return null;
    }

    /** The next screen the app starts (from an activity, a fragment or the application context). */
    private static Intent awaitStarted() throws InterruptedException {
        // Steps the looper 100 ms per poll; the H2H flow passes a minute instead.
        return awaitStarted(Duration.ofMillis(100));
    }

    private static Intent awaitStarted(Duration step) throws InterruptedException {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so each call returns a
        // different started screen.
        await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, WAIT_MILLIS, step);
        return started[0];
    }

    /** Adds 200 to the deposit balance. */
    private JSONObject funded(JSONObject user) throws Exception {
        // The backend call is made through the base class, and the user object comes back
        // unchanged, so calls can be chained.
        deposit(user, 200);
        return user;
    }

    /** Signs in with a profile and the balances the server holds. */
    @Override
    protected JSONObject signIn(JSONObject user) throws Exception {
        // UserSession is filled with the server's balances as strings, so screens that read the
        // session agree with the wallet endpoint.
        super.signIn(user);
        setProfile();
        UserSession session = UserSession.getInstance();
        JSONObject wallet = wallet(user);
        session.setAddCash(wallet.getString("add_cash"));
        session.setCashBonus(wallet.getString("cash_bonus"));
        session.setReferralCash(wallet.getString("referral_bonus"));
        session.setWinningAmount(wallet.getString("cash_winning"));
        return user;
    }

    /** Runs the main looper 100 ms of its clock at a time (socket and HTTP replies come in between) until done holds. */
    private static void await(BooleanSupplier done, long realMillis) throws InterruptedException {
        await(done, realMillis, Duration.ofMillis(100));
    }

    /** Runs the main looper step of its clock at a time until done holds, for at most realMillis of the wall clock. */
    private static void await(BooleanSupplier done, long realMillis, Duration step) throws InterruptedException {
        // The deadline uses the wall clock, while idleFor advances only the looper's own clock.
        long end = System.nanoTime() + realMillis * 1_000_000;
        // Checked once before any idling, so a condition that already holds does not move the
        // clock.
        boolean held = done.getAsBoolean();
        while (!held && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(step);
            // The short real sleep lets socket and HTTP threads deliver replies before the next
            // check.
            Thread.sleep(20);
            held = done.getAsBoolean();
        }
        // Fails the test with "timed out" if the condition never held within realMillis.
        assertTrue("timed out", held);
    }

    private static TextView awaitDialogText(int id) throws InterruptedException {
        await(() -> dialogView(id) != null, WAIT_MILLIS);
        return dialogText(id);
    }

    private static TextView dialogText(int id) {
        return (TextView) dialogView(id);
    }

    /** The view with this id in the newest dialog on screen that holds one. */
    private static View dialogView(int id) {
        // Searches from the newest shown dialog back to the oldest. It skips dialogs that hold the
        // id but are no longer showing, and returns null if none match.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            View view = shown.get(i).findViewById(id);
            if (view != null && shown.get(i).isShowing()) {
                return view;
            }
        }
        return null;
    }
}
