/*
 * Robolectric tests open the app's screens for a signed-up user and check what they show for data
 * the tests first create through inherited backend calls. Each test creates entries with
 * joinFantasy, joinGame or direct call requests before any screen opens, so the screens load
 * existing entries. The helpers openTab, page and pageList then locate the fragment under test,
 * and await or awaitRow poll until its asynchronous load lands. Some tests read or reset static
 * fields of MainActivity and ContestViewActivity, so that state outlives a single screen.
 */
package app.contest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torlaro.android.R;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.TeamSelectionActivity;
import com.torlaro.android.activity.ViewJoinTeamsActivity;

import app.contests.JoinedTeamsFragment;
import app.model.PaymentResponse;
import app.model.UserSession;

import contest.ui.CompletedContestsFragment;
import contest.ui.ContestTabsFragment;
import contest.ui.UpcomingContestsFragment;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppJobs;

/** My matches, contest history, the live round view, joined contests and refer & earn, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest extends AppJobs {
    /**
     * Sign-up response for the test user, read for its user_id and, in the referral test, its
     * r_id.
     */
    private JSONObject user;

    /**
     * Runs before every test, so each test starts with a new user rather than one left by an
     * earlier test.
     */
    @Before
    public void signedInUserWithCash() throws Exception {
        startPicasso();
        user = signUp("Asha", "9876543210");
        // Set before any screen is built, so screens that read the session see this user's id.
        UserSession.getInstance().setUserId(user.getString("user_id"));
        // Gives the new account a balance of 500 before any join request is sent.
        deposit(user, 500);
    }

    @Test
    public void myMatchTournamentTabListsTheJoinedMatchAndOpensItsContests() throws Exception {
        // Joining the PRACTICE contest of match 101 is what puts the match on the upcoming list.
        joinFantasy("101", "PRACTICE");

        Fragment tournament = page(openTab(R.id.nav_my_match), ContestTabsFragment.class);
        View card = awaitRow(page(tournament, UpcomingContestsFragment.class).getView().findViewById(R.id.recycler_list));
        assertEquals("IND", ((TextView) card.findViewById(R.id.team1_short)).getText().toString());
        assertEquals("AUS", ((TextView) card.findViewById(R.id.team2_short)).getText().toString());

        // The click both starts the next screen and writes the match id and UPCOMING status into
        // MainActivity's static state, which the last two asserts read.
        card.performClick();
        Intent next = shadowOf(tournament.getActivity()).getNextStartedActivity();
        assertEquals(NewLeagueActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", MainActivity.selectedSport);
        assertEquals("UPCOMING", MainActivity.appSettings.getStatus());
    }

    @Test
    public void gameTabsShowTheContestHistoryWithEachGamesResult() throws Exception {
        // Three game entries: 2001 plain, 3001 with number_type=2 appended raw to the query (hence
        // the leading "&"), and 4001, which is then cancelled. The asserts below find them on
        // pager pages 1, 2 and 3 in that order.
        joinGame(2001, "");
        joinGame(3001, "&number_type=2");
        joinGame(4001, "");
        backend.cancelContest(4001);
        // Page 0 is the tournament tab, so the game history starts at page 1.
        ViewPager games = openTab(R.id.nav_my_match).getView().findViewById(R.id.match_pager);

        games.setCurrentItem(1);
        View row = awaitRow(pageList(games, 1));
        assertEquals("League ID :2001", ((TextView) row.findViewById(R.id.text_league_id)).getText().toString());
        // The profit text stays empty until a result exists.
        assertEquals("no prize before a result", "", ((TextView) row.findViewById(R.id.text_profit_loss)).getText().toString());
        row.findViewById(R.id.layout_result).performClick();
        // getLatestDialog returns the dialog most recently shown, here the one the result click
        // opened; it names the signed-up user.
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("Asha", ((TextView) result.findViewById(R.id.spinning_view)).getText().toString());
        result.findViewById(R.id.btncloseresultDialog).performClick();

        games.setCurrentItem(2);
        row = awaitRow(pageList(games, 2));
        assertEquals("League ID :3001", ((TextView) row.findViewById(R.id.text_league_id)).getText().toString());
        assertEquals("no prize before the draw", "", ((TextView) row.findViewById(R.id.text_profit_loss)).getText().toString());
        row.findViewById(R.id.layout_result).performClick();
        Dialog dice = ShadowDialog.getLatestDialog();
        assertEquals("Result awaited", ((TextView) dice.findViewById(R.id.dialogTitle)).getText().toString());
        // The entry joined with number_type=2 shows the prediction BIG while its draw is pending.
        assertEquals("Your Prediction is: BIG", ((TextView) dice.findViewById(R.id.prediction_text)).getText().toString());
        dice.dismiss();

        games.setCurrentItem(3);
        row = awaitRow(pageList(games, 3));
        // The cancelled entry is labelled as such and, like the others, shows no prize.
        assertEquals("Contest is Cancelled", ((TextView) row.findViewById(R.id.text_status_label)).getText().toString());
        assertEquals("no prize for a cancelled contest", "", ((TextView) row.findViewById(R.id.text_profit_loss)).getText().toString());
    }

    @Test
    public void theMainScreenRecreatedOnTheMyMatchTabComesBackHome() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) screen.get().findViewById(R.id.bottom_nav)).setSelectedItemId(R.id.nav_my_match);
        // Idling lets the tab's fragment transaction commit, so the recreate below starts from the
        // My Match tab.
        idle();

        screen.recreate();
        idle();
        // After recreation the container holds HomeFragment, not the My Match fragment that was
        // showing.
        assertTrue(screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void liveRoundViewShowsTheRollTheScorecardAndTheCommentary() throws Exception {
        // The first roll is queued as 4, so the round view's final dice image must come from the
        // dice4 drawable.
        backend.queueDice(4);
        // A from value of JoinedLiveFragment1 leads the screen to poll for rounds; the
        // finished-match test compares it with from=finish, which shows the end state at once.
        ActivityController<ContestViewActivity> controller = Robolectric.buildActivity(ContestViewActivity.class,
                new Intent().putExtra("match_id", "102").putExtra("from", "JoinedLiveFragment1").putExtra("title", "ENG vs NZL")).setup();
        ContestViewActivity live = controller.get();
        TextView round = live.findViewById(R.id.round_tv);
        await(() -> "Round - 1".equals(round.getText().toString()));
        assertEquals("ENG vs NZL", ((TextView) live.findViewById(R.id.titlebar_tv)).getText().toString());
        // getCreatedFromResId compares the drawable's resource id, not its pixels.
        assertEquals(R.drawable.dice4, shadowOf(((android.widget.ImageView) live.findViewById(R.id.final_dice_iv)).getDrawable()).getCreatedFromResId());

        ViewPager tabs = live.findViewById(R.id.view_pager);
        // Page 1 is the scorecard and page 2 the commentary; the fragment list is indexed the same
        // way here.
        assertEquals("Scorecard", tabs.getAdapter().getPageTitle(1));
        tabs.setCurrentItem(1);
        View player = awaitRow(live.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.players_list));
        assertTrue(((TextView) player.findViewById(R.id.player_name)).getText().length() > 0);

        assertEquals("Commentary", tabs.getAdapter().getPageTitle(2));
        tabs.setCurrentItem(2);
        View commentary = live.getSupportFragmentManager().getFragments().get(2).getView();
        TextView target = commentary.findViewById(R.id.targetText);
        // Target 168 and run rate 7.9 come from the backend's data for match 102.
        await(() -> "168".equals(target.getText().toString()));
        assertEquals("7.9", ((TextView) commentary.findViewById(R.id.runRateText)).getText().toString());
        assertNotNull(awaitRow(commentary.findViewById(R.id.bowlersList)));

        // Clearing the static id before recreate means the rebuilt screen cannot rely on it and
        // must restore the match another way.
        ContestViewActivity.matchId = null; // as after the process was ended in the background
        controller.recreate();
        idle();
        // After recreation the fragments are found by type rather than by list position.
        View restored = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CommentaryFragment).findFirst().get().getView();
        await(() -> "168".equals(((TextView) restored.findViewById(R.id.targetText)).getText().toString()));
        assertNotNull(awaitRow(controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ScoreboardFragment).findFirst().get().getView().findViewById(R.id.players_list)));
        // Takes the screen through pause, stop and destroy before the test returns.
        controller.pause().stop().destroy();
    }

    @Test
    public void commentaryOfAMatchTheServerDoesNotKnowShowsItsEmptyNote() throws Exception {
        // Match 999 is unknown to the server, so the commentary page must switch to its empty
        // layout instead of waiting forever.
        ActivityController<ContestViewActivity> controller = Robolectric.buildActivity(ContestViewActivity.class,
                new Intent().putExtra("match_id", "999").putExtra("from", "JoinedLiveFragment1")).setup();
        ViewPager tabs = controller.get().findViewById(R.id.view_pager);
        tabs.setCurrentItem(2);
        View commentary = controller.get().getSupportFragmentManager().getFragments().get(2).getView();
        await(() -> commentary.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        controller.pause().stop().destroy();
    }

    @Test
    public void roundViewOfAFinishedMatchStopsAtTheLastRound() throws Exception {
        ActivityController<ContestViewActivity> finishedScreen = Robolectric.buildActivity(ContestViewActivity.class,
                new Intent().putExtra("match_id", "103").putExtra("from", "finish")).setup();
        ContestViewActivity finished = finishedScreen.get();
        // With from=finish the end state is already there right after setup, with no polling
        // needed.
        assertEquals("All Round Completed", ((TextView) finished.findViewById(R.id.round_tv)).getText().toString());
        assertEquals(View.VISIBLE, finished.findViewById(R.id.paused_tv).getVisibility());

        // The same finished match opened with the polling from value reaches the over state only
        // through polling, which also hides the dice and sets the static roundEnded flag.
        ActivityController<ContestViewActivity> polledScreen = Robolectric.buildActivity(ContestViewActivity.class,
                new Intent().putExtra("match_id", "103").putExtra("from", "JoinedLiveFragment1")).setup();
        ContestViewActivity polled = polledScreen.get();
        TextView paused = polled.findViewById(R.id.paused_tv);
        await(() -> "All rounds are over".equals(paused.getText().toString()));
        assertEquals(View.GONE, polled.findViewById(R.id.dice_layout).getVisibility());
        assertTrue(ContestViewActivity.roundEnded);
        finishedScreen.pause().stop().destroy();
        polledScreen.pause().stop().destroy();
        // roundEnded is static, so it is reset to keep later tests from starting with it true.
        ContestViewActivity.roundEnded = false;
    }

    @Test
    public void joinedContestsListThePrivateContestWithItsInviteLink() throws Exception {
        String team = joinFantasy("101", "PRACTICE");
        // The entry fee for a 4-seat contest with a prize of 100 is asked of the server and then
        // sent back unchanged in the create request.
        String fee = call("get_pvt_contest_entry_fees.php", "user_id=" + uid() + "&contest_size=4&winning_amount=100").getString("entry_fees");
        // The winner breakup gives the single winner (rank 1 to 1) 100 percent of the prize.
        int contestId = call("contest_private/create_private_contest.php", "match_id=101&user_id=" + uid() + "&team_id=" + team
                + "&contest_name=Friends&contest_size=4&winning_amount=100&winners_count=1&entry_fees=" + fee
                + "&join_multiple=0&winner_breakup=[{\"min\":1,\"max\":1,\"percentage\":100}]").getInt("contest_id");
        NewLeagueActivity match = openMatch101();
        ViewPager tabs = match.findViewById(R.id.new_league_pager);
        tabs.setCurrentItem(1);
        idle();
        LeagueListFragment joined = (LeagueListFragment) tabs.getAdapter().instantiateItem(tabs, 1);
        RecyclerView list = joined.getView().findViewById(R.id.recycler_list);
        // Two joined rows are expected: the PRACTICE entry from joinFantasy and the private
        // contest.
        await(() -> list.getAdapter().getItemCount() == 2);
        View privateRow = null;
        // Each position is bound into a fresh holder through the adapter, so the private row is
        // found whatever its order and whether or not the list has laid it out.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            View row = holder.itemView;
            if (((TextView) row.findViewById(R.id.action_text)).getText().toString().startsWith("Share")) privateRow = row;
        }
        assertNotNull("the private contest offers its invite link", privateRow);
        // The details text reads 10.0, the bonus and referral shares added together.
        assertEquals("the bonus and referral shares it takes, added", "10.0", ((TextView) privateRow.findViewById(R.id.details_text)).getText().toString());
        privateRow.findViewById(R.id.action_text).performClick();
        Intent share;
        // The first started intent can be the permission request, so intents are taken until a
        // send intent appears.
        do {
            share = awaitStarted(match); // past the permission request the screen opens with
        } while (!Intent.ACTION_SEND.equals(share.getAction()));
        // The share text must carry an invite link ending in a word token, followed by the contest
        // id as the invite code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).matches("Use this invite link https://links\\.fantasyapp\\.example/\\w+ "
                + "to join the private contest or you can use this invite code " + contestId));
    }

    @Test
    public void joinedTeamsOfAContestSwitchTheEntryToTheChosenTeam() throws Exception {
        joinFantasy("101", "PRACTICE");
        JSONArray players = call("players/get_players.php", "event_id=101").getJSONArray("players");
        // A second team, T2, is built from players 2 and 3 so the entry can be switched away from
        // T1.
        String other = call("teams/create_team.php", "user_id=" + uid() + "&event_id=101&team_name=T2&player_id=" + players.getJSONObject(2).getString("p_id")
                + "," + players.getJSONObject(3).getString("p_id") + "&caption_id=" + players.getJSONObject(2).getString("p_id")
                + "&vice_caption_id=" + players.getJSONObject(3).getString("p_id")).getString("team_id");
        NewLeagueActivity match = openMatch101();
        ViewPager tabs = match.findViewById(R.id.new_league_pager);
        tabs.setCurrentItem(1);
        RecyclerView joined = pageList(tabs, 1);
        awaitRow(joined).performClick();
        // The joined contest screen is built from the intent the row click started.
        ActivityController<ViewJoinTeamsActivity> screen = Robolectric.buildActivity(ViewJoinTeamsActivity.class, shadowOf(match).getNextStartedActivity()).setup();
        ViewJoinTeamsActivity contest = screen.get();
        ViewPager pages = contest.findViewById(R.id.view_pager);
        // The adapter is set only after the screen's load, so pages are used only once it exists.
        await(() -> pages.getAdapter() != null);
        pages.setCurrentItem(1);
        idle();
        // instantiateItem returns the pager's fragment for page 1, which the pager has created
        // once idled.
        JoinedTeamsFragment teams = (JoinedTeamsFragment) pages.getAdapter().instantiateItem(pages, 1);

        awaitRow(teams.getView().findViewById(R.id.recycler_view_5)).findViewById(R.id.title).performClick();
        Intent pick = shadowOf(contest).getNextStartedActivity();
        assertEquals(TeamSelectionActivity.class.getName(), pick.getComponent().getClassName());
        // The result hands back joined_Id from the pick intent so the screen knows which entry to
        // move to the other team.
        shadowOf(contest).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("team_id", other).putExtra("team_name", "T2")
                .putExtra("joined_Id", pick.getStringExtra("joined_Id")));
        // Passes once the list holds one entry whose team id, converted to text, is the new
        // team's.
        await(() -> teams.teams.size() == 1 && other.equals("" + ((PaymentResponse) teams.teams.get(0)).getTeamId()));

        TextView countdown = contest.findViewById(R.id.pager_text);
        await(() -> countdown.getText().length() > 0);
        screen.pause().stop().destroy();
        // With the screen destroyed, the text is cleared and two seconds of main-looper time are
        // run; if the countdown still ran it would refill the text.
        countdown.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("a closed screen's countdown stops", "", countdown.getText().toString());
    }

    @Test
    public void joinedContestOfACompletedMatchOpensWithItsMaxTeams() throws Exception {
        joinFantasy("101", "MEGA");
        // A start 4 hours back (14,400,000 ms) moves match 101 onto the completed tab, which is
        // pager page 2.
        backend.setMatchStart("101", System.currentTimeMillis() - 4 * 3600_000L);
        Fragment tournament = page(openTab(R.id.nav_my_match), ContestTabsFragment.class);
        ((ViewPager) tournament.getView().findViewById(R.id.pager)).setCurrentItem(2);
        awaitRow(page(tournament, CompletedContestsFragment.class).getView().findViewById(R.id.recycler)).performClick();
        ActivityController<ContestViewActivity> screen = Robolectric.buildActivity(ContestViewActivity.class,
                shadowOf(tournament.getActivity()).getNextStartedActivity()).setup();

        View row = awaitRow(screen.get().getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_list));
        row.findViewById(R.id.progress_container).performClick();
        ViewJoinTeamsActivity contest = Robolectric.buildActivity(ViewJoinTeamsActivity.class, shadowOf(screen.get()).getNextStartedActivity()).setup().get();
        // The MEGA contest's page shows a limit of 6 teams.
        assertEquals("Max Team : 6", ((TextView) contest.findViewById(R.id.up_to_text)).getText().toString());
        screen.pause().stop().destroy();
    }

    @Test
    public void referAndEarnTabShowsTheCodeAndHowItWorks() throws Exception {
        ReferralFragment refer = (ReferralFragment) openTab(R.id.nav_reffrel);
        TextView code = refer.getView().findViewById(R.id.title);
        // The referral code shown must equal the r_id returned at sign-up.
        await(() -> user.optString("r_id").equals(code.getText().toString()));
        assertEquals("Invite friends and earn", ((TextView) refer.getView().findViewById(R.id.label)).getText().toString());

        refer.getView().findViewById(R.id.detail_a).performClick();
        Dialog howItWorks = ShadowDialog.getLatestDialog();
        // The "how it works" dialog opens from the detail_a click and starts its steps with the
        // friend's registration.
        assertTrue(((TextView) howItWorks.findViewById(R.id.t2_1)).getText().toString().startsWith("Your friend registers"));
    }

    private String uid() throws Exception {
        return user.getString("user_id");
    }

    /** Creates a team for the match and joins its contest of the given type; returns the team id. */
    private String joinFantasy(String matchId, String type) throws Exception {
        // Takes the first two players; the first is captain and the second vice-captain of team
        // T1.
        JSONArray players = call("players/get_players.php", "event_id=" + matchId).getJSONArray("players");
        String first = players.getJSONObject(0).getString("p_id"), second = players.getJSONObject(1).getString("p_id");
        String team = call("teams/create_team.php", "user_id=" + uid() + "&event_id=" + matchId + "&team_name=T1&player_id=" + first + "," + second
                + "&caption_id=" + first + "&vice_caption_id=" + second).getString("team_id");
        JSONArray contests = call("contests/get_contests.php", "user_id=" + uid() + "&event_id=" + matchId).getJSONArray("league");
        // Every contest of the given type is joined and must answer status 200; if no contest has
        // that type, nothing is joined and nothing fails.
        for (int i = 0; i < contests.length(); i++) {
            if (contests.getJSONObject(i).getString("type").equals(type)) {
                assertEquals("200", call("contests/contest_joined.php", "user_id=" + uid() + "&team_id=" + team + "&league_id="
                        + contests.getJSONObject(i).getInt("contest_id")).getString("status"));
            }
        }
        return team;
    }

    /** My Match, the tournament tab: opens the joined match's contests. */
    private NewLeagueActivity openMatch101() throws Exception {
        Fragment tournament = page(openTab(R.id.nav_my_match), ContestTabsFragment.class);
        // Opens the upcoming row that awaitRow returns, so it is match 101 only while that is the
        // only joined match.
        awaitRow(page(tournament, UpcomingContestsFragment.class).getView().findViewById(R.id.recycler_list)).performClick();
        return Robolectric.buildActivity(NewLeagueActivity.class, shadowOf(tournament.getActivity()).getNextStartedActivity()).setup().get();
    }

    private void joinGame(int contestId, String extra) throws Exception {
        // Game contests are joined with team_id=0, and extra is appended as is.
        assertEquals("200", call("contests/contest_joined.php", "user_id=" + uid() + "&team_id=0&league_id=" + contestId + extra).getString("status"));
    }

    /** Opens a bottom tab of the main screen and returns the fragment it shows. */
    private static Fragment openTab(int navId) {
        // Each call builds a new MainActivity that is never destroyed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_nav)).setSelectedItemId(navId);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static <T extends Fragment> T page(Fragment parent, Class<T> type) {
        // Idling first lets the parent attach its child fragments; an AssertionError is thrown
        // when none has the type.
        idle();
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child)) return type.cast(child);
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    private static RecyclerView pageList(ViewPager pager, int page) {
        idle();
        // Expects the page's fragment layout to contain recycler_list.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.recycler_list);
    }
}
