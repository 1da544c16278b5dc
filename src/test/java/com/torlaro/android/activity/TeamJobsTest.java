/*
 * Drives the fantasy team screens under Robolectric with real taps, then checks the result on
 * screen and through backend calls with the same user and event id. Each test starts from the
 * @Before state: a freshly signed-up user whose id is in UserSession, and an upcoming match 101
 * held in MainActivity's static fields before any activity is built. The private helpers tap
 * player rows and return their credit, find a row by picked state, and collect fragments by type.
 * saveTeamOfSixAndFive saves a team straight through the team endpoint, so the edit and preview
 * tests don't depend on the builder.
 */
package com.torlaro.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torlaro.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.binding.ItemCardBinding;
import app.contests.CaptainSelectionFragment;
import app.contests.CreateTeamFragment;
import app.contests.PreviewFragment;
import app.model.AppTracker;
import app.model.MatchInfo;
import app.model.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.AppJobs;

/** Team builder, captain choice, my teams, leaderboard and player card, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class TeamJobsTest extends AppJobs {
    /**
     * Id returned by the sign-up in the setup, sent as user_id whenever teams are read or saved.
     */
    private String uid;

    /**
     * Runs before each test, so every test starts signed in with match 101 selected; the
     * MainActivity statics must be set before the activities under test are built.
     */
    @Before
    public void signedInUserOnAnUpcomingMatch() throws Exception {
        uid = signUp("Asha", "9876543210").getString("user_id");
        UserSession.getInstance().setUserId(uid);
        // what a tap on the IND vs AUS card of the home list stores
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 7_200_000L));
        // The start string is two hours ahead (7,200,000 ms), so the match is still upcoming while
        // the test runs; the same string fills all four time fields.
        AppTracker match = new AppTracker("101", "Winter Cup", start, start, start, start, "UPCOMING", "0", "0", "1", "1", 0, "0");
        match.setTeam1FullName("India");
        match.setTeam2FullName("Australia");
        match.setTeam1ShortName("IND");
        match.setTeam2ShortName("AUS");
        // Event id 101 must match the event_id in the backend calls below, or the builder and the
        // saved-team lookups would see different players.
        MainActivity.selectedSport = "101";
        MainActivity.appTracker = match;
        MainActivity.appSettings = new MatchInfo("101", "Winter Cup", "IND vs AUS", "UPCOMING", start, "IND", "AUS", "", "", "", "", "");
    }

    @Test
    public void teamBuilderKeepsTheTeamRulesAndSavesWithCaptainAndViceCaptain() throws Exception {
        // A new-team intent carries only the title extra; the edit test instead replays the intent
        // with isUpdate 1 that My Teams starts.
        CreateTeamNewAcitvity builder = Robolectric.buildActivity(CreateTeamNewAcitvity.class, new Intent().putExtra("title", "0")).setup().get();
        // Player lists load asynchronously, so the test waits for the adapter and both side
        // fragments before touching rows; get(0) is taken as IND and get(1) as AUS, in
        // fragment-manager order.
        await(() -> builder.pagerAdapter != null && fragments(builder, CreateTeamFragment.class).size() == 2);
        List<CreateTeamFragment> sides = fragments(builder, CreateTeamFragment.class);
        RecyclerView ind = sides.get(0).getView().findViewById(R.id.selectTeamPlayerListRecyclerView);
        RecyclerView aus = sides.get(1).getView().findViewById(R.id.selectTeamPlayerListRecyclerView);

        // Running sum of the credits of accepted picks only; the refused seventh IND tap and
        // twelfth tap are not added, so 100 - used is what the credit counter should show.
        double used = 0;
        for (int i = 0; i < 6; i++) {
            used += pick(ind, i);
        }
        // A seventh IND tap must be refused: the count stays 6 and the first tab still reads IND
        // (6).
        pick(ind, 6);
        assertEquals("at most 6 players from one side", 6, builder.selectedCount);
        assertEquals("IND (6)", builder.tabLayout.getTabAt(0).getText().toString());
        for (int i = 0; i < 5; i++) {
            used += pick(aus, i);
        }
        // A sixth AUS player would be the twelfth pick, so this tap must be refused too, leaving
        // 11.
        pick(aus, 5);
        assertEquals("11 players in all", 11, builder.selectedCount);
        assertEquals("11/11", builder.selectedCountText.getText().toString());
        // The expected text comes from String.valueOf(double); for example, 11 players costing
        // 95.0 credits give "5.0".
        assertEquals(String.valueOf(100 - used), builder.percentText.getText().toString());
        assertTrue(builder.confirmButton.isEnabled());

        // Confirm moves on to the captain step; idle lets the fragment transaction run before the
        // fragment is looked up.
        builder.confirmButton.performClick();
        idle();
        CaptainSelectionFragment captains = fragments(builder, CaptainSelectionFragment.class).get(0);
        RecyclerView squad = captains.getView().findViewById(R.id.players_recycler_view);
        View save = captains.getView().findViewById(R.id.create_team_button);
        // Both roles go to row 0 in turn. Row 0 ends as vice-captain and is later compared with
        // the server's vice_captain.
        rowAt(squad, 0).findViewById(R.id.captain_button_view).performClick();
        rowAt(squad, 0).findViewById(R.id.vice_captain_button_view).performClick();
        save.performClick();
        idle();
        assertFalse("a vice-captain replaces the captain on the same player, and a captain is required", builder.isFinishing());

        // Captain on row 1 completes a valid pair, and the header shows that name with "(C)"
        // appended and no space.
        rowAt(squad, 1).findViewById(R.id.captain_button_view).performClick();
        String captain = ((TextView) rowAt(squad, 1).findViewById(R.id.name_view)).getText().toString();
        String viceCaptain = ((TextView) rowAt(squad, 0).findViewById(R.id.name_view)).getText().toString();
        assertEquals(captain + "(C)", ((TextView) captains.getView().findViewById(R.id.captain_name)).getText().toString());
        save.performClick();
        // Save posts the team and finishes the builder with result code 104. The new id comes back
        // in the team_id extra and must equal the id of the first team the server lists for this
        // user and event.
        await(builder::isFinishing);
        assertEquals(104, shadowOf(builder).getResultCode());
        int teamId = shadowOf(builder).getResultIntent().getIntExtra("team_id", 0);

        // player_id is a comma-separated list that must hold 11 ids. Captain and vice_captain are
        // compared as player names, and credit must equal the summed row credits within 0.001.
        JSONObject team = call("teams/get_teams.php", "user_id=" + uid + "&event_id=101").getJSONArray("teams").getJSONObject(0);
        assertEquals(teamId, team.getInt("id"));
        assertEquals(11, team.getString("player_id").split(",").length);
        assertEquals(captain, team.getString("captain"));
        assertEquals(viceCaptain, team.getString("vice_captain"));
        assertEquals(used, team.getDouble("credit"), 0.001);
    }

    /**
     * Tapping a player's icon starts PlayerInfoActivity; the test builds it from that exact intent
     * and checks its name and stats against players/playerStats.php for the same player.
     */
    @Test
    public void playerCardFromTheBuilderShowsTheServersStats() throws Exception {
        CreateTeamNewAcitvity builder = Robolectric.buildActivity(CreateTeamNewAcitvity.class, new Intent().putExtra("title", "0")).setup().get();
        await(() -> builder.pagerAdapter != null && fragments(builder, CreateTeamFragment.class).size() == 2);
        RecyclerView ind = fragments(builder, CreateTeamFragment.class).get(0).getView().findViewById(R.id.selectTeamPlayerListRecyclerView);
        String name = ((TextView) rowAt(ind, 0).findViewById(R.id.playercountatstart)).getText().toString();
        rowAt(ind, 0).findViewById(R.id.playericonal).performClick();
        Intent toCard = shadowOf(builder).getNextStartedActivity();
        assertEquals(PlayerInfoActivity.class.getName(), toCard.getComponent().getClassName());

        PlayerInfoActivity card = Robolectric.buildActivity(PlayerInfoActivity.class, toCard).setup().get();
        assertEquals(name, card.binding.subtitleText.getText().toString());
        // The row holds no player id, so it is found by matching the row's name in the builder's
        // static playerList; if two players shared a name, the last match would win.
        String playerId = null;
        for (Object p : CreateTeamNewAcitvity.playerList) {
            if (((app.model.Player) p).getName().equals(name)) playerId = ((app.model.Player) p).getId();
        }
        JSONObject info = call("players/playerStats.php", "player_id=" + playerId).getJSONObject("player_info");
        // Stats arrive after the card opens, so the test waits on matches played and only then
        // reads average points.
        await(() -> info.optString("player_match_played").equals(card.binding.matchesPlayedText.getText().toString()));
        assertEquals(info.getString("player_avg_points"), card.binding.avgPointsText.getText().toString());
    }

    /**
     * Saves a team directly on the server, then checks that My Teams shows it as Team1 with the
     * first saved player as captain, counts one team and opens its preview.
     */
    @Test
    public void myTeamsListsTheSavedTeamAndOpensItsPreview() throws Exception {
        JSONArray players = saveTeamOfSixAndFive();

        MyTeamActivity myTeams = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("REQUEST", 0)).setup().get();
        Fragment list = myTeams.getSupportFragmentManager().findFragmentById(R.id.my_team_container);
        View card = awaitRow(list.getView().findViewById(R.id.recycler_one));
        ItemCardBinding row = ItemCardBinding.bind(card);
        assertEquals("Team1", row.fifthLabel.getText().toString());
        // Here the captain label is the name followed by " (C)" with a space, unlike the builder's
        // header.
        assertEquals(players.getJSONObject(0).getString("name") + " (C)", row.subtitleText.getText().toString());
        assertEquals(1, MyTeamActivity.teamCount);

        // Tapping the card adds PreviewFragment to this same activity; its team abbreviation fills
        // in asynchronously, hence the wait for IND.
        row.topLayout.performClick();
        idle();
        PreviewFragment preview = fragments(myTeams, PreviewFragment.class).get(0);
        TextView teamOne = preview.getView().findViewById(R.id.abbrTextViewA);
        await(() -> "IND".equals(teamOne.getText().toString()));
    }

    @Test
    public void editingASavedTeamKeepsItsCreditsAndSideCounts() throws Exception {
        saveTeamOfSixAndFive();
        MyTeamActivity myTeams = Robolectric.buildActivity(MyTeamActivity.class, new Intent().putExtra("REQUEST", 0)).setup().get();
        Fragment list = myTeams.getSupportFragmentManager().findFragmentById(R.id.my_team_container);
        // The card's arrow icon starts the builder for editing, and this test replays that intent.
        ItemCardBinding.bind(awaitRow(list.getView().findViewById(R.id.recycler_one))).arrowIcon.performClick();
        Intent toEdit = shadowOf(myTeams).getNextStartedActivity();
        assertEquals(1, toEdit.getIntExtra("isUpdate", 0));

        CreateTeamNewAcitvity builder = Robolectric.buildActivity(CreateTeamNewAcitvity.class, toEdit).setup().get();
        await(() -> builder.pagerAdapter != null && fragments(builder, CreateTeamFragment.class).size() == 2);
        List<CreateTeamFragment> sides = fragments(builder, CreateTeamFragment.class);
        // The saved team cost 95 credits, so the builder shows 11 players and 100 - 95 = "5.0".
        assertEquals(11, builder.selectedCount);
        assertEquals("5.0", builder.percentText.getText().toString());

        RecyclerView ind = sides.get(0).getView().findViewById(R.id.selectTeamPlayerListRecyclerView);
        RecyclerView aus = sides.get(1).getView().findViewById(R.id.selectTeamPlayerListRecyclerView);
        // Drop one picked AUS player (10 left). An unpicked IND player is then refused because IND
        // is full, and an unpicked AUS player brings the count back to 11.
        pick(aus, selectedRow(aus, true));
        assertEquals(10, builder.selectedCount);
        pick(ind, selectedRow(ind, false));
        assertEquals("the saved team already has 6 from IND", 10, builder.selectedCount);
        pick(aus, selectedRow(aus, false));
        assertEquals(11, builder.selectedCount);

        // the same team opened afresh while the server can't be reached: no players, so nothing to preview
        backend.stop();
        // playerList is static and outlives the earlier builder, so it is cleared; otherwise the
        // offline builder would start with the players loaded while the server was up.
        CreateTeamNewAcitvity.playerList.clear();
        CreateTeamNewAcitvity offline = Robolectric.buildActivity(CreateTeamNewAcitvity.class, toEdit).setup().get();
        idle();
        // With no players loaded, the preview tap must not add a PreviewFragment.
        offline.findViewById(R.id.preview_button).performClick();
        idle();
        assertTrue(fragments(offline, PreviewFragment.class).isEmpty());
    }

    /**
     * The Winter Cup row must show 3 winners. Its breakup opens a bottom sheet whose first row is
     * rank 1 with ₹ 500, and View Leaderboard starts RankingActivity with lboardId "1".
     */
    @Test
    public void leaderboardShowsThePrizeSheetAndOpensTheRanking() throws Exception {
        LeaderBoardActivity boards = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
        RecyclerView list = boards.findViewById(R.id.leaderboardList);
        View row = awaitRow(list);
        assertEquals("Winter Cup", ((TextView) row.findViewById(R.id.text_view)).getText().toString());
        assertEquals("3 Winners", ((TextView) row.findViewById(R.id.winCount)).getText().toString());

        row.findViewById(R.id.winBreakup).performClick();
        // The sheet appears only after a reply, so the test waits until the latest dialog is a
        // BottomSheetDialog instead of reading it right after the click.
        await(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View first = awaitRow(sheet.findViewById(R.id.mainList));
        assertEquals("1", ((TextView) first.findViewById(R.id.viewTitle)).getText().toString());
        assertEquals("\u20b9 500", ((TextView) first.findViewById(R.id.viewSubtitle)).getText().toString());

        row.findViewById(R.id.viewLeaderBoard).performClick();
        Intent toRanking = shadowOf(boards).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), toRanking.getComponent().getClassName());
        assertEquals("1", toRanking.getStringExtra("lboardId"));
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class, toRanking).setup().get();
        // The header turning visible is taken as the ranking having loaded.
        await(() -> ranking.binding.headerLayout.getVisibility() == View.VISIBLE);
    }

    /** Saves Team1 on the server: every other player of IND vs AUS, 6 from IND and 5 from AUS, for 95 credits. */
    private JSONArray saveTeamOfSixAndFive() throws Exception {
        // Rows come in the server's order; indices i * 2 for i = 0..10 give positions 0, 2, …, 20,
        // and their ids are joined with commas and no leading comma.
        JSONArray players = call("players/get_players.php", "event_id=101").getJSONArray("players");
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < 11; i++) ids.append(i == 0 ? "" : ",").append(players.getJSONObject(i * 2).getString("p_id"));
        // Captain is the first chosen player (index 0) and vice-captain the second (index 2); the
        // My Teams test expects player 0's name as captain.
        String cap = players.getJSONObject(0).getString("p_id"), vc = players.getJSONObject(2).getString("p_id");
        // The credit is sent as a fixed 95, not summed from the players, and the edit test's "5.0"
        // depends on it.
        call("teams/create_team.php", "user_id=" + uid + "&event_id=101&team_name=Team1&player_id=" + ids + "&caption_id=" + cap + "&vice_caption_id=" + vc + "&credit=95");
        return players;
    }

    /** The position of the first row that is (or is not) picked, read from the player list. */
    private static int selectedRow(RecyclerView list, boolean picked) {
        // Rows are matched to players by displayed name. The first position whose name belongs to
        // a player with the wanted selected state is returned; if none matches, the AssertionError
        // fails the test.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            String name = ((TextView) row.findViewById(R.id.playercountatstart)).getText().toString();
            for (Object p : CreateTeamNewAcitvity.playerList) {
                if (((app.model.Player) p).getName().equals(name) && ((app.model.Player) p).isSelected() == picked) return i;
            }
        }
        throw new AssertionError("no row picked=" + picked);
    }

    /** Taps a player row; returns the row's credit. */
    private static double pick(RecyclerView list, int position) {
        View row = rowAt(list, position);
        // The credit is read before the tap, so it is returned even when the pick is refused;
        // callers add it only when the pick should succeed.
        double credit = Double.parseDouble(((TextView) row.findViewById(R.id.credit)).getText().toString());
        row.findViewById(R.id.itemListLL).performClick();
        idle();
        return credit;
    }

    /**
     * Collects the activity's top-level fragments of one type, in fragment-manager order; child
     * fragments nested inside them are not searched.
     */
    private static <T> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) out.add(type.cast(f));
        }
        return out;
    }
}
