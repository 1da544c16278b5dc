/*
 * Drives whole user journeys in Robolectric: home tabs, banners and the update prompt, joining
 * head-to-head, ludo and number-game contests, the all-contests list of match 101, and creating
 * and joining private contests. Each test starts signed in with the wallet copied into the
 * session, opens real activities through open, taps views, and checks the screen it started or the
 * dialog it showed. Money and joins are then read back through call and wallet. Waiting helpers
 * repeat their checks through await until they hold, and every opened screen is torn down after
 * each test.
 */
package app.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.AllLeageActivity;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.CreateContestActivity;
import com.torlaro.android.activity.InviteContestActivity;
import com.torlaro.android.activity.LudogameActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.NumberGameActivity;
import com.torlaro.android.activity.ReferEarnActivity;
import com.torlaro.android.activity.StartExamMainActivity;
import com.torlaro.android.activity.TeamSelectionActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;

import java.util.ArrayList;
import java.util.List;

import app.binding.CoordinatorBinding;
import app.binding.DetailCardBinding;
import app.binding.DetailPanelBinding;
import app.binding.SettingsFormBinding;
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

import stubserver.StubSettings;

import testsupport.AppJobs;

/** Home, the game contest lists and their joins, all contests of a match, private contests: each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class ContestJobsTest extends AppJobs {
    /**
     * The signed-up account's reply; its user_id goes with every backend call.
     */
    private JSONObject user;
    /**
     * Every controller that open creates, kept so closeScreens can tear each down.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void signedInUser() throws Exception {
        // Order matters: the account must exist before signIn and setProfile, and the wallet is
        // copied into the session last so screens read current balances.
        startPicasso();
        user = signUp("Asha", "9000000001");
        signIn(user);
        setProfile();
        storeWallet(user);
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy(); // stops the lists' refresh timers
        }
    }

    @Test
    public void homeShowsTheGameTabsAndBannersThatActByType() throws Exception {
        // The blanked banner must still get a page: three pages are expected below.
        StubSettings.seed(backend).getJSONArray("banners").getJSONObject(0).put("name", ""); // a banner without its picture
        MainActivity main = open(MainActivity.class, new Intent());
        HomeFragment home = home(main);
        PagerAdapter tabs = home.binding.pager.getAdapter();

        // Four game tabs in this order; shownTab and tab rely on these positions (1 head-to-head,
        // 2 number, 3 ludo).
        assertEquals(4, tabs.getCount());
        assertEquals("Tournament", tabs.getPageTitle(0));
        assertEquals("H2H Game", tabs.getPageTitle(1));
        assertEquals("Number Game", tabs.getPageTitle(2));
        assertEquals("Ludo Game", tabs.getPageTitle(3));
        // The banner pager fills only after its data arrives, so wait for its three pages.
        await(() -> home.binding.autoPager.getAdapter() != null && home.binding.autoPager.getAdapter().getCount() == 3);
        ViewGroup pages = home.binding.autoPager; // the first two banners: REFERRAL, ADD_CASH

        // Banner actions follow their type: the first page starts the referral screen, the second
        // the add-cash screen.
        pages.getChildAt(0).findViewById(R.id.imageView).performClick();
        assertEquals(ReferEarnActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        pages.getChildAt(1).findViewById(R.id.imageView).performClick();
        Intent addCash = awaitStarted(main);
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        // The add-cash banner hands its amount on as the text "100".
        assertEquals("100", addCash.getStringExtra("amount"));
    }

    /**
     * Seeds a soft update offer (isHardUpdate 0) for versionCode 2; whether the dialog shows
     * depends on the installed version code.
     */
    private void offerVersion2() throws Exception {
        StubSettings.set(backend, "update_details", new JSONObject().put("title_text", "Update available").put("versionCode", 2)
                .put("versionDesc", "<b>Bug fixes</b>").put("versionName", "1.1").put("updated_by", "NORMAL").put("app_link", "").put("isHardUpdate", 0));
    }

    @Test
    public void homeOffersANewerVersionAndItsButtonOpensTheStore() throws Exception {
        offerVersion2();
        MainActivity main = open(MainActivity.class, new Intent());
        home(main);

        // The update dialog is recognised by its btnUpdate; other dialogs may appear first.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Update available", ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        update.findViewById(R.id.btnUpdate).performClick();

        Intent store;
        // getNextStartedActivity consumes each intent, so the loop walks forward through
        // everything started until a view intent or none.
        do {
            store = shadowOf(main).getNextStartedActivity(); // what Home started before (a permission prompt) is passed over
        } while (store != null && !Intent.ACTION_VIEW.equals(store.getAction()));
        assertNotNull("the update button opens the store", store);
        // The store link must carry the app's own package name; the seeded app_link is empty.
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    @Test
    public void homeOffersNoUpdateOnceThatVersionIsInstalled() throws Exception {
        offerVersion2();
        Context app = RuntimeEnvironment.getApplication();
        // The installed versionCode is raised to the offered 2, so no newer version exists.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
        HomeFragment home = home(open(MainActivity.class, new Intent()));
        await(() -> home.binding.autoPager.getAdapter() != null); // the reply that carries the version is handled
        // Either no dialog at all or one that is not the update dialog passes.
        assertTrue(ShadowDialog.getLatestDialog() == null || ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate) == null);
    }

    @Test
    public void tournamentMatchOpensItsContestTabsWithTheMatchSelected() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Tab 0 is the page shown first, so it is read straight from the adapter without selecting
        // it.
        UpcomingFragment tournament = (UpcomingFragment) tab(home(main), 0);
        DetailCardBinding card = DetailCardBinding.bind(awaitRow(tournament.binding.recyclerView));
        // Captions 5 and 6 hold the two team names; the tap must copy them as "A vs B" into the
        // shared match settings' subtitle.
        String teams = card.caption5.getText() + " vs " + card.caption6.getText();

        card.row2.performClick();

        Intent matchScreen = awaitStarted(main);
        assertEquals(NewLeagueActivity.class.getName(), matchScreen.getComponent().getClassName());
        // The match screen gets the match's status through the "status" extra, here "Upcoming".
        assertEquals("Upcoming", matchScreen.getStringExtra("status"));
        assertEquals(teams, MainActivity.appSettings.getSubtitle());
        // Opening the started intent for real checks that the screen builds its three tabs,
        // Contest first.
        NewLeagueActivity match = open(NewLeagueActivity.class, matchScreen);
        assertEquals(3, match.pagerAdapter.getCount());
        assertEquals("Contest", match.pagerAdapter.getPageTitle(0));
    }

    @Test
    public void h2hJoinTakesTheBonusShareAndDepositThenOpensTheDiceGame() throws Exception {
        // 100 deposited; the join below must leave 49 bonus and 91 deposit, i.e. fee 10 split as 1
        // from the bonus and 9 from deposits.
        fund(user, 100);
        MainActivity main = open(MainActivity.class, new Intent());
        Fragment h2h = shownTab(main, 1);

        // The head-to-head page is reached through its view, which is null until the page is
        // created, so the supplier returns null until then.
        contestButton(() -> h2h.getView() == null ? null : h2h.getView().findViewById(R.id.recycler), "₹ 10").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog shows the fee with two decimals.
        assertEquals("₹ 10.00", ((TextView) confirm.findViewById(R.id.contestAmount)).getText().toString());
        confirm.findViewById(R.id.btnConfirm).performClick();

        Intent game = awaitStarted(main);
        assertEquals(StartExamMainActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("2001", game.getStringExtra("quiz_id"));
        JSONObject wallet = wallet(user);
        assertEquals(49.0, wallet.getDouble("cash_bonus"), 0.001);   // 10% of the fee from the bonus
        assertEquals(91.0, wallet.getDouble("add_cash"), 0.001);      // the rest from deposits
    }

    @Test
    public void ludoJoinOpensTheLudoGameForTheJoinedContest() throws Exception {
        fund(user, 100);
        MainActivity main = open(MainActivity.class, new Intent());
        ContestListFragment2 ludo = (ContestListFragment2) shownTab(main, 3);

        contestButton(() -> ludo.binding == null ? null : ludo.binding.expandableList, "₹ 20").performClick();
        // The ludo join confirms through btn_yes rather than btnConfirm.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();

        Intent game = awaitStarted(main);
        assertEquals(LudogameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("4001", game.getStringExtra("quiz_id"));
        // add_cash at 82 means 18 of the 100 deposited went to the ₹20 fee.
        assertEquals(82.0, wallet(user).getDouble("add_cash"), 0.001);
    }

    @Test
    public void ludoTabButtonsOfferPrivateContestsAndOpenMyContestsOnceJoined() throws Exception {
        fund(user, 100);
        MainActivity main = open(MainActivity.class, new Intent());
        ContestListFragment2 ludo = (ContestListFragment2) shownTab(main, 3);
        // The join button is found before any tap and reused after the snackbar.
        View join = contestButton(() -> ludo.binding == null ? null : ludo.binding.expandableList, "₹ 20");
        ludo.binding.primaryButton.performClick();     // "My Contests" before any join
        // Before any join the primary button refuses with a snackbar instead of opening a screen.
        await(() -> {
            TextView message = main.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return message != null && message.getText().toString().equals("Create a team first");
        });
        join.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(LudogameActivity.class.getName(), awaitStarted(main).getComponent().getClassName());

        ludo.binding.secondaryButton.performClick();   // "Create Contest"
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.invite_layout));
        // joinedContestCount is static on the fragment and rises only once the join is recorded;
        // until it reads 1, My Contests would still refuse.
        await(() -> ContestListFragment2.joinedContestCount == 1);
        ludo.binding.primaryButton.performClick();     // "My Contests"

        assertEquals(ContestViewActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
    }

    @Test
    public void numberGameContestHandsItsFeeStartAndPickToTheGameScreen() throws Exception {
        // Not funded, yet the tap goes straight to the game screen.
        MainActivity main = open(MainActivity.class, new Intent());
        ContestListFragment3 number = (ContestListFragment3) shownTab(main, 2);

        contestButton(() -> number.binding == null ? null : number.binding.expandableList, "₹ 10").performClick();

        Intent game = awaitStarted(main);
        assertEquals(NumberGameActivity.class.getName(), game.getComponent().getClassName());
        // The contest arrives as a serialized PaymentRequest under "LeagueDetails": productCode
        // must be "10", paymentMethod a date-time such as "2099-01-01 00:00:00", and clientId
        // empty.
        PaymentRequest contest = (PaymentRequest) game.getSerializableExtra("LeagueDetails");
        assertEquals("10", contest.getProductCode());
        assertTrue(contest.getPaymentMethod().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("", contest.getClientId());
    }

    @Test
    public void shortWalletAsksToAddOnlyWhatTheBonusShareDoesNotCover() throws Exception {
        // No funding, so the wallet cannot pay the fee.
        MainActivity main = open(MainActivity.class, new Intent());
        Fragment h2h = shownTab(main, 1);

        contestButton(() -> h2h.getView() == null ? null : h2h.getView().findViewById(R.id.recycler), "₹ 10").performClick();

        // A short wallet skips the confirm dialog and goes straight to the add-cash screen.
        Intent addCash = awaitStarted(main);
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());
        assertEquals(9.0, addCash.getDoubleExtra("amount", 0), 0.001); // fee 10 less the 10% bonus share
    }

    @Test
    public void allContestsOfAMatchSortByEntryFee() throws Exception {
        // Sets the selection a card tap would, since this screen reads the chosen match from
        // MainActivity's statics.
        pickMatch101();
        AllLeageActivity all = open(AllLeageActivity.class, new Intent());
        // The list fragment is attached after creation; wait for it before binding its view.
        await(() -> all.getSupportFragmentManager().findFragmentById(R.id.popular_view) != null);
        CoordinatorBinding list = CoordinatorBinding.bind(all.getSupportFragmentManager().findFragmentById(R.id.popular_view).getView());
        awaitRow(list.itemList);
        // Default order is by fee from highest, with the free contest ("Join") last; the first
        // row's header shows its bonus share.
        assertEquals(List.of("₹ 49", "₹ 25", "Join"), fees(list.itemList));
        TextView megaBonus = DetailPanelBinding.bind(rowAt(list.itemList, 0)).headerText;
        assertEquals(View.VISIBLE, megaBonus.getVisibility());
        assertEquals("15 % Bonus", megaBonus.getText().toString());

        // The footer toggles the sort, so the same rows come back from lowest fee.
        list.footerText.performClick();

        assertEquals(List.of("Join", "₹ 25", "₹ 49"), fees(list.itemList));
    }

    @Test
    public void aShortWalletJoinsWithTheChosenTeamOnceCashIsAdded() throws Exception {
        // A team must exist for the pick result below.
        String team = pickMatch101AndMakeTeam();
        AllLeageActivity all = open(AllLeageActivity.class, new Intent());
        await(() -> all.getSupportFragmentManager().findFragmentById(R.id.popular_view) != null);
        CoordinatorBinding list = CoordinatorBinding.bind(all.getSupportFragmentManager().findFragmentById(R.id.popular_view).getView());
        // ₹25 with an empty wallet: the app asks for a team first, then for cash.
        contestButton(() -> list.itemList, "₹ 25").performClick();
        Intent pick = awaitStarted(all);
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // Returns the team as a pick would; the unfunded join then moves on to the add-cash
        // screen.
        shadowOf(all).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("team_id", team));
        Intent addCash = awaitStarted(all);
        assertEquals(AddCashActivity.class.getName(), addCash.getComponent().getClassName());

        // Funding before returning from add cash lets the retried join find enough money and show
        // the confirm dialog.
        fund(user, 100);
        shadowOf(all).receiveResult(addCash, Activity.RESULT_OK, new Intent());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.confirm).performClick();

        // The dialog closes once the join is handled; only then is the backend read.
        await(() -> !confirm.isShowing());
        JSONObject joined = call("contests/get_contest_joined_history.php", "event_id=101&user_id=" + user.getString("user_id"));
        // The team chosen earlier is the one recorded for the contest.
        assertEquals(team, joined.getJSONArray("contest_joined").getJSONObject(0).getString("team_id"));
    }

    @Test
    public void switchingAJoinedTeamShowsTheServersAnswerOnTheJoinedTeamsScreen() throws Exception {
        String team = pickMatch101AndMakeTeam();
        String uid = user.getString("user_id");
        // The third contest of match 101 is the free one (its button reads "Join"), joined here
        // directly through the backend to set up the switch.
        JSONObject free = call("contests/get_contests.php", "match_id=101&user_id=" + uid).getJSONArray("league").getJSONObject(2);
        assertEquals("200", call("contests/contest_joined.php", "league_id=" + free.getInt("contest_id") + "&user_id=" + uid + "&team_id=" + team).getString("status"));
        AllLeageActivity all = open(AllLeageActivity.class, new Intent());
        await(() -> all.getSupportFragmentManager().findFragmentById(R.id.popular_view) != null);
        RecyclerView contests = CoordinatorBinding.bind(all.getSupportFragmentManager().findFragmentById(R.id.popular_view).getView()).itemList;
        awaitRow(contests);
        // Tapping row 2's colour strip starts the joined-teams screen for that contest.
        DetailPanelBinding.bind(rowAt(contests, 2)).colorStrip.performClick();
        ViewJoinTeamsActivity joined = open(ViewJoinTeamsActivity.class, awaitStarted(all));
        Fragment[] teams = new Fragment[1];
        // Finds the joined-teams fragment once its view exists; the one-element array lets the
        // lambda hand it out.
        await(() -> (teams[0] = joined.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.contests.JoinedTeamsFragment && f.getView() != null).findFirst().orElse(null)) != null);

        // the joined team's row opens the team selection; the same team comes back (the server refuses it)
        awaitRow(teams[0].getView().findViewById(R.id.recycler_view_5)).findViewById(R.id.title).performClick();
        Intent pick = shadowOf(joined).getNextStartedActivity();
        // The same team comes back with the joined_Id the pick received, so the switch asks for a
        // team already in the contest.
        shadowOf(joined).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("team_id", team).putExtra("team_name", "Team1")
                .putExtra("joined_Id", pick.getStringExtra("joined_Id")));

        // The server's refusal text must appear verbatim in a snackbar.
        await(() -> {
            TextView message = joined.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            return message != null && message.getText().toString().equals("This team has already joined");
        });
    }

    @Test
    public void createPrivateContestQuotesTheFeeAndCreatesItWithTheChosenTeam() throws Exception {
        fund(user, 100);
        String team = pickMatch101AndMakeTeam();
        CreateContestActivity create = open(CreateContestActivity.class,
                new Intent().putExtra("team_id", "0").putExtra("type", "").putExtra("slab_id", ""));
        // The form is the content view's first child, bound directly.
        SettingsFormBinding form = SettingsFormBinding.bind(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        type(form.titleEt, "Friends");
        type(form.amountEt, "100");
        type(form.sizeEt, "2");
        // Prize 100 over 2 places is quoted at ₹55 before any winners are set.
        await(() -> form.entryFeesTv.getText().toString().equals("₹ 55"));
        type(form.winnersEt, "1");
        // One winner adds one breakup row, whose count field takes the prize.
        EditText perWinner = awaitRow(form.slabRv).findViewById(R.id.count);
        // Key presses 1, 0, 0 enter 100, so the field's key handling runs as it does for a user.
        for (int key : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_0}) {
            perWinner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)); // typed: the prize per winner
        }

        // Creating asks for a team before anything is charged.
        form.createBtn.performClick();
        assertEquals(TeamSelectionActivity.class.getName(), awaitStarted(create).getComponent().getClassName());
        shadowOf(create).receiveResult(new Intent(create, TeamSelectionActivity.class), Activity.RESULT_OK, new Intent().putExtra("team_id", team));
        // Payable 52.25 is the fee 55 less its 5% bonus share of 2.75.
        assertEquals("₹ 52.25", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.payable_amount_tv)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();

        assertEquals(ContestViewActivity.class.getName(), awaitStarted(create).getComponent().getClassName());
        JSONObject wallet = wallet(user);
        // 47.25 and 47.75 together with the payable 52.25 account for the bonus and the 100
        // deposited.
        assertEquals(47.25, wallet.getDouble("cash_bonus"), 0.001);  // 5% of the fee 55 from the bonus
        assertEquals(47.75, wallet.getDouble("add_cash"), 0.001);    // the rest from deposits
    }

    @Test
    public void changingThePrizeQuotesThePrivateContestsFeeAgain() throws Exception {
        // No team or funding is needed just to get fee quotes.
        pickMatch101();
        CreateContestActivity create = open(CreateContestActivity.class,
                new Intent().putExtra("team_id", "0").putExtra("type", "").putExtra("slab_id", ""));
        SettingsFormBinding form = SettingsFormBinding.bind(((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0));
        type(form.amountEt, "100");
        type(form.sizeEt, "2");
        await(() -> form.entryFeesTv.getText().toString().equals("₹ 55"));

        // Doubling the prize must requote: ₹55 becomes ₹110.
        type(form.amountEt, "200");

        await(() -> form.entryFeesTv.getText().toString().equals("₹ 110"));
    }

    @Test
    public void inviteCodeJoinsThePrivateContestWithTheChosenTeam() throws Exception {
        // The contest belongs to another account so this user can join it by code.
        String contestId = privateContestByAnotherUser();
        fund(user, 100);
        String team = pickMatch101AndMakeTeam();
        InviteContestActivity invite = open(InviteContestActivity.class, new Intent());
        ((EditText) invite.findViewById(R.id.invite_code_input)).setText(contestId);

        // Joining by code asks for a team before joining.
        invite.findViewById(R.id.invite_join_button).performClick();
        Intent pick = awaitStarted(invite);
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(invite).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("team_id", team));

        // On success the invite screen finishes with RESULT_OK.
        await(invite::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        JSONObject joined = call("contests/get_contest_joined_history.php", "event_id=101&user_id=" + user.getString("user_id"));
        // The joined history's league_id must equal the code entered, i.e. the contest id.
        assertEquals(Integer.parseInt(contestId), joined.getJSONArray("contest_joined").getJSONObject(0).getInt("league_id"));
    }

    // ---- helpers: screens ----

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the activity through create, start and resume and makes it visible; the
        // controller is recorded for teardown.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    private HomeFragment home(MainActivity main) throws InterruptedException {
        // MainActivity attaches HomeFragment to fragment_container after setup; wait until it is
        // there.
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static Fragment tab(HomeFragment home, int position) {
        // Reads the page by position from the app's pager adapter.
        return ((HomeFragment.TabPagerAdapter) home.binding.pager.getAdapter()).getItem(position);
    }

    /** Shows the home screen's tab at this position, as a user picks it, and returns its page. */
    private Fragment shownTab(MainActivity main, int position) throws InterruptedException {
        HomeFragment home = home(main);
        // Selecting the page first mirrors a user's swipe; callers then wait for the page's view.
        home.binding.pager.setCurrentItem(position);
        return tab(home, position);
    }

    /** Lays the contest list out until a row's join button shows the given text, and returns that button. */
    private View contestButton(java.util.function.Supplier<ViewGroup> list, String text) throws InterruptedException {
        // One-element array so the lambda can pass the button out.
        View[] found = new View[1];
        await(() -> {
            ViewGroup view = list.get();
            if (view == null) return false;
            // Lists create rows only when measured and laid out, so each try lays the list out
            // again.
            layOut(view);
            // Stops at the first row whose button text matches exactly, e.g. "₹ 10".
            for (int i = 0; i < view.getChildCount() && found[0] == null; i++) {
                try {
                    View button = DetailPanelBinding.bind(view.getChildAt(i)).actionButton;
                    // A row with another text leaves found null, so the scan goes on.
                    found[0] = text.equals(((TextView) button).getText().toString()) ? button : null;
                } catch (RuntimeException headerRow) {
                    // group header rows have no join button
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The join buttons' texts, row by row, as the list binds them. */
    private static List<String> fees(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> fees = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binds every position into a fresh holder, so rows off screen are included and no
            // layout is needed.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            fees.add(DetailPanelBinding.bind(row.itemView).actionButton.getText().toString());
        }
        return fees;
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // Idles after setting so the form's follow-up work, such as a fee requote, runs before the
        // next step.
        idle();
    }

    private static void layOut(View view) {
        // Exactly 1080 by 4000, tall enough for several rows to be created.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /** The next screen of the app that the activity starts (the system's permission prompt is passed over). */
    @Override
    protected Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        await(() -> {
            // getNextStartedActivity consumes intents, so skipped ones are gone for any later
            // check.
            do {
                started[0] = shadowOf(activity).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        return started[0];
    }

    // ---- helpers: accounts, money, matches and teams through the backend's own endpoints ----

    /** What a tap on match 101's card sets (see the tournament test). */
    private static void pickMatch101() {
        // Static state a card tap leaves behind; screens read the selected match from it.
        MainActivity.selectedSport = "101";
        // An upcoming match whose start lies far in the future.
        MainActivity.appSettings = new app.model.MatchInfo("101", "Winter Cup", "IND vs AUS", "UPCOMING",
                "2099-01-01 00:00:00", "IND", "AUS", "", "", "", "", "");
    }

    private String pickMatch101AndMakeTeam() throws Exception {
        pickMatch101();
        return makeTeam(user, "101");
    }

    private String makeTeam(JSONObject who, String match) throws Exception {
        // The first eleven of the match's players form the team.
        org.json.JSONArray players = call("players/get_players.php", "event_id=" + match + "&user_id=" + who.getString("user_id")).getJSONArray("players");
        StringBuilder ids = new StringBuilder();
        // Builds "a,b,c,..." with no leading comma; the first id becomes captain, the second
        // vice-captain.
        for (int i = 0; i < 11; i++) ids.append(i == 0 ? "" : ",").append(players.getJSONObject(i).getString("p_id"));
        String[] picked = ids.toString().split(",");
        // team_id=0 with isUpdate=0 asks for a new team.
        JSONObject made = call("teams/create_team.php", "event_id=" + match + "&user_id=" + who.getString("user_id") + "&team_name=Team1&player_id=" + ids
                + "&caption_id=" + picked[0] + "&vice_caption_id=" + picked[1] + "&credit=100&isUpdate=0&team_id=0");
        // The reply text serves as the failure message.
        assertEquals(made.toString(), "200", made.getString("status"));
        // The numeric team_id is returned as text, the form the extras use.
        return String.valueOf(made.getInt("team_id"));
    }

    private String privateContestByAnotherUser() throws Exception {
        // A second account hosts the contest.
        JSONObject host = signUp("Bala", "9000000002");
        fund(host, 100);
        String team = makeTeam(host, "101");
        // Size 2, prize 100, one winner taking all of it, and a fee of 55.
        JSONObject made = call("contest_private/create_private_contest.php", "match_id=101&user_id=" + host.getString("user_id") + "&team_id=" + team
                + "&contest_name=Friends&contest_size=2&winning_amount=100&winners_count=1&entry_fees=55&join_multiple=0"
                + "&winner_breakup=[{\"min\":1,\"max\":1,\"user_percent\":100,\"percentage\":100,\"user_amount\":100,\"amount\":100}]");
        assertEquals(made.toString(), "200", made.getString("status"));
        return String.valueOf(made.getInt("contest_id"));
    }

    private void fund(JSONObject who, int amount) throws Exception {
        // Deposits, then copies the signed-in user's wallet into the session so screens see the
        // new balance.
        deposit(who, amount);
        storeWallet(user);
    }

    /** The wallet as the app keeps it in the session (the contest lists and the dashboard store it so). */
    private void storeWallet(JSONObject who) throws Exception {
        JSONObject wallet = wallet(who);
        UserSession session = UserSession.getInstance();
        // Balances are stored as text of the double, e.g. 100.0 becomes "100.0".
        session.setAddCash("" + wallet.getDouble("add_cash"));
        session.setCashBonus("" + wallet.getDouble("cash_bonus"));
        session.setReferralCash("" + wallet.getDouble("referral_bonus"));
        session.setWinningAmount("" + wallet.getDouble("cash_winning"));
    }
}
