/*
 * Lets the user pick a captain and vice-captain for a team whose players were chosen on the
 * previous screen, then saves the team through a web service. onCreate reads the chosen players
 * from the launching Intent, keeps only the selected ones grouped by role in playerList, and hands
 * that list to a ListRecyclerAdapter whose row binding calls back into onItemBind. Row buttons
 * flip captain and vice-captain flags on the Player objects in playerList, header taps re-sort
 * that list, and submitTeam reads the flags back out to build the request. onResponse2 handles the
 * reply and, on success, returns RESULT_OK to the caller and finishes.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.api.ApiClient;
import app.contests.CaptainSelectionFragment;
import app.contests.PreviewFragment;
import app.database.AsyncDeleter;
import app.disposables.DisposableGroup;
import app.functions.ValueHandler;
import json.JsonObject;
import json.JsonException;
import app.model.MatchInfo;
import app.model.Player;
import app.model.SavedTeam;
import app.model.UserSession;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CaptionPercentComparator;
import app.util.PointsComparator;
import app.util.SelectedByComparator;
import app.util.TimeLeftFormatter;
import app.util.ViceCaptionPercentComparator;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the adapter's bind and click callback, the web caller's response callback and the
 * preview panel's listener, so all three call back into this one activity.
 */
public class SelectCaptionActivity extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback, PreviewFragment.PanelListener {

    /**
     * Tag used for Log and AppUtils debug output.
     */
    String logTag = SelectCaptionActivity.class.getSimpleName();

    TextView teamOneLabel , teamTwoLabel;
    /**
     * Rewritten on every ticker value with the time left before the match start, not with credits.
     */
    TextView creditsLabel;
    ImageView captionImage, viceCaptionImage;
    /**
     * Set to the text "2x" and "1.5x" once a captain or vice-captain is shown in the summary
     * panel.
     */
    TextView viceCaptionMultiplierLabel, captionMultiplierLabel;

    private LinearLayout submitButtonLayout, cancelButtonLayout;
    private RecyclerView recyclerView;
    private ListRecyclerAdapter playerAdapter;

    TextView captionNameLabel, viceCaptionNameLabel;

    /**
     * The four header click handlers read and flip boolean fields on this object to remember each
     * column's sort direction, so it must be set before any header is tapped.
     */
    public CreateTeamNewAcitvity createTeamActivity;

    /**
     * Holds only the selected players, in keeper, batsman, all-rounder, bowler, center order as
     * built in onCreate; header taps re-sort it in place, and row positions from the adapter index
     * into it.
     */
    private ArrayList playerList = new ArrayList();

    /**
     * Filled by submitTeam from the Player flags; both are reset to empty at the start of every
     * submit.
     */
    private String captainId = "", viceCaptainId = "";
    /**
     * Read from the isUpdate extra and sent as-is; 1 marks an edit, and any other value makes a
     * successful save increase NewLeagueActivity.totalTeamCount.
     */
    private int updateMode = 0;
    /**
     * Starts from the team_id extra, is sent with the request, and is replaced by the server's
     * team_id on success.
     */
    private int teamId = 0;
    private boolean teamSaved = false;

    /**
     * Offsets in playerList where the batsman, all-rounder and bowler groups start, used by
     * onItemBind to place section headings; they are computed once in onCreate and are not
     * recomputed after a sort.
     */
    private int batsmanStart = 0, allRounderStart = 0, bowlerStart = 0;

    /**
     * Role codes compared case-insensitively with Player.getRole(); these defaults are the cricket
     * codes, and onCreate swaps them for football or basketball depending on AppConstants.appName.
     */
    private String batsmanRole = "BAT";
    private String allRounderRole = "AR";
    private String bowlerRole = "BOWL";
    private String keeperRole = "WK";
    private String centerRole = "C";

    /**
     * Captured from the static MainActivity.appSettings when the activity object is constructed.
     */
    private MatchInfo userInfo = MainActivity.appSettings;
    /**
     * Read from the credit_score extra and sent unchanged as the credit field.
     */
    private double creditScore;
    /**
     * Holds the ticker subscription so onDestroy can dispose it.
     */
    DisposableGroup disposables = new DisposableGroup();
    private TimeLeftFormatter numberFormatter;
    /**
     * The full list from the listPlayer extra; showCreateTeamFragment reads this list rather than
     * playerList.
     */
    ArrayList selectedPlayers = new ArrayList();
    /**
     * Read from the type and slab_id extras; slabId is sent as slab_id, with 0 when it is absent.
     */
    String matchType, slabId;

    /**
     * Binds views, reads the Intent, builds playerList, wires the four sort headers, starts the
     * countdown ticker, attaches the adapter and hooks up submit and cancel. The header handlers
     * use playerAdapter, which is assigned later in this method, but they only run after a tap, by
     * which time it exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_team_cricket_detail);
        numberFormatter = new TimeLeftFormatter();
        TextView selPercentHeader = (TextView)findViewById(R.id.select_percent_header);
        TextView captionPercentHeader = (TextView)findViewById(R.id.caption_percent_header);
        TextView  viceCaptionPercentHeader = (TextView)findViewById(R.id.vice_caption_percent_header);
        TextView selectedByHeader = (TextView)findViewById(R.id.selected_by_header);


        teamOneLabel = (TextView) findViewById(R.id.team_one_name);
        teamTwoLabel = (TextView) findViewById(R.id.team_two_name);
        creditsLabel = (TextView) findViewById(R.id.link_btn_right);
        captionImage = (ImageView) findViewById(R.id.caption_image);
        viceCaptionImage = (ImageView) findViewById(R.id.vice_caption_image);
        viceCaptionMultiplierLabel = (TextView)findViewById(R.id.vice_caption_multiplier_label);
        captionMultiplierLabel      =  (TextView) findViewById(R.id.caption_multiplier_label);
        // Team names come from the static MainActivity.appTracker; any exception, such as from a
        // null name, is printed and the labels keep their layout text.
        try{
            teamOneLabel.setText(MainActivity.appTracker.getTeamOneName().toUpperCase());
            teamTwoLabel.setText(MainActivity.appTracker.getTeamTwoName().toUpperCase());
        } catch (Exception e){
            e.printStackTrace();
        }
        Intent intent = getIntent();
        // Without an Intent, selectedPlayers stays the empty list and creditScore, teamId and
        // updateMode stay 0.
        if(intent != null){
            selectedPlayers = (ArrayList)intent.getSerializableExtra("listPlayer");
            creditScore = intent.getDoubleExtra("credit_score", 0);
            teamId = intent.getIntExtra("team_id",0);
            updateMode = intent.getIntExtra("isUpdate", 0);
           matchType = intent.getStringExtra("type");
           slabId = intent.getStringExtra("slab_id");
        }

        // Buckets filled below in role order: keeperRole players go into w, batsmanRole into b,
        // allRounderRole into al, bowlerRole into bo and centerRole into cent.
        ArrayList w = new ArrayList();
        ArrayList b = new ArrayList();
        ArrayList al = new ArrayList();
        ArrayList bo = new ArrayList();
        ArrayList cent = new ArrayList();


        // Any other AppConstants.appName keeps the role codes set on the fields, which match the
        // cricket branch.
        if(AppConstants.appName.equals("Cricket")){
            keeperRole = "WK";
            batsmanRole = "BAT";
            allRounderRole = "AR";
            bowlerRole = "BOWL";
        }else if(AppConstants.appName.equals("Football")){
            keeperRole = "GK";
            batsmanRole = "DEF";
            allRounderRole = "ST";
            bowlerRole = "MID";
        }else if(AppConstants.appName.equals("Basketball")){
            keeperRole = "PG";
            batsmanRole = "SG";
            allRounderRole = "SF";
            bowlerRole = "PF";
            centerRole = "C";
        }

        // Unselected players, and selected players whose role matches none of the five codes, are
        // left out of playerList. Roles are tested in all-rounder, batsman, bowler, keeper, center
        // order, so a player goes into the first bucket whose code matches.
        for (int i = 0; i < selectedPlayers.size(); i++) {
            Player playerInfo = (Player) selectedPlayers.get(i);
            if (playerInfo.isSelected()) {
                if (playerInfo.getRole().equalsIgnoreCase(allRounderRole)) {
                    // For the first player of each bucket the role is rewritten to the exact
                    // constant, which can only change letter case because the match was
                    // case-insensitive; later players keep the role text they arrived with, while
                    // centers are rewritten every time.
                    if (al.size() == 0) {
                        playerInfo.setSelected(true);
                        playerInfo.setRole(allRounderRole);
                    }
                    al.add(playerInfo);
                } else if (playerInfo.getRole().equalsIgnoreCase(batsmanRole)) {
                    if (b.size() == 0) {
                        playerInfo.setSelected(true);
                        playerInfo.setRole(batsmanRole);
                    }
                    b.add(playerInfo);
                } else if (playerInfo.getRole().equalsIgnoreCase(bowlerRole)) {
                    if (bo.size() == 0) {
                        playerInfo.setRole(bowlerRole);
                        playerInfo.setSelected(true);
                    }
                    bo.add(playerInfo);
                } else if (playerInfo.getRole().equalsIgnoreCase(keeperRole)) {
                    if (w.size() == 0) {
                        playerInfo.setRole(keeperRole);
                        playerInfo.setSelected(true);
                    }
                    w.add(playerInfo);
                }else if (playerInfo.getRole().equalsIgnoreCase(centerRole)) {
                    playerInfo.setSelected(true);
                    cent.add(playerInfo);
                    playerInfo.setRole(centerRole);
                }
            }
        }
        // Worked example: 1 keeper, 4 batsmen, 2 all-rounders and 4 bowlers give batsmanStart 1,
        // allRounderStart 5 and bowlerStart 7, with any centers from index 11.
        playerList.addAll(w);
        batsmanStart = w.size();
        playerList.addAll(b);
        allRounderStart = b.size() + w.size();
        playerList.addAll(al);
        bowlerStart = b.size() + w.size() + al.size();
        playerList.addAll(bo);
        playerList.addAll(cent);

        // Each header tap greys the other three arrows, then flips a boolean on createTeamActivity
        // to alternate an ascending and a reversed sort of playerList by one comparator, showing
        // an up or down arrow to match. The adapter gets a new ArrayList copy in the same order,
        // so positions it reports still index playerList.
        selPercentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    Log.d(logTag, ":::::Select Percentage ");
                    createTeamActivity.selectedTeamTag = "selectedByHeading";
                    captionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                    viceCaptionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                    selectedByHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                    // When isFirstLaunch is true the tap sorts ascending with SelectedByComparator
                    // and clears it; when false it sorts reversed and sets it, so taps alternate
                    // direction.
                    if(createTeamActivity.isFirstLaunch){
                        createTeamActivity.isFirstLaunch = false;
                        Collections.sort(playerList, new SelectedByComparator());
                        selPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_orange,0);
                    }else{
                        createTeamActivity.isFirstLaunch = true;
                        Collections.sort(playerList, Collections.reverseOrder(new SelectedByComparator()));
                        selPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_down_orange,0);
                    }
                    playerAdapter.setItems(new ArrayList(playerList));
                }catch (Exception e){e.printStackTrace();}
            }
        });

        captionPercentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTeamActivity.selectedTeamTag = "points";
                selPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                viceCaptionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                selectedByHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                // isCaptainSet is this column's direction flag, alternating PointsComparator
                // between ascending and reversed order.
                if( createTeamActivity.isCaptainSet) {
                    createTeamActivity.isCaptainSet = false;
                    Collections.sort(playerList, new PointsComparator());
                    captionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_up_orange, 0);
                }else{
                    createTeamActivity.isCaptainSet = true;
                    Collections.sort(playerList, Collections.reverseOrder(new PointsComparator()));
                    captionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_down_orange, 0);
                }
                playerAdapter.setItems(new ArrayList(playerList));
            }
        });

        viceCaptionPercentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTeamActivity.selectedTeamTag = "captionPercentage";
                selPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                captionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                selectedByHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                // isEditMode is this column's direction flag, alternating CaptionPercentComparator
                // between ascending and reversed order.
                if(createTeamActivity.isEditMode){
                    createTeamActivity.isEditMode = false;
                    Collections.sort(playerList, new CaptionPercentComparator());
                    viceCaptionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_orange,0);
                }else{
                    createTeamActivity.isEditMode = true;
                    viceCaptionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_down_orange,0);
                    Collections.sort(playerList, Collections.reverseOrder(new CaptionPercentComparator()));
                }
                playerAdapter.setItems(new ArrayList(playerList));
            }
        });

        selectedByHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createTeamActivity.selectedTeamTag = "viceCaptionPercentage";
                selPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                captionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                viceCaptionPercentHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_grey,0);
                // isSaving is this column's direction flag, alternating
                // ViceCaptionPercentComparator between ascending and reversed order.
                if(createTeamActivity.isSaving){
                    createTeamActivity.isSaving = false;
                    Collections.sort(playerList, new ViceCaptionPercentComparator());
                    selectedByHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_up_orange,0);
                }else{
                    createTeamActivity.isSaving = true;
                    selectedByHeader.setCompoundDrawablesWithIntrinsicBounds(0, 0,R.drawable.img_down_orange,0);
                    Collections.sort(playerList, Collections.reverseOrder(new ViceCaptionPercentComparator()));
                }
                playerAdapter.setItems(new ArrayList(playerList));
            }
        });

        // Each value from the shared ticker re-renders the time left until
        // MainActivity.appTracker's start time; handle casts the value to Long and forwards it to
        // onTick. The subscription is added to disposables so onDestroy ends it.
        disposables.add(ApiClient.getInstance().ticker().subscribe(new ValueHandler() {
            public void onTick(Long aLong) {
                 creditsLabel.setText(TimeLeftFormatter.formatTimeLeft(MainActivity.appTracker.getStartTime()));
            }

            @Override
            public void handle(Object value) {
                onTick((Long) value);
            }
        }));

        recyclerView = (RecyclerView) findViewById(R.id.items_recycler_view);
        viceCaptionNameLabel    =  (TextView) findViewById(R.id.vice_caption_player_name);
        captionNameLabel        =  (TextView) findViewById(R.id.caption_player_name);
        // The adapter starts on playerList itself; header sorts later replace its items with
        // copies in the same order.
        playerAdapter = new ListRecyclerAdapter(playerList, this, R.layout.item_create_team_list_group, this, 1);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(playerAdapter);

        submitButtonLayout = (LinearLayout) findViewById(R.id.submit_btn_layout);
        cancelButtonLayout = (LinearLayout) findViewById(R.id.cancel_btn_layout);
        submitButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitTeam(view);
            }
        });
        cancelButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel opens the team preview panel over this screen instead of leaving it.
                showCreateTeamFragment();
            }
        });
    }

    /**
     * Walks playerList once, collecting comma-terminated ids for every selected player and per
     * role, and picking up the captain and vice-captain ids from the flags. It stops with a
     * snackbar if either id is missing; otherwise it builds a form-style body and hands it to
     * WebServiceCaller, whose reply arrives in onResponse2.
     */
    private void submitTeam(View baseView){
        captainId = "";
        viceCaptainId = "";
        String players = "";
        String wicket_keepers = "";
        String batsmen = "";
        String bowlers = "";
        String all_rounders = "";
        String centers = "";
        for (int i = 0; i < playerList.size(); i++) {
            Player playerInfo = (Player)playerList.get(i);

            if (playerInfo.isSelected()) {
                players = players + playerInfo.getPlayerId() + ",";
                if (playerInfo.getRole().equalsIgnoreCase(keeperRole)) {
                    wicket_keepers = wicket_keepers + playerInfo.getPlayerId() + ",";
                }else if (playerInfo.getRole().equalsIgnoreCase(batsmanRole)) {
                    batsmen = batsmen + playerInfo.getPlayerId() + ",";
                } else if (playerInfo.getRole().equalsIgnoreCase(allRounderRole)) {
                    all_rounders = all_rounders + playerInfo.getPlayerId() + ",";
                }else if (playerInfo.getRole().equalsIgnoreCase(bowlerRole)) {
                    bowlers = bowlers + playerInfo.getPlayerId() + ",";
                    }else if (playerInfo.getRole().equalsIgnoreCase(centerRole)) {
                    centers = centers + playerInfo.getPlayerId() + ",";
                }

                // If more than one player carried a flag the last one in list order would win;
                // setCaptain and setViceCaptain keep at most one of each.
                if (playerInfo.isCaptain()) {
                    captainId = playerInfo.getPlayerId();
                }
                if (playerInfo.isViceCaptain()) {
                    viceCaptainId = playerInfo.getPlayerId();
                }
            }
        }



        // Ids shorter than two characters count as unset too, so an id such as "7" brings up the
        // same snackbar as an empty one.
        if (TextUtils.isEmpty(captainId) || captainId.length() < 2) {
            AppUtils.showSnackbar(baseView, getString(R.string.select_caption));
            return;
        }
        if (TextUtils.isEmpty(viceCaptainId) || viceCaptainId.length() < 2) {
            AppUtils.showSnackbar(baseView, getString(R.string.select_vice_caption));
            return;
        }

        // Each substring drops the trailing comma; on an empty string the end index is -1 and
        // substring throws, so this needs a selected player and at least one keeper, bowler,
        // all-rounder and batsman. centers is sent with its trailing comma.
        String playerType = players.substring(0, players.length() - 1);
        wicket_keepers = wicket_keepers.substring(0, wicket_keepers.length() - 1);
        bowlers = bowlers.substring(0, bowlers.length() - 1);
        all_rounders = all_rounders.substring(0, all_rounders.length() - 1);
        batsmen = batsmen.substring(0, batsmen.length() - 1);

        // The team name is "Team" followed by MyTeamActivity.teamCount plus one, e.g. a count of 2
        // gives "Team3".
        int teamCount = MyTeamActivity.teamCount+1;
        String appType = MainActivity.selectedSport;
        // Values are concatenated as-is; match_id carries MainActivity.selectedSport and
        // innings_type is sent empty.
        String content = "match_id=" + appType +
                "&user_id=" + UserSession.getInstance().getUserId() +
                "&team_name=Team" + teamCount +
                "&player_id=" + playerType +
                "&caption_id=" + captainId +
                "&vice_caption_id=" + viceCaptainId +
                "&wk=" + wicket_keepers +
                "&bat=" + batsmen +
                "&ar=" + all_rounders +
                "&bowl=" + bowlers +
                "&center=" + centers +
                "&credit=" + creditScore +
                "&isUpdate=" + updateMode +
                "&team_id=" + teamId +
                "&innings_type=&slab_id="+(slabId != null ? slabId : 0);

        AppUtils.logDebug(logTag, "::::Content "+content);
        // This activity is passed as the callback, so the reply is delivered to onResponse2.
        WebServiceCaller caller = new WebServiceCaller(this, "https://fantasyteam.example/webservices/teams/create_team.php", 2, content, true, this);
        caller.execute();
    }

    /**
     * Status is compared as the string "200". The msg toast shows on success and failure alike,
     * but a JsonException, for example from a missing key, is only logged, so no toast appears
     * then.
     */
    @Override
    public void onResponse2(JsonObject jsonObject, int requestCode) {
        try {
            String status = jsonObject.getString("status");
            String message =  jsonObject.getString("msg");

            if (status.equalsIgnoreCase("200")) {
                // On success the server's team_id is stored, the cached match data is cleared, new
                // teams bump the league count, and only then is the result set and the activity
                // finished.
                teamId = jsonObject.getInt("team_id");
                refreshCaptionData(MainActivity.selectedSport);
                // Only new teams, where updateMode is not 1, increase
                // NewLeagueActivity.totalTeamCount and trigger its static refresh.
                if(updateMode!=1){
                    NewLeagueActivity.totalTeamCount++;
                    NewLeagueActivity.onDataRefreshed();
                }

                teamSaved = true;
                Intent intent = getIntent();
                // The launching Intent, with its original extras, is returned as the result data.
                setResult(RESULT_OK,intent);
                finish();
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (JsonException ex) {
            AppUtils.logDebug(">>>>>>>>", ex.toString());
        }
    }

    /**
     * Binds one row: image, name, team, role, credits and both percentages, then wires the captain
     * and vice-captain buttons and sets markers, button state and section heading from the Player
     * flags. pos indexes playerList because the adapter's list keeps its order.
     */
    @Override
    public void onItemBind(View view, List list, final int pos, int id) {
        final Player playerInfo = (Player) list.get(pos);

        ImageView playerImage = (ImageView) view.findViewById(R.id.player_image);
        TextView animation = (TextView) view.findViewById(R.id.header_text);
        try {
            // Glide shows the generic image as placeholder and on a failed load; a thrown
            // exception falls back to setting that image as the background.
            Glide.with(this)
                    .load(playerInfo.getImageUrl())
                    .placeholder(R.drawable.generic_player_img)
                    .error(R.drawable.generic_player_img)
                    .into(playerImage);
        } catch (Exception ex) {
            playerImage.setBackgroundResource(R.drawable.generic_player_img);
        }
        playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayerInfo(playerInfo);
            }
        });
        ((TextView) view.findViewById(R.id.player_name)).setText(playerInfo.getName());
        TextView country = (TextView) view.findViewById(R.id.player_team);
        TextView selected = (TextView) view.findViewById(R.id.player_role);
        TextView percentage = (TextView) view.findViewById(R.id.caption_percentage);
        TextView viceCaptionPercentage = (TextView) view.findViewById(R.id.vice_caption_rate_percentage);
        TextView credits = (TextView) view.findViewById(R.id.player_credits);

        country.setText(playerInfo.getTeamName());
        percentage.setText(playerInfo.getCaptainPercent() +" %");
        viceCaptionPercentage.setText(playerInfo.getViceCaptainPercent() + " %");
        selected.setText(playerInfo.getRole() + "");
        credits.setText(playerInfo.getCredits() + "");
        ImageView caMarker = (ImageView) view.findViewById(R.id.player_marker_ca);
        ImageView vcaMarker = (ImageView) view.findViewById(R.id.player_marker_vca);
        int textColor;

        final Button addToCaptionBtn = (Button) view.findViewById(R.id.add_to_caption_btn);
        addToCaptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current captain again skips setCaptain but still refreshes the
                // summary panel.
                if (!playerInfo.isCaptain()) {
                    setCaptain(pos);
                }
                // The summary panel is updated here directly and again whenever the captain's row
                // is rebound.
                captionNameLabel.setText(playerInfo.getName()+"(C)");
                captionMultiplierLabel.setText("2x");
                try {
                    Glide.with(SelectCaptionActivity.this)
                            .load(playerInfo.getImageUrl())
                            .placeholder(R.drawable.generic_player_img)
                            .error(R.drawable.generic_player_img)
                            .into(captionImage);
                } catch (Exception ex) {
                    captionImage.setBackgroundResource(R.drawable.generic_player_img);
                }

            }
        });

        final Button addToViceCaptionBtn = (Button) view.findViewById(R.id.add_to_vice_caption_btn);
        addToViceCaptionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the current vice-captain again skips setViceCaptain but still refreshes
                // the vice-captain summary panel.
                if (!playerInfo.isViceCaptain()) {
                    setViceCaptain(pos);
                }
                viceCaptionNameLabel.setText(playerInfo.getName()+"(Vc)");
                viceCaptionMultiplierLabel.setText("1.5x");
                try {
                    Glide.with(SelectCaptionActivity.this)
                            .load(playerInfo.getImageUrl())
                            .placeholder(R.drawable.generic_player_img)
                            .error(R.drawable.generic_player_img)
                            .into(viceCaptionImage);
                } catch (Exception ex) {
                    viceCaptionImage.setBackgroundResource(R.drawable.generic_player_img);
                }

            }
        });

        // A captain row also refreshes the summary panel, so the panel follows whichever captain
        // row was bound last.
        if (playerInfo.isCaptain()) {
            caMarker.setVisibility(View.VISIBLE);
            addToCaptionBtn.setSelected(true);
            captionNameLabel.setText(playerInfo.getName()+"(C)");
            captionMultiplierLabel.setText("2x");
            try {
                Glide.with(this)
                        .load(playerInfo.getImageUrl())
                        .placeholder(R.drawable.generic_player_img)
                        .error(R.drawable.generic_player_img)
                        .into(captionImage);
            } catch (Exception ex) {
                captionImage.setBackgroundResource(R.drawable.generic_player_img);
            }
            // Chosen rows use one button text color and the others a second one.
            textColor = Color.parseColor("#FFFFFF");
        } else {
            caMarker.setVisibility(View.GONE);
            addToCaptionBtn.setSelected(false);
            textColor = Color.parseColor("#B2B8C5");
        }
        addToCaptionBtn.setTextColor(textColor);

        if (playerInfo.isViceCaptain()) {
            vcaMarker.setVisibility(View.VISIBLE);
            addToViceCaptionBtn.setSelected(true);
            viceCaptionNameLabel.setText(playerInfo.getName()+"(Vc)");
            viceCaptionMultiplierLabel.setText("1.5x");
            try {
                Glide.with(this)
                        .load(playerInfo.getImageUrl())
                        .placeholder(R.drawable.generic_player_img)
                        .error(R.drawable.generic_player_img)
                        .into(viceCaptionImage);
            } catch (Exception ex) {
                viceCaptionImage.setBackgroundResource(R.drawable.generic_player_img);
            }
            textColor = Color.parseColor("#FFFFFF");
        } else {
            vcaMarker.setVisibility(View.GONE);
            addToViceCaptionBtn.setSelected(false);
            textColor = Color.parseColor("#B2B8C5");
        }
        addToViceCaptionBtn.setTextColor(textColor);

        animation.setBackgroundColor(getResources().getColor(R.color.colorTextPLayer));
        // Position 0 always gets the "Wicket Keeper" heading whatever the sport or sort; the other
        // headings show only where the row's role matches and its position equals the offset
        // computed in onCreate, so after a sort they can land on other rows or vanish.
        if(pos == 0){
            animation.setVisibility(View.VISIBLE);
            animation.setText("Wicket Keeper");
        }else if(playerInfo.getRole().equalsIgnoreCase(batsmanRole) && pos == batsmanStart){
            animation.setVisibility(View.VISIBLE);
            animation.setText("Batsman");
        }else if(playerInfo.getRole().equalsIgnoreCase(allRounderRole) && pos == allRounderStart){
            animation.setVisibility(View.VISIBLE);
            animation.setText("All Rounder");
        }else if(playerInfo.getRole().equalsIgnoreCase(bowlerRole) && pos == bowlerStart){
            animation.setVisibility(View.VISIBLE);
            animation.setText("Bowlers");
        }else{
            animation.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the captain flag from every player, remembering the last such index, and makes the
     * player at index captain while clearing its vice-captain flag, so one player never holds
     * both. Only the old and new rows are redrawn: moving the captain from row 3 to row 6 notifies
     * rows 3 and 6.
     */
    private void setCaptain(int index) {
        int oldIndex = -1;
        for (int i = 0; i < playerList.size(); i++) {
            Player playerInfo = (Player)playerList.get(i);
            if (playerInfo.isCaptain()) {
                playerInfo.setCaptain(false);
                oldIndex = i;
            }
            if(i == index){
                playerInfo.setViceCaptain(false);
                playerInfo.setCaptain(true);
            }
        }
        // oldIndex stays -1 when nobody was captain, and then only the new row is redrawn.
        if (oldIndex != -1) {
            playerAdapter.notifyItemChanged(oldIndex);
        }
        playerAdapter.notifyItemChanged(index);
    }

    /**
     * Mirrors setCaptain for the vice-captain flag, clearing the chosen player's captain flag so
     * the two roles stay on different players.
     */
    private void setViceCaptain(int index) {
        int oldIndex = -1;
        for (int i = 0; i < playerList.size(); i++) {
            Player playerInfo = (Player)playerList.get(i);
            if (playerInfo.isViceCaptain()) {
                playerInfo.setViceCaptain(false);
                oldIndex = i;
            }
            if(i == index){
                playerInfo.setCaptain(false);
                playerInfo.setViceCaptain(true);
            }
        }
        if (oldIndex != -1) {
            playerAdapter.notifyItemChanged(oldIndex);
        }
        playerAdapter.notifyItemChanged(index);
    }

    /**
     * Asks AsyncDeleter to delete the stored match data under appType; success is only logged and
     * errors are printed, so neither changes the save flow in onResponse2.
     */
    private void refreshCaptionData(String appType) {
        AsyncDeleter.getInstance().deleteMatch(appType, new AsyncDeleter.ResultCallback() {
            @Override
            public void onResult(Boolean value) {
                if (value) {
                    AppUtils.logDebug(CaptainSelectionFragment.class.getName(), "::: Done SelectCaptionFragment  ");
                }
            }

            @Override
            public void onError(Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * Builds a SavedTeam from the selected players of the full selectedPlayers list, the next team
     * name, and the start time and match id from MainActivity.appSettings, then slides a
     * PreviewFragment in over the whole content view. The fragment is added rather than replacing
     * anything, and goes on the back stack.
     */
    private void showCreateTeamFragment(){
        int teamCount = MyTeamActivity.teamCount+1;
        String players = "";
        for (int i = 0; i < selectedPlayers.size(); i++) {
            Player playerInfo = (Player)selectedPlayers.get(i);
            if (playerInfo.isSelected()) {
                players = players + playerInfo.getPlayerId() + ",";
            }
        }
        String teamName = "Team"+teamCount;
        // The same trailing-comma trim as in submitTeam, so at least one player must be selected.
        String playerType = players.substring(0, players.length() - 1);
        PreviewFragment fragment = PreviewFragment.newInstance(new SavedTeam(playerType, "", "", "", "" + teamName, MainActivity.appSettings.getStartTime(), MainActivity.appSettings.getMatchId()),"CreateTeam");
        // Registers this activity, whose setToolbarVisible does nothing, as the panel's listener.
        fragment.setListener(this);
        FragmentTransaction fragmentManager = getSupportFragmentManager().beginTransaction();
        fragmentManager.setCustomAnimations(R.anim.swipe_up_panel, R.anim.swipe_down_panel,
                R.anim.swipe_up_panel, R.anim.swipe_down_panel);
        fragmentManager.add(android.R.id.content, fragment);
        fragmentManager.addToBackStack(null);
        fragmentManager.commit();
    }

    /**
     * Back always finishes with RESULT_CANCELED and a blank Intent; super is not called, so an
     * open preview panel is not popped first.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_CANCELED,intent);
        finish();
    }

    /**
     * Disposing before super stops ticker updates from reaching the label after teardown.
     */
    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * Required by PreviewFragment.PanelListener; the panel's toolbar requests have no effect here.
     */
    @Override
    public void setToolbarVisible(boolean visible, int type) {
    }

    /**
     * Opens the player details screen with the Player as extra and request code 104, using the
     * same slide animations as the preview panel.
     */
    private void openPlayerInfo(Player info) {
        Intent intent = new Intent(this, PlayerInfoActivity.class);
        intent.putExtra("player", info);
        startActivityForResult(intent, 104);
        overridePendingTransition(R.anim.swipe_up_panel, R.anim.swipe_down_panel);
    }

}
