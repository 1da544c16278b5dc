/*
 * Lists the session user's teams for the selected event and lets the user preview them, open them
 * in the team editor, or create new ones, up to 25. fetchTeams sends request id 1. onResponse2
 * then rebuilds the players list, builds one PaymentResponse per team, counts each team's players
 * per side against those players, and refreshes the adapter, which shares the myTeams list.
 * onItemBind fills each card and wires its icons either to PreviewFragment overlays or to the
 * editor, which is started for request code 104. onActivityResult either hands a chosen team id
 * back through the host activity's result or reloads the list.
 */
package app.contests;

import app.binding.DashboardBinding;
import app.binding.ItemCardBinding;

import app.model.ContestInfo;
import app.model.PaymentResponse;
import app.model.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import json.JsonArray;
import json.JsonObject;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.WebServiceCaller;

import app.adapter.ListRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.torlaro.android.activity.CreateTeamNewAcitvity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.MyTeamActivity;
import com.torlaro.android.activity.NewLeagueActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's bind listener, the web response callback and the preview panel listener,
 * so the list and both preview overlays call back into this instance.
 */
public class MyTeamFragment extends Fragment implements View.OnClickListener, WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener, PreviewFragment.PanelListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Shared by all instances; after each load, onResponse2 sets it and MyTeamActivity.teamCount
     * to the loaded team count, which drives the create-button label.
     */
    public static  int teamCount =0;
    DashboardBinding binding;
    private ListRecyclerAdapter adapter;

    private String argument1;
    private String argument2;
    private String eventId;
    private int requestType;
    /**
     * Never changed from empty in this class; it is forwarded to
     * PreviewFragment.newInstanceForSlab.
     */
    public String tag ="";

    /**
     * The adapter holds this same list instance, so onResponse2 clears and refills it in place
     * rather than replacing it, then calls notifyDataSetChanged. It holds PaymentResponse objects.
     */
    public ArrayList myTeams=new ArrayList();
    /**
     * ContestInfo players parsed from the same response; countPlayersPerTeam reads them to count
     * each team's players per side.
     */
    private ArrayList players=new ArrayList();

    /**
     * Role labels start with the cricket set; onViewCreated switches them to the football set when
     * the app name is Football.
     */
    private String roleFirst = "BAT";
    private String roleSecond= "AR";
    private String roleThird= "BOWL";
    private String roleFourth= "WK";
    ContestInfo currentPlayer;
    /**
     * Overwritten on every row bind and on icon clicks, so it holds the last touched team, not
     * necessarily the one on screen.
     */
    PaymentResponse selectedTeam;
    int selectedPosition;

    public MyTeamFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments bundle, so they survive fragment recreation; onCreate
     * reads them back. param2 is later compared with ContestViewActivity to hide the create
     * button.
     */
    public static MyTeamFragment newInstance(String param1, String param2) {
        MyTeamFragment fragment = new MyTeamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the empty constructor is used directly; both fields then stay
        // null.
        if (getArguments() != null) {
            argument1 = getArguments().getString(ARG_PARAM1);
            argument2 = getArguments().getString(ARG_PARAM2);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DashboardBinding.inflateWithParent(inflater, container, false);
        View rootView = binding.getRoot();
        return rootView;
    }
    @Override
    public void onResume(){

        super.onResume();
        // Reloads each time the fragment returns to the foreground, for example after the team
        // editor closes, so changes appear.
        loadTeams();

    }

    private void loadTeams() {
        // Any exception thrown while starting the request is printed instead of reaching the
        // lifecycle callback.
        try {
            fetchTeams();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void fetchTeams(){


        AppUtils.logDebug(CreateTeamNewAcitvity.class.getName(),"::: ApiCalling ");
        // Builds the query from the event set in onViewCreated and the session user id, for
        // example event_id=12&user_id=45.
        String paramsStr="event_id="+eventId+"&user_id="+ UserSession.getInstance().getUserId();
        // Request id 1 is the id onResponse2 checks before parsing; the reply comes back through
        // this fragment's ResponseCallback.
        new WebServiceCaller(getActivity(),"https://api.example/webservices/teams/get_teams.php?"+paramsStr,1, "",true, this).execute();
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
       // The event id comes from MainActivity's static selection and is read each time the view is
       // created.
       eventId= MainActivity.selectedSport;
        // REQUEST extra of the host intent, 0 when missing; when it is above 90, onActivityResult
        // returns the chosen team instead of reloading.
        requestType=getActivity().getIntent().getIntExtra("REQUEST",0);
        Log.d("MyTeamFragment", "Size of arrListQuery: " + myTeams.size());
        Log.d("mParam2", "Size of arrListQuery: " + argument2);

        // The adapter gets myTeams itself and this fragment as bind listener, so onItemBind fills
        // each item_card row.
        adapter = new ListRecyclerAdapter(myTeams, getActivity(), R.layout.item_card, this, 1);
        binding.recyclerOne.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerOne.setHasFixedSize(true);
        binding.recyclerOne.setAdapter(adapter);
        // Pull-to-refresh reruns the teams request; onResponse2 turns the spinner off for request
        // 1.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                refreshTeams(MyTeamFragment.this);
            }
        });

        // The card here and the text below both move the host activity's ViewPager, found by id
        // container, to page index 3.
        binding.cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewPager) getActivity().findViewById(R.id.container)).setCurrentItem(3);
            }
        });
        binding.textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ViewPager) getActivity().findViewById(R.id.container)).setCurrentItem(3);
            }
        });
        // Any other app name keeps the cricket defaults from the field initializers.
        if (AppConstants.appName.equals("Cricket")) {
            roleFourth = "WK";
            roleFirst = "BAT";
            roleSecond = "AR";
            roleThird = "BOWL";
        }  else if (AppConstants.appName.equals("Football")) {
            roleFourth = "GK";
            roleFirst = "DEF";
            roleSecond = "ST";
            roleThird = "MID";
        }
        binding.button.setOnClickListener(this);
        fetchTeams();
    }

    /**
     * Used by the refresh listener; it only forwards to the given instance's fetchTeams.
     */
    static void refreshTeams(MyTeamFragment object) {
        object.fetchTeams();
    }



    /**
     * PreviewFragment panel callback; this screen makes no toolbar change.
     */
    @Override
    public void setToolbarVisible(boolean aVisible, int asPadding) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the page becomes visible and its view exists; before onCreateView the
        // binding is unset and onResponse2 would have no views to update.
        if (isVisibleToUser && getView() != null) {
            loadTeams();
        }else {
            Log.e(">>>>>>MyTeamFragment","setUserVisibleHintNo");
        }
    }




    @Override
    public void onItemBind(View view, List list, int aPosition, int aViewType) {
        // Records the row's team and position in fields; the click listeners below re-read myTeams
        // at the captured aPosition instead of relying on these fields.
        selectedTeam = (PaymentResponse)myTeams.get(aPosition);
        selectedPosition=aPosition;
        ItemCardBinding binding_grid = ItemCardBinding.bind(view);
        // Same empty-state toggle as in onResponse2.
        if (myTeams.size()==0){
            binding.cardOne.setVisibility(View.VISIBLE);
            binding.layoutThree.setVisibility(View.VISIBLE);
        }else {
            binding.cardOne.setVisibility(View.GONE);
            binding.layoutThree.setVisibility(View.GONE);
        }

        // Captain and vice-captain photos, which onResponse2 stores in merchantCode and
        // statusMessage; the launcher icon shows while loading and on error.
        Glide.with(this).load(selectedTeam.getMerchantCode()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(binding_grid.avatarImage);
        Glide.with(this).load(selectedTeam.getStatusMessage()).error(R.mipmap.ic_launcher).placeholder(R.mipmap.ic_launcher).into(binding_grid.secondaryAvatarImage);
        binding_grid.fifthLabel.setText(""+ selectedTeam.getAmount());
        binding_grid.subtitleText.setText(selectedTeam.getTransactionDate() +" (C)");
        binding_grid.timeText.setText(selectedTeam.getCustomerName() +" (Vc)");
        binding_grid.dateText.setText(""+ selectedTeam.getReturnUrl());
        // thirdLabel and fourthLabel show the per-side counts that countPlayersPerTeam stored in
        // refundId and errorReason, for example 6 and 5; secondLabel shows the team2 short name
        // kept in cancelUrl.
        binding_grid.thirdLabel.setText(""+ selectedTeam.getRefundId());
        binding_grid.secondLabel.setText(""+ selectedTeam.getCancelUrl());
        binding_grid.fourthLabel.setText(""+ selectedTeam.getErrorReason());
        // Opens the overlay built by newInstanceForSlab, passing the match type from
        // NewLeagueFragment and this fragment's tag.
        binding_grid.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PreviewFragment previewFragment1 = PreviewFragment.newInstanceForSlab((PaymentResponse)myTeams.get(aPosition), "ViewJoinTeamsFragment",app.contest.NewLeagueFragment.matchType,tag);
                previewFragment1.setListener(MyTeamFragment.this);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up,
                        R.anim.slide_down);
                // The overlay is added over the activity content root rather than replacing
                // anything, and the back stack entry lets Back remove it and return here.
                transaction.add(android.R.id.content, previewFragment1);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        binding_grid.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain preview labelled MyTeamActivity, with the same overlay and back-stack
                // handling as the icon above.
                PreviewFragment previewFragment = PreviewFragment.newInstance((PaymentResponse) myTeams.get(aPosition), "MyTeamActivity");
                previewFragment.setListener(MyTeamFragment.this);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up,
                        R.anim.slide_down);
                transaction.add(android.R.id.content, previewFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Opens the editor with isUpdate 1 and this team; the result arrives in onActivityResult
        // under request code 104.
        binding_grid.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTeam = (PaymentResponse)myTeams.get(aPosition);
                Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                intent.putExtra("isUpdate",1);
                intent.putExtra("myTeam",selectedTeam);
                startActivityForResult(intent,104);
            }
        });
        // Opens the editor with isUpdate 0 and this team, but only while fewer than 25 teams
        // exist; at 25 a snackbar is shown instead.
        binding_grid.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTeam = (PaymentResponse)myTeams.get(aPosition);
                if (myTeams.size()<25) {
                    Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                    intent.putExtra("isUpdate", 0);
                    intent.putExtra("myTeam", selectedTeam);
                    startActivityForResult(intent, 104);
                }else {
                    // The snackbar is anchored on the host activity's view with id btnSignIn.
                    AppUtils.showSnackbar(getActivity().findViewById(R.id.btnSignIn),getString(R.string.lbl_more_than_25));
                }
            }
        });
    }

    @Override
    public void onResponse2(JsonObject jsonObject, int requestType) {
        // Only request id 1 is parsed; any other id only reaches the adapter refresh at the end.
        if (requestType == 1) {
            // Stops the refresh spinner whether or not parsing succeeds.
            binding.swipeRefresh.setRefreshing(false);
            if (jsonObject != null) {
                try {
                    // Both lists are emptied first, because loads start from onViewCreated,
                    // onResume, refresh and visibility changes and must replace the data rather
                    // than append to it.
                    myTeams.clear();
                players.clear();
                    // Players are parsed before teams because countPlayersPerTeam looks them up in
                    // players.
                    JsonArray playersArray = jsonObject.getJsonArray("players");
                    for(int i =0; i<playersArray.length() ;i++) {
                        JsonObject player = playersArray.getJsonObject(i);
                        String id = player.getString("p_id");
                        String name = player.getString("name");
                        double credit = player.getDouble("credit");
                        String score = player.getString("points");
                        String image_url = player.getString("photo");
                        String event_id = player.getString("born");
                        String league = player.getString("team_sname");
                        String pos_x = player.getString("status");
                        String pos_y = player.getString("team_sname");
                        // Role is fixed to BAT; this class uses only the player's id and the start
                        // time set below.
                        currentPlayer = new ContestInfo(id, name, credit, Double.parseDouble(score), image_url, "BAT", "", "", event_id, league, pos_x);
                        // team_sname is stored as the start time, which countPlayersPerTeam
                        // compares with each team's returnUrl and cancelUrl.
                        currentPlayer.setStartTime(pos_y);

                        currentPlayer.setSubtitle("");
                        players.add(currentPlayer);
                    }
                      JsonArray jsonArray = jsonObject.getJsonArray("teams");
                    String id;
                    String eventId;

                    String teamName;
                    String playerIds;
                    String cap_id;
                    String captain;
                    String vc_id;
                    String viceCaptain;
                    String captain_photo;
                    String vcaptain_photo;
                    String team_1_sname;
                    String team_2_sname;
                    double score;
                    boolean isExist;
                    for(int i =0; i<jsonArray.length() ;i++){
                        JsonObject  teamInfo = jsonArray.getJsonObject(i);
                        // The local id receives event_id and the local eventId, which shadows the
                        // field, receives user_id; both then go to the constructor.
                        int RefID = teamInfo.getInt("id");
                         id = teamInfo.getString("event_id");
                         eventId = teamInfo.getString("user_id");

                         teamName = teamInfo.getString("team_name");
                         playerIds = teamInfo.getString("player_id");
                            cap_id=teamInfo.getString("cap_id");
                          captain = teamInfo.getString("captain");
                            vc_id=teamInfo.getString("vice_cap_id");
                          viceCaptain = teamInfo.getString("vice_captain");
                         captain_photo = teamInfo.getString("captain_photo");
                    vcaptain_photo = teamInfo.getString("vice_captain_photo");
                    team_1_sname = teamInfo.getString("team1_short_name");
                    team_2_sname = teamInfo.getString("team2_short_name");
                    score = teamInfo.getDouble("credit");
                    isExist = teamInfo.getBoolean("is_exists");

                    PaymentResponse info = new PaymentResponse(RefID,id,eventId,"",teamName,playerIds,captain,viceCaptain,"","","","",score,"0","0","",isExist);
                        // This is string concatenation, not addition: event id 77 and RefID 3 give
                        // 773.
                        info.setAccountType(id+RefID);
                        // The innings type is read from NewLeagueActivity's static state at parse
                        // time.
                        info.setBankRef(NewLeagueActivity.inningsType);
                        info.setMerchantCode(captain_photo);// captain photo
                        info.setStatusMessage(vcaptain_photo);// vice captain photo
                    info.setTeam1Short(team_1_sname);// team1 short name
                    info.setCancelUrl(team_2_sname);// team2 short name
                        info.setRedirect(cap_id);// captain id
                        info.setCallbackToken(vc_id);// vice captain id
                    // countPlayersPerTeam parses and increments these counters, so they must be
                    // numeric strings; each team starts at 0.
                    info.setRefundId("0");
                    info.setErrorReason("0");
                    info.setSecurityKey("");
                    info.setMobileNumber("");
                        countPlayersPerTeam(info);
                        myTeams.add(info);
                    }
                    // Set after the loop, so both static counts reflect the whole response.
                    MyTeamActivity.teamCount = MyTeamFragment.teamCount =myTeams.size();
                    if (myTeams.size()==0){
                        binding.cardOne.setVisibility(View.VISIBLE);
                        binding.layoutThree.setVisibility(View.VISIBLE);
                    }else {
                        binding.cardOne.setVisibility(View.GONE);
                        binding.layoutThree.setVisibility(View.GONE);
                    }
                    // At 25 teams the create button is hidden; otherwise it shows the next team
                    // number, so 3 teams give Create Team 4.
                    if (MyTeamFragment.teamCount ==25){
                        binding.button.setVisibility(View.GONE);
                    }else if (MyTeamFragment.teamCount >=0) {
                        binding.button.setVisibility(View.VISIBLE);
                        binding.button.setText("Create Team " + (MyTeamFragment.teamCount +1));
                    }
                    // When argument2 is ContestViewActivity, the create button is hidden whatever
                    // the count.
                    if (argument2.equalsIgnoreCase("ContestViewActivity")){
                        binding.button.setVisibility(View.GONE);
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    // Logs the class, method and line of the top stack frame, then shows
                    // layoutThree.
                    StackTraceElement[] stackTraceElements = e.getStackTrace();
                    if (stackTraceElements.length > 0) {
                        int lineNumber = stackTraceElements[0].getLineNumber();
                        Log.e("Error", "Exception occurred in " + stackTraceElements[0].getClassName() + "." + stackTraceElements[0].getMethodName() + " at line " + lineNumber);
                    }
                    binding.layoutThree.setVisibility(View.VISIBLE);
                }
            }
        }


        // Runs for every response, including a null one and other request ids, so the list shows
        // whatever myTeams now holds.
        adapter.notifyDataSetChanged();
    }

    // Counts the team's selected players per side of the match
    private void countPlayersPerTeam(PaymentResponse team) {
        // Player ids arrive as a comma-separated string, and each id is compared, ignoring case,
        // with every parsed player. For a matching player, a start time equal to the team's
        // returnUrl adds 1 to refundId; otherwise one equal to cancelUrl adds 1 to errorReason.
        // Ids with no parsed player add nothing. Example: ids 5,8,11 with players 5 and 8 on the
        // returnUrl side and 11 on the cancelUrl side leave refundId 2 and errorReason 1.
        String[] arrIds = team.getTransactionNote().split(",");
        team.getReturnUrl();
        team.getCancelUrl();
        for (int j = 0; j < arrIds.length; j++) {
            String player_id = arrIds[j].toString();
            for (int i = 0; i < players.size(); i++) {
                if (player_id.equalsIgnoreCase(((ContestInfo) players.get(i)).getId())) {
                    if (team.getReturnUrl().equalsIgnoreCase(((ContestInfo) players.get(i)).getStartTime())) {
                        team.setRefundId(String.valueOf(Integer.parseInt(team.getRefundId()) + 1));
                    } else if (team.getCancelUrl().equalsIgnoreCase(((ContestInfo) players.get(i)).getStartTime())) {
                        team.setErrorReason(String.valueOf(Integer.parseInt(team.getErrorReason()) + 1));
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestType, int responseType, Intent intent){
        super.onActivityResult(requestType, responseType, intent);
        // A null intent, such as from an editor closed without result data, changes nothing.
        if (intent != null) {
            // A missing team_id gives the string 0.
            String teamId = "" + intent.getIntExtra("team_id", 0);
            boolean isUpdate = intent.getBooleanExtra("isNew_OR_Update", false);
            if (isUpdate) {
                // this. selects the field read from the REQUEST extra, not the parameter that
                // shadows it. Above 90, the team id goes into the host's own intent and is
                // returned as its result, with the REQUEST value as result code, for example 101.
                if (this.requestType>90){
                    Intent backIntent = getActivity().getIntent();
                    backIntent.putExtra("isTeamSelected", true);
                    backIntent.putExtra("team_id", "" + teamId);
                  getActivity().setResult(this.requestType, backIntent);
                }else {
                    // Otherwise reloads with the same query as fetchTeams, reading the sport
                    // selection from MainActivity directly.
                    String paramsStr = "event_id=" + MainActivity.selectedSport + "&user_id=" + UserSession.getInstance().getUserId();


                    new WebServiceCaller(getActivity(), "https://api.example/webservices/teams/get_teams.php?" + paramsStr, 1, "", true, this).execute();
                }
            }

        }

    }
    @Override
    public void onClick(View view) {
       // Only the create button is registered with this listener, in onViewCreated.
       if (view.getId() == R.id.button) {
            // Same 25-team cap as the row icon; here the editor opens with no extras.
            if (myTeams.size()<25) {
                Intent intent = new Intent(getActivity(), CreateTeamNewAcitvity.class);
                startActivityForResult(intent, 104);
            }else {
                AppUtils.showSnackbar(view,getString(R.string.lbl_more_than_25));
            }
       }
    }

}
