/*
 * Lets the user pick an eleven-player squad from the players of two teams, showing one team's
 * players at a time in a sortable list and keeping the running totals on the hosting
 * CreateTeamNewAcitvity. onCreateView wires the list and three sort headers, calls pickHints to
 * set the per-team limits and tab labels, restores a saved team passed in the activity intent or
 * clears all selections, and then calls filterByRole to fill the list for the team named by the
 * "param1" argument. Sort direction and the last chosen header live in static fields of the
 * activity, so filterByRole can re-apply the same order whenever the shown team changes.
 * onItemBind draws each row and toggles a player's selection on tap, checking the total and
 * per-team caps before it updates counts, credit budget, tab labels and the confirm button.
 */
package app.contests;

import app.model.MatchInfo;
import app.model.Player;
import app.model.SavedTeam;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListRecyclerAdapter;
import app.util.AppConstants;
import app.util.AppUtils;
import app.util.CreditComparator;
import app.util.DefaultPlayerComparator;
import app.util.WalletEComparator;
import app.util.WalletOComparator;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.PlayerInfoActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves as the row binder for ListRecyclerAdapter through onItemBind; the captain-selection and
 * preview listener methods it implements have empty bodies.
 */
public class CreateTeamFragment extends Fragment implements CaptainSelectionFragment.TeamSaveListener, PreviewFragment.PanelListener, ListRecyclerAdapter.ItemClickListener {
    String logTag = "CreateTeamFragment";
    private TextView selectedByView, pickHintView, infoView, playerNameView, creditView;
    private RecyclerView playerList;
    /**
     * Team name taken from the "param1" argument; filterByRole shows only players whose team name
     * equals it, ignoring case.
     */
    private String paramValue = "";
    /**
     * Start values only: pickHints replaces bat with the activity's teamName and wk with its
     * teamShortName, and both then serve as tab-label prefixes and as the keys filterByRole
     * compares against.
     */
    private String bat = "Right";
    private String ar = "AR";
    private String bowler = "BOWL";
    private String wk = "WK";
    /**
     * Per-team pick ranges; pickHints sets pLimitOne..pLimitTwo to 1..6 for the teamShortName side
     * and playerThree..playerFour to 1..6 for the teamName side. Only the upper bounds pLimitTwo
     * and playerFour are checked when a row is tapped.
     */
    private int pLimitOne = 1;
    private int pLimitTwo = 4;
    private int playerThree=3;
    private int playerFour=6;
    /**
     * Team passed as the "myTeam" intent extra when an existing team is edited; null when a new
     * one is built.
     */
    private SavedTeam st;
    /**
     * Hosting activity, cast in onCreateView; it owns the selection counters, credit budget,
     * confirm button and tabs that this fragment updates.
     */
    public CreateTeamNewAcitvity createTeam;
    /**
     * Total squad size; pickHints copies it to the activity's maxPlayers, which caps selection,
     * and confirming is enabled only at exactly this count.
     */
    private int maxPlayers = 11;
    private ListRecyclerAdapter adapter;
    /**
     * Strings built in pickHints; the two hints go to pickHintView and the limit messages are
     * shown when a tap is rejected.
     */
    String pickHintTwo = "", pt2limitMsg = "", pickHintOne, maxSameTeamMSG, maxPlayerMSG, pt1limitMsg;

    /**
     * Read from MainActivity's static settings at construction and again in onCreateView; its
     * team-one name decides which side a restored player is counted on.
     */
    private MatchInfo session = MainActivity.appSettings;

    public CreateTeamFragment() {
        // Required empty public constructor
    }

    /**
     * Carries the team name in the arguments bundle, so it is available again when the system
     * re-creates the fragment.
     */
    public static CreateTeamFragment newInstance(String param1) {
        CreateTeamFragment fragment = new CreateTeamFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Without arguments paramValue keeps its empty default.
        if (getArguments() != null) {
            paramValue = getArguments().getString("param1");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.createteam_fragment, container, false);
        selectedByView = (TextView) view.findViewById(R.id.selectedBy);
        pickHintView = (TextView) view.findViewById(R.id.createTeamPickNote);
        infoView = (TextView) view.findViewById(R.id.infoAFC);
        playerNameView = (TextView) view.findViewById(R.id.playernamecreateteambottom);
        creditView = (TextView) view.findViewById(R.id.credit);

        playerList = (RecyclerView) view.findViewById(R.id.selectTeamPlayerListRecyclerView);

        session = MainActivity.appSettings;
        // Resets the static flags that the sort headers use as direction toggles. They are static
        // on the activity, so every instance shares them; after this reset the first tap on
        // Selected-by sorts in comparator order, while the first tap on info or credit sorts in
        // reversed order.
        CreateTeamNewAcitvity.isTeamOneFull = false;
        CreateTeamNewAcitvity.isTeamTwoFull = false;
        CreateTeamNewAcitvity.isCaptainSet = false;
        CreateTeamNewAcitvity.isFirstLaunch = true;
        // Must come before pickHints and the restore block, which both read fields of the
        // activity.
        createTeam = (CreateTeamNewAcitvity) getActivity();
        Collections.sort(filteredPlayers, new DefaultPlayerComparator());

        playerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        playerList.setHasFixedSize(true);
        int id = R.layout.select_player_cardview;
        // The adapter is built over filteredPlayers; filterByRole later clears and refills this
        // list object in place.
        adapter = new ListRecyclerAdapter(filteredPlayers, getActivity(), id, this, 1);
        adapter.notifyDataSetChanged();
        // Switches the activity to its all-selected state when the counter text reads exactly the
        // maximum, e.g. "11".
        if (createTeam.selectedCountText.getText().toString().equals("" + maxPlayers)) {
            createTeam.setAllSelections(true);
        }
        playerList.setAdapter(adapter);
        if (createTeam.selectedCountText.getText().equals(String.valueOf(maxPlayers))) {
            createTeam.setAllSelections(true);
        }
        playerList.setAdapter(adapter);
        // Redraws the activity's count indicators with no image URL and the current selected
        // count.
        createTeam.drawCountIndicators("", createTeam.selectedCount);
        // Toggles the Selected-by sort. With isFirstLaunch true the tap sorts by WalletEComparator
        // and shows the down arrow; with it false the list is first sorted by
        // DefaultPlayerComparator and then by the reversed WalletEComparator, and because
        // Collections.sort is stable, players with equal keys keep the default order. The other
        // headers get the neutral icon, and selectedTeamTag records this column for filterByRole.
        selectedByView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    CreateTeamNewAcitvity.selectedTeamTag = "selectedByHeading";
                    playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    if (CreateTeamNewAcitvity.isFirstLaunch) {
                        CreateTeamNewAcitvity.isFirstLaunch = false;
                        Collections.sort(filteredPlayers, new WalletEComparator());
                        selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);
                    } else {
                        CreateTeamNewAcitvity.isFirstLaunch = true;
                        Collections.sort(filteredPlayers, new DefaultPlayerComparator());
                        Collections.sort(filteredPlayers, Collections.reverseOrder(new WalletEComparator()));
                        selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);

                    }
                    // Hands the adapter a fresh copy of the re-sorted list; each header handler
                    // ends with the same call.
                    adapter.setItems(new ArrayList(filteredPlayers));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same toggle scheme with WalletOComparator, driven by isCaptainSet: true gives comparator
        // order with the down arrow, false gives reversed order. There is no default pre-sort
        // here, so equal-key players keep whatever order the list already had.
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {

                try {
                    Log.d(logTag, ":::::Select info ");
                    CreateTeamNewAcitvity.selectedTeamTag = "info";
                    playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    if (CreateTeamNewAcitvity.isCaptainSet) {
                        CreateTeamNewAcitvity.isCaptainSet = false;
                        Collections.sort(filteredPlayers, new WalletOComparator());
                        infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);
                    } else {
                        CreateTeamNewAcitvity.isCaptainSet = true;
                        Collections.sort(filteredPlayers, Collections.reverseOrder(new WalletOComparator()));
                        infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    }
                    adapter.setItems(new ArrayList(filteredPlayers));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same toggle with CreditComparator and isTeamOneFull as the direction flag; after the
        // reset in onCreateView the first tap gives reversed order and the second gives comparator
        // order with the down arrow.
        creditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                try {
                    Log.d(logTag, ":::::Select credit ");
                    CreateTeamNewAcitvity.selectedTeamTag = "credit";
                    playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                    if (CreateTeamNewAcitvity.isTeamOneFull) {
                        CreateTeamNewAcitvity.isTeamOneFull = false;
                        Collections.sort(filteredPlayers, new CreditComparator());
                        creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);
                    } else {
                        CreateTeamNewAcitvity.isTeamOneFull = true;
                        creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                        Collections.sort(filteredPlayers, Collections.reverseOrder(new CreditComparator()));
                    }
                    adapter.setItems(new ArrayList(filteredPlayers));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Hint setup and restore share one catch, so a failure partway through restoring keeps the
        // steps already applied and is only logged; filterByRole still runs afterwards.
        try {
            // Must run before filterByRole at the end of this method, because it sets wk and bat,
            // which filterByRole compares the team name against, and the pick limits that
            // onItemBind checks.
            pickHints();
            // The saved team arrives as a Serializable extra on the activity's intent, not in this
            // fragment's arguments.
            st = (SavedTeam) getActivity().getIntent().getSerializableExtra("myTeam");

            if (st != null) {

                // Editing a saved team: restore its selection
                createTeam.selectedCount = maxPlayers;
                // A saved team is treated as complete, so the counter goes straight to the
                // maximum, e.g. "11/11", and the first branch below is the one taken.
                createTeam.selectedCountText.setText(createTeam.selectedCount + "/" + maxPlayers);
                if (createTeam.selectedCount == maxPlayers) {
                    Drawable btn = DrawableCompat.wrap(createTeam.confirmButton.getBackground());
                    DrawableCompat.setTint(btn, ResourcesCompat.getColor(getResources(), R.color.colorBtnBottom, null));
                    createTeam.confirmButton.setEnabled(true);
                    createTeam.confirmButton.setBackground(btn);
                    createTeam.setAllSelections(true);
                } else {
                    Drawable btn = DrawableCompat.wrap(createTeam.confirmButton.getBackground());
                    DrawableCompat.setTint(btn, ResourcesCompat.getColor(getResources(), R.color.colorBtnBottomDisabled, null));
                    createTeam.confirmButton.setEnabled(false);
                    createTeam.confirmButton.setBackground(btn);
                    createTeam.setAllSelections(false);

                }
                adapter.notifyDataSetChanged();

                // The budget is restored from the saved credit score and the display shows what
                // remains of 100: a score of 92.5 shows "7.5", and 88 shows "12.0" because a
                // double is printed.
                createTeam.creditBudget = st.getCreditScore();
                double per = 100 - st.getCreditScore();
                String pertem = String.valueOf(per);
                createTeam.percentText.setText("" + pertem);
                // Player ids are a comma-separated list such as "12,7,33"; each id is matched,
                // ignoring case, against every player in the activity's shared list, so n ids over
                // m players take n times m comparisons.
                String[] pl_ids = st.getPlayerIds().split(",");

                for (int j = 0; j < pl_ids.length; j++) {
                    String pl_id = pl_ids[j];
                    for (int jg = 0; jg < CreateTeamNewAcitvity.playerList.size(); jg++) {
                        Player pl = (Player) CreateTeamNewAcitvity.playerList.get(jg);
                        if (pl_id.equalsIgnoreCase(pl.getId())) {
                            pl.setSelected(true);
                            // Captain and vice-captain are matched by name, not by id; a player
                            // who matches the captain name is never also marked vice-captain.
                            if (st.getCaptainName().equalsIgnoreCase(pl.getName())) {
                                pl.setCaptain(true);
                            } else if (st.getViceCaptainName().equalsIgnoreCase(pl.getName())) {
                                pl.setViceCaptain(true);
                            }
                        }
                    }
                }
                // Counts restored players per side: a player whose team name equals session's
                // team-one name counts for team 1, and anything else counts for team 2. A side
                // with no selected players keeps an empty name.
                int team1count = 0, team2count = 0;
                String team1Name = "", team2Name = "";
                for (int j = 0; j < CreateTeamNewAcitvity.playerList.size(); j++) {
                    Player pl = (Player) CreateTeamNewAcitvity.playerList.get(j);
                    if (pl.isSelected()) {
                        if (pl.getTeamName().equalsIgnoreCase(session.getTeamOneName())) {
                            team1count++;
                            team1Name = pl.getTeamName();
                        } else {
                            team2count++;
                            team2Name = pl.getTeamName();
                        }
                    }
                }
                // Stores the totals both as label text and in teamOnePlayers/teamTwoPlayers, which
                // the row click handler later adjusts by one per tap.
                createTeam.unusedTextOne.setText(team1count + "");
                createTeam.unusedTextTwo.setText(team2count + "");
                createTeam.teamOnePlayers = team1count;
                createTeam.teamTwoPlayers = team2count;
                // Apps other than Kabaddi and Basketball use 7 as the per-side threshold, and
                // those two use 5. Above the threshold that side's players are marked with false;
                // at exactly the threshold, read back from the label text, they are marked with
                // true. Example: 8 from team 1 and 3 from team 2 gives one call with team 1's name
                // and false, and the exact-7 check matches neither label.
                if (!AppConstants.appName.equals("Kabaddi") && !AppConstants.appName.equals("Basketball")) {
                    if (team1count > 7) {
                        createTeam.markViceCaptainTeamPlayers(team1Name, false);
                    } else if (team2count > 7) {
                        createTeam.markViceCaptainTeamPlayers(team2Name, false);
                    }
                    if (createTeam.unusedTextOne.getText().toString().equalsIgnoreCase("7")) {
                        createTeam.markViceCaptainTeamPlayers(team1Name, true);
                    } else if (createTeam.unusedTextTwo.getText().toString().equalsIgnoreCase("7")) {
                        createTeam.markViceCaptainTeamPlayers(team2Name, true);
                    }
                } else {
                    if (team1count > 5) {
                        createTeam.markLeadingTeamPlayers(team1Name, false);
                    } else if (team2count > 5) {
                        createTeam.markLeadingTeamPlayers(team2Name, false);
                    }
                    if (createTeam.unusedTextOne.getText().toString().equalsIgnoreCase("5")) {
                        createTeam.markLeadingTeamPlayers(team1Name, true);
                    } else if (createTeam.unusedTextTwo.getText().toString().equalsIgnoreCase("5")) {
                        createTeam.markLeadingTeamPlayers(team2Name, true);
                    }
                }

                // Tab 0 pairs teamName with teamTwoCount and tab 1 pairs teamShortName with
                // teamOneCount, the same pairing the row click handler uses; both show the
                // activity's current counts.
                createTeam.tabLayout.getTabAt(0).setText(bat + " (" + String.valueOf(createTeam.teamTwoCount) + ")");
                createTeam.tabLayout.getTabAt(1).setText(wk + " (" + String.valueOf(createTeam.teamOneCount) + ")");


            } else {
                // New team: clears the selection flag on every player in the shared list, so the
                // list starts with nobody picked.
                for (int i = 0; i < CreateTeamNewAcitvity.playerList.size(); i++) {
                    Player pl = (Player) CreateTeamNewAcitvity.playerList.get(i);
                    pl.setSelected(false);
                }
                createTeam.setAllSelections(false);
                createTeam.logPlayerCounts();
            }
        } catch (Exception e) {
            Log.e(logTag, "Could not set up hints or restore the saved team", e);
        }
        // Fills the list for this fragment's team and picks the matching hint.
        filterByRole(paramValue, true);

        return view;
    }

    /**
     * Derives the tab labels, limits and messages from the activity's two team names and sets the
     * activity's caps to 6 per side and 11 in total. For a teamName of "X" the first hint reads
     * "Pick 1-6 X". It ends by showing the teamShortName hint, which filterByRole may then
     * replace.
     */
    private void pickHints()
    {
                // From here on the two role strings hold team names; the tab labels and
                // filterByRole's hint choice depend on this.
                wk=createTeam.teamShortName;
                bat=createTeam.teamName;

                pLimitOne=1;
                pLimitTwo=6;

                playerThree=1;
                playerFour=6;


                pickHintOne="Pick "+ playerThree +"-"+playerFour+" "+createTeam.teamName;

        pickHintTwo="Pick "+ pLimitOne +"-"+pLimitTwo +" "+createTeam.teamShortName;

            createTeam.maxPerTeam=6;
            createTeam.maxPlayers=maxPlayers;

            pt1limitMsg="You can pick only "+playerThree+"-"+playerFour+" "+createTeam.teamName;
            pt2limitMsg="You can pick only "+pLimitOne +"-"+pLimitTwo +" "+createTeam.teamShortName;
            maxSameTeamMSG="Max "+createTeam.maxPerTeam+" players from one team";
            maxPlayerMSG="Player cannot less and more than "+createTeam.maxPlayers;

        pickHintView.setText(pickHintTwo);
    }

    /**
     * Players shown for the current team; onCreateView hands this list to the adapter and
     * filterByRole rebuilds it.
     */
    ArrayList filteredPlayers=new ArrayList();
    /**
     * Rebuilds filteredPlayers from the activity's shared list, keeping players whose team name
     * equals s, ignoring case, and then re-applies the last chosen sort. With visibility true the
     * hint follows the team: s matching wk (teamShortName) shows the teamShortName hint and s
     * matching bat shows the teamName hint; any other s leaves the hint unchanged.
     */
    public void filterByRole(String s, Boolean visibility) {
        filteredPlayers.clear();
        if(visibility)
        {
            if(s.equalsIgnoreCase(wk))
                pickHintView.setText(pickHintTwo);
            else if(s.equalsIgnoreCase(bat))
                pickHintView.setText(pickHintOne);


        }

        for (int j = 0; j < CreateTeamNewAcitvity.playerList.size(); j++) {
            Player ply = (Player) CreateTeamNewAcitvity.playerList.get(j);
            if (ply.getTeamName().equalsIgnoreCase(s)) {
                    filteredPlayers.add(ply);

            }
        }

        // Re-apply the current sort mode to the filtered list
        if (filteredPlayers.size() > 0) {
            // Each branch mirrors the matching header handler but reads its flag without flipping
            // it, so the order and arrow stay as the user last set them. Example: tag "credit"
            // with isTeamOneFull false gives comparator order and the down arrow, as after a
            // second credit tap. If the tag names none of the three columns, the list keeps the
            // shared list's order.
            if (CreateTeamNewAcitvity.selectedTeamTag.equalsIgnoreCase("credit")) {
                playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                if (!CreateTeamNewAcitvity.isTeamOneFull) {
                    creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);
                    Collections.sort(filteredPlayers, new CreditComparator());
                } else {
                    Collections.sort(filteredPlayers, Collections.reverseOrder(new CreditComparator()));
                    creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                }
            } else if (CreateTeamNewAcitvity.selectedTeamTag.equalsIgnoreCase("selectedByHeading")) {
                playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                // Unlike the header handler, the reversed branch here has no default pre-sort, so
                // equal-key players keep the shared list's order.
                if (!CreateTeamNewAcitvity.isFirstLaunch) {
                    Collections.sort(filteredPlayers, new WalletEComparator());
                    selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);
                } else {
                    Collections.sort(filteredPlayers, Collections.reverseOrder(new WalletEComparator()));
                    selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);

                }

            } else if (CreateTeamNewAcitvity.selectedTeamTag.equalsIgnoreCase("info")) {
                playerNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                selectedByView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                creditView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);
                if (!CreateTeamNewAcitvity.isCaptainSet) {
                    Collections.sort(filteredPlayers, new WalletOComparator());
                    infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_cir_arrow, 0);

                } else {
                    Collections.sort(filteredPlayers, Collections.reverseOrder(new WalletOComparator()));
                    infoView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.circle_sorting, 0);

                }
            }
        }
    }

    /**
     * Called by ListRecyclerAdapter for each row it binds. It fills the row from the Player at pos
     * and installs fresh click listeners every time, so a recycled view acts on the player it
     * currently shows.
     */
    @Override
    public void onItemBind(View v, final List items, int pos, int layoutId) {
        final Player player = (Player) items.get(pos);
        final LinearLayout layout = (LinearLayout) v.findViewById(R.id.itemListLL);
        final ImageView selectIcon = (ImageView) v.findViewById(R.id.selectedPlayerIcon);
        final ImageView playerImage = (ImageView) v.findViewById(R.id.playericonal);
        final TextView playercountatstart = (TextView) v.findViewById(R.id.playercountatstart);
        final TextView selectedByText = (TextView) v.findViewById(R.id.selectedByPercent);
        final TextView badgeText = (TextView) v.findViewById(R.id.badgeText1);
        final TextView teamNameText = (TextView) v.findViewById(R.id.teamNameAL);
        final TextView pointsText = (TextView) v.findViewById(R.id.pointsAL);
        final TextView creditText = (TextView) v.findViewById(R.id.credit);
        // Glide shows the default icon while the image loads and when the load fails; the catch
        // only covers exceptions thrown while the request is being set up.
        try {
            Glide
                    .with(getActivity())
                    .load(player.getImageUrl())
                    .error(R.drawable.def_player_icon)
                    .placeholder(R.drawable.def_player_icon)
                    .into(playerImage);
        }catch (Exception playerImg)
        {
            // Falls back to the default icon as the view background when setting up the request
            // throws.
            playerImage.setBackgroundResource(R.drawable.def_player_icon);
        }
        // Tapping the photo opens player details instead of toggling selection, which the row tap
        // does.
        playerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.logDebug(logTag, "::::Player Name " + player.getName());
                openPlayerInfo(player);
            }
        });
        selectedByText.setText("Sel by " + String.valueOf(player.getSelectedPercent()) + "%");
        // A badge label of "0" hides the badge, and any other label shows it.
        if (player.getBadgeLabel().equalsIgnoreCase("0")){
            badgeText.setVisibility(View.GONE);
        }else {
            badgeText.setVisibility(View.VISIBLE);
        }
        creditText.setText("" + player.getCredit());
        playercountatstart.setText(player.getName());
        // The team name is parsed as HTML, so any markup in it is rendered rather than shown as
        // text.
        teamNameText.setText(Html.fromHtml(player.getTeamName()));
        pointsText.setText(String.valueOf(player.getPoints()));
        // Selection decides both the icon and the background of the row.
        if (player.isSelected()) {
            selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_red));
            layout.setBackgroundResource(R.drawable.curvedbox_branded);
        } else {
            selectIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_plus));
            layout.setBackgroundResource(R.drawable.curvedbox_tansparent);
        }
        if (player.isSelected() && player.getCaptainType() == 0) {
            layout.setBackgroundResource(R.drawable.curvedbox_branded);

        } else if (player.isSelected() && player.getCaptainType() == 1) {
            layout.setBackgroundResource(R.drawable.curvedbox_branded);

        }
        if (!player.isSelected()) {
            switch (player.getRole()) {
                case "WK":
                    if (createTeam.teamOneCount < pLimitTwo) {
                    }
                    break;
                case "BAT":
                    if (createTeam.teamTwoCount < playerFour) {
                    }
                    break;
            }
        }

        // Toggles this player's selection. Deselecting always goes through; selecting is refused
        // with a message, and with no state change, when the squad is full or the player's side
        // has reached its cap. Refused taps return early, and both accepted paths end by
        // refreshing the counter, remaining credit and confirm button.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                if (player.isSelected()) {
                    player.setSelected(false);
                    // The credit budget is the sum of the selected players' credits; it drops here
                    // and rises on selection.
                    createTeam.creditBudget -= player.getCredit();
                    // teamName players are tallied in teamTwoCount, shown on tab 0, and
                    // teamShortName players in teamOneCount, shown on tab 1; a player matching
                    // neither name leaves both unchanged.
                    if (player.getTeamName().equalsIgnoreCase(createTeam.teamName)) {
                        createTeam.teamTwoCount -= 1;
                        createTeam.tabLayout.getTabAt(0).setText(bat + " (" + String.valueOf(createTeam.teamTwoCount) + ")");
                        adapter.notifyDataSetChanged();
                    } else if (player.getTeamName().equalsIgnoreCase(createTeam.teamShortName)) {
                        createTeam.teamOneCount -= 1;
                        createTeam.tabLayout.getTabAt(1).setText(wk + " (" + String.valueOf(createTeam.teamOneCount) + ")");
                        adapter.notifyDataSetChanged();
                    }
                    createTeam.selectedCount -= 1;

                    // This second tally splits differently: teamName counts in teamOnePlayers, and
                    // every other team, not only teamShortName, counts in teamTwoPlayers.
                    if (player.getTeamName().equalsIgnoreCase(createTeam.teamName)) {
                        createTeam.teamOnePlayers -= 1;
                    } else {
                        createTeam.teamTwoPlayers -= 1;
                    }
                    // When the activity's isStillEligible reports false for this player, that
                    // side's players are marked with false.
                    if (!createTeam.isStillEligible(player)) {
                        createTeam.markViceCaptainTeamPlayers(player.getTeamName(), false);
                    }
                } else {
                    double dupCreditBudget = createTeam.creditBudget;
                    double playerCredit = player.getCredit();
                    // The total cap is checked first: with 11 already selected, a tap on any
                    // unselected player only shows maxPlayerMSG.
                    if (createTeam.selectedCount >= createTeam.maxPlayers) {
                        AppUtils.showMessage(v, maxPlayerMSG);
                        return;
                    } else {
                        // Per-side caps: a teamName player is accepted while teamTwoCount is below
                        // playerFour, and a teamShortName player while teamOneCount is below
                        // pLimitTwo, both 6 after pickHints. Example: with teamTwoCount at 6 the
                        // tap shows pt1limitMsg and returns before selectedCount or the budget
                        // changes. A player on neither team skips this check.
                        if (player.getTeamName().equalsIgnoreCase(createTeam.teamName)) {
                            if (createTeam.teamTwoCount < playerFour) {
                                createTeam.teamTwoCount += 1;
                                createTeam.tabLayout.getTabAt(0).setText(bat + " (" + String.valueOf(createTeam.teamTwoCount) + ")");
                                adapter.notifyDataSetChanged();
                            } else {
                                AppUtils.showMessage(v, pt1limitMsg);
                                return;
                            }

                        } else if (player.getTeamName().equalsIgnoreCase(createTeam.teamShortName)) {
                            if (createTeam.teamOneCount < pLimitTwo) {
                                createTeam.teamOneCount += 1;
                                createTeam.tabLayout.getTabAt(1).setText(wk + " (" + String.valueOf(createTeam.teamOneCount) + ")");
                                adapter.notifyDataSetChanged();
                            } else {
                                AppUtils.showMessage(v, pt2limitMsg);
                                return;
                            }

                        }
                        createTeam.selectedCount += 1;
                        if (player.getTeamName().equalsIgnoreCase(createTeam.teamName)) {
                            createTeam.teamOnePlayers += 1;
                        } else {
                            createTeam.teamTwoPlayers += 1;
                        }
                    }
                    // Reached only when the selection was accepted.
                    player.setSelected(true);
                    createTeam.creditBudget += player.getCredit();

                }
                final Drawable btn;
                createTeam.logPlayerCounts();
                createTeam.selectedCountText.setText(createTeam.selectedCount + "/" + maxPlayers);
                // Remaining credit is 100 minus the budget: a budget of 88.5 shows "11.5", and 88
                // shows "12.0".
                double per = 100 - createTeam.creditBudget;
                String pertem = String.valueOf(per);
                createTeam.percentText.setText(""+pertem);
                // Confirm is enabled only at exactly maxPlayers; the tinted, wrapped background is
                // applied after the branch, so both states share one setBackground call.
                if (createTeam.selectedCount == maxPlayers) {
                     btn = DrawableCompat.wrap(createTeam.confirmButton.getBackground());
                    DrawableCompat.setTint(btn, ResourcesCompat.getColor(getResources(), R.color.colorBtnBottom, null));
                    createTeam.confirmButton.setEnabled(true);
                    createTeam.setAllSelections(true);
                    adapter.notifyDataSetChanged();
                } else {
                     btn = DrawableCompat.wrap(createTeam.confirmButton.getBackground());
                    DrawableCompat.setTint(btn, ResourcesCompat.getColor(getResources(), R.color.colorLighterRed, null));

                    createTeam.confirmButton.setEnabled(false);
                    createTeam.setAllSelections(false);
                    adapter.notifyDataSetChanged();
                }
                createTeam.confirmButton.setBackground(btn);
                // Redraws the activity's indicators with the tapped player's image URL and the new
                // count.
                createTeam.drawCountIndicators(player.getImageUrl(), createTeam.selectedCount);
            }
        });

    }

    /**
     * Opens the player's detail screen with the Player as the "player" extra, using request code
     * 104 and a custom enter/exit animation.
     */
    private void openPlayerInfo(Player player) {
        Intent in = new Intent(getActivity(), PlayerInfoActivity.class);
        in.putExtra("player", player);
        startActivityForResult(in, 104);
        getActivity().overridePendingTransition(R.anim.exit_up, R.anim.not_move);
    }


    /**
     * Empty implementation of the captain-selection save callback; a team saved there changes
     * nothing in this fragment.
     */
    @Override
    public void onTeamSaved(int teamPosition, boolean createTeamEdit) {

    }

    /**
     * Empty implementation of the preview panel callback; neither argument is used.
     */
    @Override
    public void setToolbarVisible(boolean setVisibility, int sheetCorner) {

    }
}
