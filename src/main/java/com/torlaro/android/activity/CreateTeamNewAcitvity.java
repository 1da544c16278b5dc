/*
 * Lets the user build or edit a fantasy team for the current match, from a player list fetched
 * from a web service. onCreate reads the intent (title, any existing team, update flag, type and
 * slab), wires buttons and timer subscriptions, and then requests players. onResponse parses them
 * into the static playerList and builds the two-tab pager. Continue opens a captain-selection
 * fragment once the team is full, and preview opens a preview fragment. When a fragment reports a
 * saved team, the activity returns result 104 with the team id and finishes.
 */
package com.torlaro.android.activity;

import com.torlaro.android.R;

import app.disposables.CompositeDisposable;
import app.adapter.SeriesPagerAdapter;

import app.util.AppConfig;

import databinding.ActivityCreateTeamBinding;

import app.contests.CaptainSelectionFragment;
import app.contest.HomeFragment;
import app.contests.PlayerStatsFragment;
import app.contests.PreviewFragment;

import app.model.MatchInfo;
import app.model.Player;
import model.PlayerModel;
import model.TeamModel;
import app.model.UserSession;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import timer.MatchTimer;

import app.util.WebServiceCaller;
import app.util.AppConstants;
import app.util.AppUtils;
import util.TimeUtils;

import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CreateTeamNewAcitvity extends AppCompatActivity implements View.OnClickListener, WebServiceCaller.ResponseCallback, CaptainSelectionFragment.TeamSaveListener, PreviewFragment.PanelListener {
    /**
     * Static, like the flags and list below, so the value outlives this activity and is shared by
     * every instance and by any code that reads it.
     */
    public static String selectedTeamTag = "";

    public static Boolean isTeamOneFull = Boolean.FALSE;

    public static Boolean isTeamTwoFull = Boolean.FALSE;

    public static Boolean isCaptainSet = Boolean.FALSE;

    public static Boolean isFirstLaunch = Boolean.TRUE;

    public static Boolean isEditMode = Boolean.FALSE;

    public static Boolean isSaving = Boolean.FALSE;

    /**
     * Static list shared with the pager and fragments; onResponse clears and refills it, and the
     * selection helpers below mutate its items in place.
     */
    public static ArrayList<PlayerModel> playerList = new ArrayList<>();

    String maxTeamMessage;

    String playerCountMessage;

    String allRounderMessage;

    String batsmanMessage;

    String bowlerMessage;

    public TextView selectedCountText;

    String wicketKeeperMessage = "";

    /**
     * Stays 0 until onCreate sets 11; it sets how many stars drawCountIndicators draws and the
     * count continue requires.
     */
    public int maxPlayers = 0;

    private CompositeDisposable disposables;

    /**
     * Loaded from the existing team's used credits in edit mode, and passed to
     * CaptainSelectionFragment.
     */
    public double creditBudget = 0.0;

    public boolean isLoaded = false;

    /**
     * Read from the "myTeam" intent extra; when non-null, the activity runs in edit mode and its
     * player ids drive both selection and per-side counts.
     */
    private TeamModel existingTeam = null;

    /**
     * Filled from MainActivity.appSettings when the object is built, and read again in onCreate.
     */
    private MatchInfo contest = MainActivity.appSettings;

    /**
     * Intent flag "isUpdate", defaulting to 0, passed unchanged to CaptainSelectionFragment.
     */
    private int isUpdate = 0;

    private int teamId = 0;

    /* Set while a fragment is shown on top of the player list */
    private Boolean isFragmentShown = Boolean.TRUE;

    public SeriesPagerAdapter pagerAdapter;

    public TabLayout tabLayout;

    public int teamOnePlayers = 0;

    public int teamTwoPlayers = 0;

    public String matchType = "";

    public String slabId = "";

    /**
     * Set to 2 in onCreate; it goes to the pager adapter and also serves as the pager's offscreen
     * page limit.
     */
    private int tabCount = 0;

    ActivityCreateTeamBinding binding;

    int teamNumber = 0;
    public TextView unusedTextOne;

    public TextView unusedTextTwo;

    public LinearLayout confirmButton;

    public TextView percentText;

    public String teamName = "";

    public String teamShortName = "";
    /**
     * The eight role bounds below are used only to build the role limit messages in onCreate.
     */
    private int minWicketKeepers = 1;

    private int maxWicketKeepers = 4;

    private int minAllRounders = 1;

    private int maxAllRounders = 4;

    private int minBatsmen = 3;

    private int maxBatsmen = 11;

    private int minBowlers = 3;

    private int maxBowlers = 6;

    private int minOtherRole = 1;

    private int maxOtherRole = 4;

    String infoMessage = "";

    public int teamOneCount = 0;

    public int teamTwoCount = 0;

    public int selectedCount = 0;

    /**
     * Set to 6 in onCreate and used in maxTeamMessage.
     */
    public int maxPerTeam = 0;

    String logTag = "CreateTeamFragment";

    /**
     * Request code 1 ties this call to the branch in onResponse that parses players; the query
     * carries the selected sport as event_id and the session user id.
     */
    private void fetchPlayers() {
        AppUtils.log(CreateTeamNewAcitvity.class.getName(), "::: apiCalling  player");
        String params = "event_id=" + MainActivity.selectedSport + "&user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://fantasy-app.example/webservices/players/get_players.php?" + params, 1, "", true, this).execute();
    }

    private static void ignoreTick(Long tick) {
    }

    /**
     * Joins the ids of selected players with commas and drops the trailing comma, so ids 3 and 7
     * give "3,7". It then slides a PreviewFragment over the content view with a back stack entry.
     * Nothing opens when selectedCount is 0 or no player is selected.
     */
    private void showTeamPreview() {
        isFragmentShown = Boolean.TRUE;
        String people = "";
        for (int i10 = 0; i10 < playerList.size(); i10++) {
            PlayerModel obj = playerList.get(i10);
            if (obj.isSelected()) {
                people = people + obj.getPlayerId() + ",";
            }
        }
        if (selectedCount > 0 && !people.isEmpty()) {
            // Names the previewed team one past MyTeamActivity.teamCount, so a count of 2 gives
            // "Team3".
            String team_name = "Team" + (MyTeamActivity.teamCount + 1);
            String team_people = people.substring(0, people.length() - 1);
            PreviewFragment setting_fragment = PreviewFragment.newInstance(new TeamModel(team_people, "", "", "", team_name + "", "", ""), "CreateTeam");
            setting_fragment.setListener(this);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
            fragmentTransaction.add(android.R.id.content, setting_fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Called by CaptainSelectionFragment after a save; returns result code 104 to the caller with
     * the team id and whether it was new or updated, then closes.
     */
    @Override
    public void onTeamSaved(int i10, boolean z) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("team_id", i10);
        returnIntent.putExtra("isNew_OR_Update", z);
        setResult(104, returnIntent);
        finish();
    }

    /**
     * Builds a new adapter each call from the two team labels, their preselected counts and the
     * player list. The offscreen page limit equals the tab count, so both team tabs stay alive.
     */
    public void setupViewPager(String team1, String team2, int val1, int val2, int team_number_id, ArrayList<PlayerModel> modelList) {
        this.pagerAdapter = new SeriesPagerAdapter(getSupportFragmentManager(), team1, team2, val1, val2, team_number_id, modelList);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.binding.viewPager);
        this.binding.viewPager.setOffscreenPageLimit(team_number_id);
    }

    /**
     * Counts selected players from the item's team, matched without regard to case, and returns
     * true only at 7 or more; with 6 already picked from that team it returns false.
     */
    public boolean isStillEligible(Player item) {
        int count = 0;
        for (int i10 = 0; i10 < playerList.size(); i10++) {
            PlayerModel obj = playerList.get(i10);
            if (obj.isSelected() && item.getTeamName().equalsIgnoreCase(obj.getTeamName())) {
                count++;
                item.getTeamName();
            }
        }
        return count > 6;
    }

    /**
     * Clears teamLimitReached on every player first, so a flag set on an earlier call never
     * lingers. It then sets the flag only on unselected players of the named team, and only when
     * is_team_done is true.
     */
    public void markViceCaptainTeamPlayers(String team_name, Boolean is_team_done) {
        for (int i10 = 0; i10 < playerList.size(); i10++) {
            playerList.get(i10).teamLimitReached = Boolean.FALSE;
            if (playerList.get(i10).getTeamName().equalsIgnoreCase(team_name) && !playerList.get(i10).isSelected() && is_team_done.booleanValue()) {
                playerList.get(i10).teamLimitReached = Boolean.TRUE;
            }
        }
    }

    /**
     * Same reset-then-mark pattern as above, but on teamMarked; with isMatchDone false, every
     * player ends up unmarked.
     */
    public void markLeadingTeamPlayers(String seriesName, Boolean isMatchDone) {
        for (int i10 = 0; i10 < playerList.size(); i10++) {
            playerList.get(i10).teamMarked = Boolean.FALSE;
            if (playerList.get(i10).getTeamName().equalsIgnoreCase(seriesName) && !playerList.get(i10).isSelected() && isMatchDone.booleanValue()) {
                playerList.get(i10).teamMarked = Boolean.TRUE;
            }
        }
    }

    /* Selected players get state 0, the others 1, or 2 once the team is full */
    public void setAllSelections(Boolean isMatchStart) {
        // The selected flag wins whatever the argument, so a selected player is always 0, even
        // when isMatchStart is true.
        for (int i10 = 0; i10 < playerList.size(); i10++) {
            if (playerList.get(i10).isSelected()) {
                playerList.get(i10).selectionState = 0;
            } else if (!isMatchStart.booleanValue()) {
                playerList.get(i10).selectionState = 1;
            } else {
                playerList.get(i10).selectionState = 2;
            }
        }
    }

    /**
     * Redraws all maxPlayers stars from scratch, filling the first index of them. With maxPlayers
     * 11 and index 4, that gives 4 filled and 7 empty. Each star is sized at 80 by 80 pixels.
     */
    public void drawCountIndicators(String flag, int index) {
        LinearLayout starContainer = (LinearLayout) findViewById(R.id.star_container);
        starContainer.removeAllViews();
        for (int i10 = 0; i10 < this.maxPlayers; i10++) {
            ImageView star = new ImageView(this);
            star.setImageResource(R.drawable.star_unselected);
            if (i10 < index) {
                star.setImageResource(R.drawable.star_selected);
            }
            star.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
            starContainer.addView(star);
        }
    }

    public void logPlayerCounts() {
        AppUtils.log(this.logTag, "::::: 7 Player Count Team1 " + this.teamOnePlayers + " Team 2" + this.teamTwoPlayers);
    }

    /**
     * Only request code 1, the player list, is handled. Any failure outside the inner try, such as
     * a missing field or an unparsable number, is logged. It stops the loop, leaves the players
     * added so far in the list and skips setupViewPager.
     */
    @Override
    public void onResponse(json.JsonObject response, int pos) {
        if (pos == 1) {
            try {
                json.JsonArray mainArray = response.getJsonArray("players");
                playerList.clear();
                // Every player built in this response carries today's date in yyyy-MM-dd form.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                String date = df.format(new Date());
                AppUtils.log("date===", date);
                String PlayerType = "";
                for (int i10 = 0; i10 < mainArray.length(); i10++) {
                    json.JsonObject Data = mainArray.getJsonObject(i10);
                    String player_id = Data.getString("p_id");
                    // The unique id joins sport and player id as plain text, so sport "1" and p_id
                    // "25" give "125". Captain and vice-captain matching in onCreate compares
                    // against this value.
                    String player_unique_id = MainActivity.selectedSport + player_id;
                    String player_name = Data.getString("name");
                    double player_credit = Data.getDouble("credit");
                    String point = Data.getString("points");
                    String photo = Data.getString("photo");
                    // The role comes from the row's position, not from the response. Rows 0 and 1
                    // are WK, 3 and 4 BAT, 6 to 8 AR, and 10 onward BOWL. Rows 2, 5 and 9 match no
                    // branch and keep the role of the row before them.
                    if (i10 < 2) {
                        PlayerType = "WK";
                    }
                    if (i10 < 5 && i10 > 2) {
                        PlayerType = "BAT";
                    }
                    if (i10 < 9 && i10 > 5) {
                        PlayerType = "AR";
                    }
                    if (i10 > 9) {
                        PlayerType = "BOWL";
                    }
                    String born = Data.getString("born");
                    String country = Data.getString("team_sname");
                    String expectedLineup = Data.getString("status");
                    int isPlaying = Data.getInt("is_playing");
                    String selected_by = Data.getString("select_percent");
                    String selected_by_captain = Data.getString("select_cap_percent");
                    String selected_by_vice_captain = Data.getString("select_vc_percent");
                    String lastMatchPlay = Data.getString("last_match_play");
                    double playerPoint = Double.parseDouble(point);
                    PlayerModel allModel = new PlayerModel(player_id, player_name, player_credit, playerPoint, photo, PlayerType, "Right", "Right Arm Leg Spin", born, country, expectedLineup);
                    allModel.setSelectedBy(Double.parseDouble(selected_by));
                    allModel.setSelectedByCaptain(Double.parseDouble(selected_by_captain));
                    allModel.setSelectedByViceCaptain(Double.parseDouble(selected_by_vice_captain));
                    allModel.setIsPlaying(isPlaying);
                    allModel.setLastMatchPlay(lastMatchPlay);
                    allModel.setGameType(HomeFragment.gameType);
                    allModel.setEventId(MainActivity.selectedSport);
                    allModel.setUniqueId(player_unique_id);
                    allModel.setDate(date);
                    playerList.add(allModel);
                    // Read again on every row, so both names end up holding the app tracker's
                    // current team 1 and team 2 short names.
                    this.teamName = MainActivity.appTracker.getTeam1ShortName();
                    this.teamShortName = MainActivity.appTracker.getTeam2ShortName();
                    // The response's team_sname is compared without regard to case with the team 1
                    // short name to decide which side the player counts toward.
                    boolean isTeam1 = this.teamName.equalsIgnoreCase(country);
                    // Count the players of an existing team per side; errors here skip only this player
                    try {
                        // Players from the first team's side found in the existing team's ids
                        // raise teamTwoCount, and all others raise teamOneCount. These counts
                        // reach setupViewPager in that order, next to teamShortName and teamName.
                        if (isTeam1) {
                            if (this.existingTeam != null) {
                                for (String value : this.existingTeam.getPlayerIds().split(",")) {
                                    if (value.trim().equalsIgnoreCase(player_id)) {
                                        this.teamTwoCount++;
                                        break;
                                    }
                                }
                            }
                        } else if (this.existingTeam != null) {
                            for (String value2 : this.existingTeam.getPlayerIds().split(",")) {
                                if (value2.trim().equalsIgnoreCase(player_id)) {
                                    this.teamOneCount++;
                                    break;
                                }
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }
                setupViewPager(this.teamShortName, this.teamName, this.teamTwoCount, this.teamOneCount, this.tabCount, playerList);
            } catch (Exception e10) {
                AppUtils.log(">>>>>>>>>>>>>>", e10.toString());
            }
        }
    }

    @Override
    public void setToolbarVisible(boolean isUpdate, int count) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Preview opens the preview fragment. Continue checks the count and then pushes
     * CaptainSelectionFragment with the player list, credits, team id, update flag, type and slab.
     * Clicks on any other view do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.preview_button) {
            if (id == R.id.continue_button) {
                // Continue only once the full team is picked
                if (this.selectedCount < this.maxPlayers) {
                    // Basketball gets its own wording of the same prompt; the string resource is
                    // chosen by comparing AppConstants.sportName without regard to case.
                    AppUtils.showSnackbar(view, getString(!AppConstants.sportName.equalsIgnoreCase("Basketball") ? R.string.select_all_players : R.string.select_all_players_basketball));
                    return;
                }
                this.isFragmentShown = Boolean.TRUE;
                CaptainSelectionFragment captainFragment = CaptainSelectionFragment.newInstance(playerList, this.creditBudget, this.teamId, this.isUpdate, this.matchType, this.slabId);
                captainFragment.setListener(this);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_right, R.anim.slide_out_left);
                fragmentTransaction.add(android.R.id.content, captainFragment);
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.commit();
            }
        } else {
            showTeamPreview();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityCreateTeamBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        this.disposables = new CompositeDisposable();
        AppConfig.init(getApplicationContext());
        try {
            // Both branches set teamNumber to the title plus one, so title "1" shows "Create Team
            // - 2". A missing title throws a NullPointerException and a non-numeric one a
            // NumberFormatException. Either is logged and leaves teamNumber at 0 and the title
            // text unchanged.
            String check = getIntent().getStringExtra("title");
            if (!check.equalsIgnoreCase("0") && check.equalsIgnoreCase("1")) {
                this.teamNumber = Integer.parseInt(getIntent().getStringExtra("title")) + 1;
                this.binding.titleText.setText("Create Team - " + this.teamNumber);
            } else {
                this.teamNumber = Integer.parseInt(getIntent().getStringExtra("title")) + 1;
                this.binding.titleText.setText("Create Team - " + this.teamNumber);
            }
        } catch (Exception e10) {
            Log.e(">>>", "" + e10.getMessage());
        }
        this.confirmButton = (LinearLayout) findViewById(R.id.continue_button);
        this.tabLayout = (TabLayout) findViewById(R.id.team_tab_layout);
        this.selectedCountText = (TextView) findViewById(R.id.selected_count_text);
        this.percentText = (TextView) findViewById(R.id.credits_left_text);
        this.existingTeam = (TeamModel) getIntent().getSerializableExtra("myTeam");
        this.isUpdate = getIntent().getIntExtra("isUpdate", 0);
        this.matchType = getIntent().getStringExtra("type");
        this.slabId = getIntent().getStringExtra("slab_id");
        this.contest = MainActivity.appSettings;
        this.tabLayout.setupWithViewPager(this.binding.viewPager);
        // Set false here, before any fragment exists, so the back button treats the plain list as
        // the visible screen.
        this.isFragmentShown = Boolean.FALSE;
        // Each timer tick rewrites the countdown to the tracker's match start time. The
        // subscription is held in disposables so that onDestroy can end it.
        this.disposables.add(MatchTimer.getInstance().getTicks().subscribe(new app.functions.Consumer<Object>() {
            public void updateTimerText(Long aLong) {
                CreateTeamNewAcitvity.this.binding.timerText.setText(TimeUtils.getCountdown(MainActivity.appTracker.getStartTime()));
            }

            @Override
            public void accept(Object o) {
                updateTimerText((Long) o);
            }
        }));
        this.binding.pointSystemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v10) {
                Intent intent = new Intent(CreateTeamNewAcitvity.this, BrowsePageActivity.class);
                intent.putExtra("title", CreateTeamNewAcitvity.this.getResources().getString(R.string.point_system));
                intent.putExtra("url", "https://fantasy-app.example/point-system");
                CreateTeamNewAcitvity.this.startActivity(intent);
            }
        });
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment f10 = CreateTeamNewAcitvity.this.getSupportFragmentManager().findFragmentById(android.R.id.content);
                // Removes the top fragment in the content view only if it is one of the three
                // overlay types and the flag says one is shown. The flag is cleared so the next
                // press falls through to finishing.
                if ((f10 instanceof CaptainSelectionFragment) && CreateTeamNewAcitvity.this.isFragmentShown || (f10 instanceof PlayerStatsFragment) && CreateTeamNewAcitvity.this.isFragmentShown || (f10 instanceof PreviewFragment) && CreateTeamNewAcitvity.this.isFragmentShown) {
                    CreateTeamNewAcitvity.this.isFragmentShown = Boolean.FALSE;
                    FragmentTransaction fragmentTransaction = CreateTeamNewAcitvity.this.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.remove(f10);
                    fragmentTransaction.commit();
                    return;
                }
                // When no overlay is flagged, teamMarked is cleared on every player before
                // finishing, so the static list does not carry marks into the next screen that
                // reads it.
                if (!CreateTeamNewAcitvity.this.isFragmentShown) {
                    int i10 = 0;
                    while (true) {
                        if (i10 >= CreateTeamNewAcitvity.playerList.size()) {
                            break;
                        }
                        CreateTeamNewAcitvity.playerList.get(i10).teamMarked = Boolean.FALSE;
                        i10++;
                    }
                }
                CreateTeamNewAcitvity.this.finish();
            }
        });
        // A second tick subscription whose callback does nothing, also disposed in onDestroy.
        this.disposables.add(MatchTimer.getInstance().getTicks().subscribe(tick -> ignoreTick(tick)));
        this.confirmButton.setOnClickListener(this);
        this.binding.previewButton.setOnClickListener(this);
        try {
            // The team rules for this screen: 11 players, at most 6 from one side, and two tabs.
            this.maxPerTeam = 6;
            this.maxPlayers = 11;
            this.tabCount = 2;
            this.allRounderMessage = "You can pick only " + this.minAllRounders + "-" + this.maxAllRounders + " All-Rounders";
            this.batsmanMessage = "You can pick only " + this.minBatsmen + "-" + this.maxBatsmen + " Batsman";
            this.bowlerMessage = "You can pick only " + this.minBowlers + "-" + this.maxBowlers + " Bowlers";
            this.wicketKeeperMessage = "You can pick only " + this.minWicketKeepers + "-" + this.maxWicketKeepers + " Wicket Keeper";
        } catch (Exception e11) {
            e11.printStackTrace();
            Log.e("::::::", "" + e11.getMessage());
        }
        try {
            // Runs before fetchPlayers. Because playerList is static, it works on whatever an
            // earlier load left there, and onResponse later clears and rebuilds the list. Any
            // exception in this block is swallowed.
            if (this.existingTeam != null) {
                // Edit mode assumes a full team. It enables the continue button with the active
                // tint and sets every unselected player to state 2.
                this.selectedCount = 11;
                this.selectedCountText.setText("" + this.selectedCount);
                if (this.selectedCount == 11) {
                    Drawable unwrappedDrawable = DrawableCompat.wrap(this.confirmButton.getBackground());
                    DrawableCompat.setTint(unwrappedDrawable, ResourcesCompat.getColor(getResources(), R.color.colorBtnBottom, null));
                    this.confirmButton.setEnabled(true);
                    this.confirmButton.setBackground(unwrappedDrawable);
                    setAllSelections(Boolean.TRUE);
                } else {
                    Drawable unwrappedDrawable2 = DrawableCompat.wrap(this.confirmButton.getBackground());
                    DrawableCompat.setTint(unwrappedDrawable2, ResourcesCompat.getColor(getResources(), R.color.colorBtnBottomDisabled, null));
                    this.confirmButton.setEnabled(false);
                    this.confirmButton.setBackground(unwrappedDrawable2);
                    setAllSelections(Boolean.FALSE);
                }
                this.creditBudget = this.existingTeam.getUsedCredits();
                Toast.makeText(this, "" + this.creditBudget, Toast.LENGTH_SHORT).show();
                // Remaining credits are 100 minus the used credits, so 92.5 used shows "7.5".
                String score = String.valueOf(100.0d - this.existingTeam.getUsedCredits());
                Toast.makeText(this, "===" + score, Toast.LENGTH_SHORT).show();
                this.percentText.setText("" + score);
                this.teamId = this.existingTeam.getTeamId();
                String players_list = this.existingTeam.getPlayerIds();
                String[] alreadySelectedValue = players_list.split(",");
                // Selection matches the stored ids to player ids, while captain and vice-captain
                // match against unique ids. A player who matches the captain id is never also
                // checked as vice-captain.
                for (String item : alreadySelectedValue) {
                    for (int j10 = 0; j10 < playerList.size(); j10++) {
                        PlayerModel object_p = playerList.get(j10);
                        String p_id = object_p.getPlayerId();
                        if (item.equalsIgnoreCase(p_id)) {
                            object_p.setSelected(true);
                            if (this.existingTeam.getCaptainId().equalsIgnoreCase(object_p.getUniqueId())) {
                                object_p.setCaptain(true);
                            } else if (this.existingTeam.getViceCaptainId().equalsIgnoreCase(object_p.getUniqueId())) {
                                object_p.setViceCaptain(true);
                            }
                        }
                    }
                }
            } else {
                // With no existing team, every player left in the shared list is deselected so an
                // earlier selection does not carry over.
                for (int j11 = 0; j11 < playerList.size(); j11++) {
                    playerList.get(j11).setSelected(false);
                }
            }
        } catch (Exception e12) {
        }
        this.maxTeamMessage = "Max " + this.maxPerTeam + " players from one team";
        this.playerCountMessage = "Player cannot less and more than " + this.maxPlayers;
        // Fetched last, so the list parsed in onResponse sees existingTeam and the limits set
        // above.
        fetchPlayers();
    }

    @Override
    protected void onDestroy() {
        // Disposes both timer subscriptions before the views go away, so no tick callback writes
        // to a destroyed binding.
        disposables.dispose();
        super.onDestroy();
    }
}
