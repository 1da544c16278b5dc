/*
 * Lets the user pick a captain and vice-captain from an already chosen squad and then submit the
 * team to the server. onCreate groups the selected squad players by role into one ordered list.
 * onItemBind draws each row with a role header and captain and vice-captain buttons, while
 * selectCaptain and selectViceCaptain move the two flags between rows. createTeam reads those
 * flags back and posts the team, and onResponse2 reports a saved team to the TeamSaveListener.
 * Sort headings reorder the same list, and a timer subscription keeps the match countdown current
 * until onDestroy disposes it.
 */
package app.contests;

import app.disposables.CompositeDisposable;
import app.functions.Consumer;

import app.adapter.ListRecyclerAdapter;
import app.database.AsyncDeleter;
import app.model.ContestInfo;
import app.model.MatchInfo;
import app.model.UserSession;
import app.api.ApiClient;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WalletEComparator;
import app.util.WalletMComparator;
import app.util.WalletNComparator;
import app.util.WalletOComparator;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlaro.android.R;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.PlayerInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CaptainSelectionFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback, PreviewFragment.PanelListener {
    /**
     * Packs every input into the argument Bundle under the keys onCreate reads back. The squad
     * list must hold ContestInfo objects because onCreate casts each element. An isUpdate value of
     * 1 makes onResponse2 treat a successful save as an edit rather than a new team.
     */
    public static CaptainSelectionFragment newInstance(ArrayList describabels, double creditScore, int teamId, int isUpdate, String string, String slabId) {
        Bundle args = new Bundle();

        CaptainSelectionFragment fragment = new CaptainSelectionFragment();
        args.putSerializable("describable_key", describabels);
        args.putDouble("credit_score", creditScore);
        args.putInt("team_id", teamId);
        args.putInt("isUpdate", isUpdate);
        args.putString("type", string);
        args.putString("slabid", slabId);

        fragment.setArguments(args);
        return fragment;
    }

    public CreateTeamNewAcitvity activity;
    public MatchInfo matchInfo;
    ImageView viceCaptainImageView;
    ImageView captainImageView;
    TextView viceCaptainMultiplierView;
    TextView captainMultiplierView;
    TextView matchTimeView;
    TextView team1NameView, team2NameView;
    LinearLayout placeholderLayout;
    FrameLayout contentLayout;
    String playerType, slabId;
    /**
     * Receives the team id from onResponse2 after a 200 reply.
     */
    private TeamSaveListener listener;
    private double creditScore;
    /**
     * Role-ordered list that backs the adapter: keepers, then batsmen, all-rounders, bowlers and
     * captain-category players. The sort headings reorder it in place, and row positions index
     * into it.
     */
    private ArrayList players = new ArrayList();
    private RecyclerView recyclerView;
    private ListRecyclerAdapter adapter;
    private LinearLayout createTeamButton;
    private LinearLayout closeButton;
    /**
     * Both ids are rebuilt from the row flags on every createTeam call; an empty string means no
     * player holds that role.
     */
    private String captainId = "", viceCaptainId = "";
    /**
     * Copied from the isUpdate argument. Any value other than 1 makes a successful save count as a
     * new team in NewLeagueActivity.
     */
    private int updateMode = 0;
    /**
     * Starts as the team_id argument and is sent with the request; a 200 reply overwrites it with
     * the server's team_id.
     */
    private int teamId = 0;
    private boolean teamCreated = false;
    /**
     * These are cumulative start offsets of the role groups in players, not group sizes. For
     * example, 1 keeper, 4 batsmen and 3 all-rounders give 1, 5 and 8, the positions checked for
     * the Batsman, All Rounder and Bowlers headers.
     */
    private int wicketKeeperBatsmanCount = 0, batsmanCount = 0, allRounderCount = 0;
    private TimeLeftFormatter formatter;

    /**
     * Cricket codes are the defaults. onCreate swaps them for the sport named in
     * AppConstants.appName, and each player's category is matched against them ignoring case.
     */
    private String keeperRole = "WK", batRole = "BAT", allRounderRole = "AR", bowlerRole = "BOWL", captainRole = "C";

    /**
     * Part of PreviewFragment.PanelListener; this fragment takes no action on the request.
     */
    @Override
    public void setToolbarVisible(boolean visible, int teamId) {

    }

    /**
     * Called with fromCreate true once the server accepts the team.
     */
    public interface TeamSaveListener {
        void onTeamSaved(int useReference, boolean fromCreate);

    }

    /**
     * Holds the countdown timer subscription so onDestroy can dispose it.
     */
    CompositeDisposable subscriptions = new CompositeDisposable();
    TextView viceCaptainNameView, captainNameView;
    /**
     * Full list passed under describable_key; only players with isWaitlisted set are copied into
     * players.
     */
    ArrayList squad = new ArrayList();
    private MatchInfo currentMatch = MainActivity.appSettings;
    String tag = "SelectCaptainFragment";

    /**
     * Opens the player detail screen for a tapped avatar, passing the ContestInfo as an extra and
     * using request code 104.
     */
    private void openPlayerInfo(ContestInfo player) {
        Intent intent = new Intent(getActivity(), PlayerInfoActivity.class);
        intent.putExtra("player", player);
        startActivityForResult(intent, 104);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
    }

    /**
     * Runs from the close button: hides the placeholder layout and shows the content layout.
     */
    private void showSquadPanel() {

        placeholderLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        String q = "";
        for (int i = 0, q_count = squad.size(); i < q_count; i++) {
            ContestInfo p = (ContestInfo) squad.get(i);
            if (p.isWaitlisted()) {
                q = q + p.getId() + ",";
            }
        }
    }

    /**
     * isFull marks the captain. One pass clears the flag from the previous captain and sets it on
     * the chosen row. The pass also clears that row's isActive, so one player cannot be captain
     * and vice-captain at once. Only the old and new rows are redrawn, and that redraw also hides
     * a vice-captain badge the chosen player may have had.
     */
    private void selectCaptain(int position) {
        int oldCPosition = -1;
        for (int i = 0, pCount = players.size(); i < pCount; i++) {
            ContestInfo c = (ContestInfo) players.get(i);
            if (c.isFull()) {
                oldCPosition = i;
                c.setFull(false);
            }
            if (i == position) {
                c.setActive(false);
                c.setFull(true);
            }
        }
        // -1 means no row had the captain flag before, so there is no old row to refresh.
        if (oldCPosition != -1)
            adapter.notifyItemChanged(oldCPosition);
        adapter.notifyItemChanged(position);
    }

    /**
     * Works like selectCaptain but for isActive, the vice-captain flag. The chosen row loses
     * isFull, so picking the current captain as vice-captain leaves the team without a captain
     * until another is chosen.
     */
    private void selectViceCaptain(int position) {
        int oldVcPosition = -1;
        for (int i = 0, pCount = players.size(); i < pCount; i++) {
            ContestInfo c = (ContestInfo) players.get(i);
            if (c.isActive()) {
                oldVcPosition = i;
                c.setActive(false);
            }
            if (i == position) {
                c.setFull(false);
                c.setActive(true);
            }
        }
        if (oldVcPosition != -1)
            adapter.notifyItemChanged(oldVcPosition);
        adapter.notifyItemChanged(position);
    }

    /**
     * Asks AsyncDeleter to delete the stored match record under the given key; onResponse2 passes
     * the selected sport id. Success is only logged and errors only printed, so neither outcome
     * changes the save flow.
     */
    private void loadUserData(String useReference) {
        AsyncDeleter.getInstance().deleteMatch(useReference, new AsyncDeleter.ResultCallback() {
            @Override
            public void onResult(Boolean action) {
                if (action) {
                    AppUtils.logDebug(CaptainSelectionFragment.class.getName(), "::: Done SelectCaptionFragment " + " ");
                }
            }

            @Override
            public void onError(Exception result) {
                result.printStackTrace();
            }
        });


    }

    /**
     * Scans players for selected ones and builds the comma-joined id list, plus the captain and
     * vice-captain ids, from the row flags. If either choice is missing, a snackbar names the
     * first missing one and nothing is sent. Otherwise the request goes out through
     * WebServiceCaller with this fragment as callback, so the reply arrives in onResponse2.
     */
    private void createTeam(View view) {
        String t = "";
        captainId = "";
        viceCaptainId = "";
        String batsmanIds = "";
        for (int i = 0, pCount = players.size(); i < pCount; i++) {
            ContestInfo c = (ContestInfo) players.get(i);
            // Only selected players count here, so captain flags on any other row are ignored.
            if (c.isWaitlisted()) {
                t = t + c.getId() + ",";
                if (c.getCategory().equalsIgnoreCase(batRole)) {
                    batsmanIds = batsmanIds + c.getId() + ",";
                }

                if (c.isFull()) {
                    captainId = c.getId();
                }
                if (c.isActive()) {
                    viceCaptainId = c.getId();
                }
            }
        }
        if (captainId.isEmpty()) {
            AppUtils.showSnackbar(view, getString(R.string.select_captain));
        } else if (viceCaptainId.isEmpty()) {
            AppUtils.showSnackbar(view, getString(R.string.select_vice_captain));
        } else {
            // Drops the trailing comma: ids 11, 12 and 13 give "11,12,13," and then "11,12,13". t
            // is non-empty at this point because a captain was found among the selected players.
            t = t.substring(0, t.length() - 1);
            String bastmanArray = batsmanIds.substring(0, batsmanIds.length() - 1);
            // The team name numbers on from the current count: with MyTeamActivity.teamCount at 2,
            // the name is Team3.
            int teamCount = MyTeamActivity.teamCount + 1;
            String leagueId = MainActivity.selectedSport;
            String userId = UserSession.getInstance().getUserId();
            String teamName = "Team" + teamCount;
            String q = "";
            String url = "https://fantasyteams.example/webservices/teams/create_team.php";

            // The form-style body is built by plain concatenation with no encoding, so a value
            // containing & or = would split into extra fields.
            q = "event_id=" + leagueId + "&user_id=" + userId + "&team_name=" + teamName + "&player_id=" + t + "&caption_id=" + captainId + "&vice_caption_id=" + viceCaptainId + "&credit=" + creditScore + "&isUpdate=" + updateMode + "&team_id=" + teamId;

            AppUtils.logDebug(tag, "::::Content " + q);

            WebServiceCaller webServiceCaller = new WebServiceCaller(getActivity(), url, 2, q, true, this);
            webServiceCaller.execute();
        }
    }
    /**
     * The listener is called without a null check in onResponse2, so it must be set before a team
     * is saved.
     */
    public void setListener(TeamSaveListener listener) {
        this.listener = listener;
    }


    /**
     * Binds one row of the adapter's list. The sort handlers keep that list in the same order as
     * players, so position also indexes players, and the select methods flip flags on the same
     * player drawn here. Rows are recycled, so badge visibility, button selection, text colour and
     * header are set on both branches.
     */
    @Override
    public void onItemBind(final View view, List r, final int position, int viewType) {
        final ContestInfo player = (ContestInfo) r.get(position);

        ImageView playerImageView = (ImageView) view.findViewById(R.id.player_small_image_view);
        final TextView titleView = (TextView) view.findViewById(R.id.title_view);
        // Glide loads the avatar URL held in description, with the default profile icon shown on
        // load errors. The catch covers exceptions thrown while starting the request.
        try {
            com.bumptech.glide.Glide.with(this).load(player.getDescription()).error(R.drawable.ic_profile_default).placeholder(R.drawable.ic_profile_default).into(playerImageView);
        } catch (Exception ex) {
            playerImageView.setBackgroundResource(R.drawable.ic_profile_default);
        }
        playerImageView.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                openPlayerInfo(player);
            }
        });
        TextView teamRoleView = (TextView) view.findViewById(R.id.role_view);

        teamRoleView.setText(player.getMatchId());
        TextView playerNameView = (TextView) view.findViewById(R.id.name_view);
        TextView pointsView = (TextView) view.findViewById(R.id.points_view);
        TextView percentageView = (TextView) view.findViewById(R.id.percentage_view);
        TextView percentageViceCaptainView = (TextView) view.findViewById(R.id.percentage_vice_caption_view);
        TextView creditView = (TextView) view.findViewById(R.id.credit_view);

        playerNameView.setText(player.getTitle());
        percentageView.setText(player.getEntryFee() + " %");
        percentageViceCaptainView.setText(player.getPrizePool() + " %");

        pointsView.setText("" + player.getCategory());
        creditView.setText("" + player.getPrice());

        ImageView captainTextView = (ImageView) view.findViewById(R.id.captain_text_view);
        ImageView viceCaptainTextView = (ImageView) view.findViewById(R.id.vice_captain_text_view);
        Button captainOptionButton = (Button) view.findViewById(R.id.captain_button_view);
        // A tap moves the captain flag only if this player is not already captain. Either way, it
        // refreshes the summary header with the name, the 2x multiplier and the avatar.
        captainOptionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!player.isFull()) {
                    selectCaptain(position);
                }
                captainNameView.setText(player.getTitle() + "(C)");
                captainMultiplierView.setText("2x");

                try {
                    com.bumptech.glide.Glide.with(getActivity()).load(player.getDescription()).error(R.drawable.ic_profile_default).placeholder(R.drawable.ic_profile_default).into(captainImageView);
                } catch (Exception ex) {
                    captainImageView.setBackgroundResource(R.drawable.ic_profile_default);
                }
            }
        });
        Button viceCaptainOptionButton = (Button) view.findViewById(R.id.vice_captain_button_view);
        // Same pattern for the vice-captain: the flag moves only if not already set, and the
        // header always shows the name with (Vc) and the 1.5x multiplier.
        viceCaptainOptionButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!player.isActive()) {
                    selectViceCaptain(position);
                }
                viceCaptainNameView.setText(player.getTitle() + "(Vc)");
                viceCaptainMultiplierView.setText("1.5x");
                try {
                    com.bumptech.glide.Glide.with(getActivity()).load(player.getDescription()).error(R.drawable.ic_profile_default).placeholder(R.drawable.ic_profile_default).into(viceCaptainImageView);
                } catch (Exception ex) {
                    viceCaptainImageView.setBackgroundResource(R.drawable.ic_profile_default);
                }
            }
        });
        // Binding the captain row also rewrites the summary header, so the header follows the
        // captain row bound most recently. White text marks the selected button; the other colour
        // marks the unselected one.
        int color = 0;
        if (player.isFull()) {
            captainTextView.setVisibility(View.VISIBLE);
            captainOptionButton.setSelected(true);
            captainNameView.setText(player.getTitle() + "(C)");
            captainMultiplierView.setText("2x");
            try {
                com.bumptech.glide.Glide.with(getActivity()).load(player.getDescription()).error(R.drawable.ic_profile_default).placeholder(R.drawable.ic_profile_default).into(captainImageView);
            } catch (Exception ex) {
                captainImageView.setBackgroundResource(R.drawable.ic_profile_default);
            }
            color = Color.parseColor("#FFFFFF");
        } else {
            captainTextView.setVisibility(View.GONE);
            captainOptionButton.setSelected(false);
            color = Color.parseColor("#B2B8C5");
        }
        captainOptionButton.setTextColor(color);
        if (player.isActive()) {
            viceCaptainTextView.setVisibility(View.VISIBLE);
            viceCaptainOptionButton.setSelected(true);

            viceCaptainNameView.setText(player.getTitle() + "(Vc)");
            viceCaptainMultiplierView.setText("1.5x");
            try {
                com.bumptech.glide.Glide.with(getActivity()).load(player.getDescription()).error(R.drawable.ic_profile_default).placeholder(R.drawable.ic_profile_default).into(viceCaptainImageView);
            } catch (Exception ex) {
                viceCaptainImageView.setBackgroundResource(R.drawable.ic_profile_default);
            }
            color = Color.parseColor("#FFFFFF");
        } else {
            viceCaptainTextView.setVisibility(View.GONE);
            viceCaptainOptionButton.setSelected(false);
            color = Color.parseColor("#B2B8C5");
        }

        viceCaptainOptionButton.setTextColor(color);
        // The header background is reset on every bind because this row view may be reused from
        // another position.
        titleView.setBackgroundColor(getResources().getColor(R.color.team_text_bg));

        // Section header for the first player of each role group
        if (position == 0) {

            titleView.setVisibility(View.VISIBLE);
            titleView.setText("Wicket Keeper");
        } else if (player.getCategory().equalsIgnoreCase(batRole) && position == wicketKeeperBatsmanCount) {

            titleView.setVisibility(View.VISIBLE);
            titleView.setText("Batsman");
        } else if (player.getCategory().equalsIgnoreCase(allRounderRole) && position == batsmanCount) {

            titleView.setVisibility(View.VISIBLE);
            titleView.setText("All Rounder");
        } else if (player.getCategory().equalsIgnoreCase(bowlerRole) && position == allRounderCount) {

            titleView.setVisibility(View.VISIBLE);
            titleView.setText("Bowlers");
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the create_team reply. status is compared as the string "200"; any other value only
     * shows the server message. If reading the reply throws json.JsonException, it is logged and no toast
     * appears.
     */
    @Override
    public void onResponse2(json.JsonObject obj, int taskCode) {

        try {
            String status = obj.getString("status");
            String message = obj.getString("msg");
            if (status.equalsIgnoreCase("200")) {
                // Keeps the id the server assigned, so any later save from this fragment sends it
                // as team_id.
                teamId = obj.getInt("team_id");

                loadUserData(MainActivity.selectedSport);


                if (status.equalsIgnoreCase("200")) {

                    try {
                        // Only a new team increments NewLeagueActivity's static team count and
                        // triggers its refresh. Any exception there is swallowed, so teamCreated
                        // and the listener call still run.
                        if (updateMode != 1) {
                            NewLeagueActivity.totalTeamCount++;
                            NewLeagueActivity.onDataRefreshed();
                        }
                    } catch (Exception ex) {

                    }
                    teamCreated = true;
                    // A null listener here throws outside the JsonException catch, so setListener
                    // must have been called.
                    listener.onTeamSaved(teamId, true);

                }

            }
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        } catch (json.JsonException e) {
            AppUtils.logDebug(">>>>>>>>", e.toString());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        creditScore = getArguments().getDouble("credit_score");
        teamId = getArguments().getInt("team_id");
        updateMode = getArguments().getInt("isUpdate");
        playerType = getArguments().getString("type");
        slabId = getArguments().getString("slabid");
        squad = (ArrayList) getArguments().getSerializable("describable_key");
        // One temporary list per role; they are concatenated into players in a fixed order at the
        // end.
        ArrayList WKeeper = new ArrayList();
        ArrayList bat = new ArrayList();
        ArrayList ar = new ArrayList();
        ArrayList bowl = new ArrayList();
        ArrayList captainList = new ArrayList();
        // An appName other than these three keeps the cricket codes from the field initialisers.
        if (AppConstants.appName.equals("Cricket")) {
            keeperRole = "WK";
            batRole = "BAT";
            allRounderRole = "AR";
            bowlerRole = "BOWL";
        } else if (AppConstants.appName.equals("Football")) {
            keeperRole = "GK";
            batRole = "DEF";
            allRounderRole = "ST";
            bowlerRole = "MID";
        } else if (AppConstants.appName.equals("Basketball")) {
            keeperRole = "PG";
            batRole = "SG";
            allRounderRole = "SF";
            bowlerRole = "PF";
            captainRole = "C";
        }
        // Group the selected players by role; the first of each group is marked for a header
        for (int i = 0; i < squad.size(); i++) {
            ContestInfo c = (ContestInfo) squad.get(i);
            // A selected player whose category matches none of the five codes is left out of
            // players.
            if (c.isWaitlisted()) {
                if (c.getCategory().equalsIgnoreCase(allRounderRole)) {
                    // The first player of each role group gets setEnabled(true) and its role code
                    // through setSport. In the captain category, every player is marked, not only
                    // the first.
                    if (ar.size() == 0) {
                        c.setEnabled(true);
                        c.setSport(allRounderRole);
                    }
                    ar.add(c);
                } else if (c.getCategory().equalsIgnoreCase(batRole)) {
                    if (bat.size() == 0) {
                        c.setEnabled(true);
                        c.setSport(batRole);
                    }
                    bat.add(c);
                } else if (c.getCategory().equalsIgnoreCase(bowlerRole)) {
                    if (bowl.size() == 0) {
                        c.setSport(bowlerRole);
                        c.setEnabled(true);

                    }
                    bowl.add(c);
                } else if (c.getCategory().equalsIgnoreCase(keeperRole)) {
                    if (WKeeper.size() == 0) {
                        c.setSport(keeperRole);
                        c.setEnabled(true);

                    }
                    WKeeper.add(c);
                } else if (c.getCategory().equalsIgnoreCase(captainRole)) {
                    c.setEnabled(true);
                    captainList.add(c);
                    c.setSport(captainRole);
                }
            }
        }
        // Concatenation order fixes the offsets: each count is the total size of the groups placed
        // before the next group. Captain-category players come last and get no header.
        players.addAll(WKeeper);
        wicketKeeperBatsmanCount = WKeeper.size();
        players.addAll(bat);
        batsmanCount = bat.size() + WKeeper.size();
        players.addAll(ar);
        allRounderCount = bat.size() + WKeeper.size() + ar.size();
        players.addAll(bowl);
        players.addAll(captainList);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning true consumes every touch on the root, so taps do not fall through to views
        // beneath this fragment.
        View rootView = inflater.inflate(R.layout.fragment_caption_selection, container, false);
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return rootView;
    }

    @Override
    public void onDetach() {
        // Assumes the host is CreateTeamNewAcitvity. This fragment sets isLoaded in onViewCreated
        // and clears it here.
        CreateTeamNewAcitvity createTeamActivity = (CreateTeamNewAcitvity) getActivity();
        createTeamActivity.isLoaded = false;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CreateTeamNewAcitvity createTeamActivity = (CreateTeamNewAcitvity) getActivity();
        createTeamActivity.isLoaded = true;
        formatter = new TimeLeftFormatter();
        ImageView backButton = (ImageView) view.findViewById(R.id.back_button_view_2);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back removes only this fragment, in a plain transaction without addToBackStack.
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.remove(CaptainSelectionFragment.this);
                transaction.commit();
            }
        });

        placeholderLayout = (LinearLayout) view.findViewById(R.id.placeholder_layout);
        contentLayout = (FrameLayout) view.findViewById(R.id.content_layout);

        final TextView percentageHeading = (TextView) view.findViewById(R.id.percentage);
        final TextView pointsHeading = (TextView) view.findViewById(R.id.points);
        final TextView captaionPercentageHeading = (TextView) view.findViewById(R.id.captain_percentage);
        final TextView viceCaptainPercentageHeading = (TextView) view.findViewById(R.id.vice_captain_percentage);
        team1NameView = (TextView) view.findViewById(R.id.team_1_name_view);
        team2NameView = (TextView) view.findViewById(R.id.team_2_name_view);
        matchTimeView = (TextView) view.findViewById(R.id.time_view);


        matchInfo = MainActivity.appSettings;

        captainImageView = (ImageView) view.findViewById(R.id.player_caption_image);
        viceCaptainImageView = (ImageView) view.findViewById(R.id.player_vice_captain_image);
        viceCaptainMultiplierView = (TextView) view.findViewById(R.id.vicecaption_multiplayer);
        captainMultiplierView = (TextView) view.findViewById(R.id.caption_multiplayer);

        // Each of the four headings uses its own static flag on CreateTeamNewAcitvity as a
        // direction switch. When the flag is true, the tap sorts ascending and clears it; when
        // false, it sorts descending and sets it. Because the flags are static, the next direction
        // carries over to later instances of this fragment. The other three headings reset to the
        // neutral icon.
        percentageHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.d(tag, ":::::Select Percentage ");
                    CreateTeamNewAcitvity.selectedTeamTag = "selectedByHeading";
                    pointsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                    captaionPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                    viceCaptainPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                    if (CreateTeamNewAcitvity.isFirstLaunch) {
                        CreateTeamNewAcitvity.isFirstLaunch = false;
                        Collections.sort(players, new WalletEComparator());
                        percentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_ascent, 0);
                    } else {
                        CreateTeamNewAcitvity.isFirstLaunch = true;
                        Collections.sort(players, Collections.reverseOrder(new WalletEComparator()));
                        percentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_descent, 0);
                    }
                    // The adapter gets a copy in the new order. players itself is sorted too, so
                    // row positions still match what selectCaptain and selectViceCaptain index.
                    adapter.setItems(new ArrayList<ContestInfo>(players));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // pointsHeading
        pointsHeading.setOnClickListener(new

                                                 View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         // Same toggle as the percentage heading, switched by
                                                         // isCaptainSet and ordered by WalletOComparator.
                                                         CreateTeamNewAcitvity.selectedTeamTag = "points";
                                                         percentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                         captaionPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                         viceCaptainPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                         if (CreateTeamNewAcitvity.isCaptainSet) {
                                                             CreateTeamNewAcitvity.isCaptainSet = false;
                                                             Collections.sort(players, new WalletOComparator());
                                                             pointsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_ascent, 0);
                                                         } else {
                                                             CreateTeamNewAcitvity.isCaptainSet = true;
                                                             Collections.sort(players, Collections.reverseOrder(new WalletOComparator()));
                                                             pointsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_descent, 0);
                                                         }
                                                         adapter.setItems(new ArrayList<ContestInfo>(players));
                                                     }
                                                 });

        // captaionPercentageHeading
        captaionPercentageHeading.setOnClickListener(new

                                                             View.OnClickListener() {
                                                                 @Override
                                                                 public void onClick(View v) {
                                                                     // Same toggle, switched by isEditMode and ordered by
                                                                     // WalletMComparator.
                                                                     CreateTeamNewAcitvity.selectedTeamTag = "captionPercentage";
                                                                     percentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                                     pointsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                                     viceCaptainPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                                                                     if (CreateTeamNewAcitvity.isEditMode) {
                                                                         CreateTeamNewAcitvity.isEditMode = false;
                                                                         Collections.sort(players, new WalletMComparator());
                                                                         captaionPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_ascent, 0);
                                                                     } else {
                                                                         CreateTeamNewAcitvity.isEditMode = true;
                                                                         captaionPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_descent, 0);
                                                                         Collections.sort(players, Collections.reverseOrder(new WalletMComparator()));
                                                                     }
                                                                     adapter.setItems(new ArrayList<ContestInfo>(players));
                                                                 }
                                                             });

        // viceCaptainPercentageHeading
        viceCaptainPercentageHeading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle, switched by isSaving and ordered by WalletNComparator.
                CreateTeamNewAcitvity.selectedTeamTag = "viceCaptionPercentage";
                percentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                pointsHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                captaionPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_unsolid, 0);
                if (CreateTeamNewAcitvity.isSaving) {
                    CreateTeamNewAcitvity.isSaving = false;
                    Collections.sort(players, new WalletNComparator());
                    viceCaptainPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_ascent, 0);
                } else {
                    CreateTeamNewAcitvity.isSaving = true;
                    viceCaptainPercentageHeading.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.net_descent, 0);
                    Collections.sort(players, Collections.reverseOrder(new WalletNComparator()));
                }
                adapter.setItems(new ArrayList<ContestInfo>(players));

            }
        });
        // Team names come from MainActivity.appTracker. Any exception, such as a missing tracker
        // or name, is printed and the views keep their layout text.
        try {
            team1NameView.setText(MainActivity.appTracker.getTeam1Name().toUpperCase());
            team2NameView.setText(MainActivity.appTracker.getTeam2Name().toUpperCase());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Refresh the remaining match time on every tick
        subscriptions.add(ApiClient.getInstance().getTimer().subscribe(new Consumer<Object>() {
            // The tick value is not used; each emission recomputes the remaining time from
            // appTracker's match time.
            public void onTick(Long tick) {
                matchTimeView.setText(TimeLeftFormatter.formatTimeLeft(MainActivity.appTracker.getMatchTime()));
            }

            @Override
            public void accept(Object value) {
                // Emissions arrive as Object and must be Long, or the cast throws.
                onTick((Long) value);
            }

        }));
        recyclerView = (RecyclerView)

                view.findViewById(R.id.players_recycler_view);
        viceCaptainNameView = (

                TextView)

                view.findViewById(R.id.vice_captain_name);
        captainNameView = (

                TextView)

                view.findViewById(R.id.captain_name);

        // The adapter wraps players and calls onItemBind for each row, since this fragment is
        // passed as its item listener.
        adapter = new

                ListRecyclerAdapter(players, getActivity(), R.layout.layout_team_list_item_new, CaptainSelectionFragment.this, 1);

        recyclerView.setLayoutManager(new

                LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that adapter changes do not alter its own size, so changing rows
        // does not trigger a full relayout.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        createTeamButton = (LinearLayout)

                view.findViewById(R.id.create_team_button);
        closeButton = (LinearLayout)

                view.findViewById(R.id.close_btn);
        createTeamButton.setOnClickListener(new

                                                    View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            // The tapped view is passed along so createTeam's
                                                            // snackbars attach to it.
                                                            createTeam(view);

                                                        }
                                                    });
        closeButton.setOnClickListener(new

                                               View.OnClickListener() {
                                                   @Override
                                                   public void onClick(View view) {

                                                       showSquadPanel();
                                                   }
                                               });

    }

    @Override
    public void onDestroy() {
        // Disposing stops the countdown, so the timer no longer writes to matchTimeView once the
        // fragment is gone.
        subscriptions.dispose();
        super.onDestroy();
    }
}
