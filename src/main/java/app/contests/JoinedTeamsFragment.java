/*
 * Shows the teams that have joined one contest in a swipe-to-refresh list, lets the current user
 * swap one of their entries for another team, and opens a preview panel when a row is tapped.
 * onCreate unpacks the arguments written by newInstance. onCreateView then either shows the teams
 * passed in or fetches them with loadTeams, which refills the shared teams list that the adapter
 * renders through onItemBind. Tapping a row title starts the team picker with request code 11.
 * onActivityResult patches the edited row and calls switchTeam, which reloads from offset 0 once
 * the server accepts.
 */
package app.contests;

import app.adapter.ListRecyclerAdapter;
import app.binding.SwipeListBinding;
import app.binding.UserRowBinding;
import app.model.MatchInfo;
import app.model.PaymentRequest;
import app.model.PaymentResponse;
import app.model.UserSession;
import app.util.AppConfig;
import app.util.AppUtils;
import app.util.AvatarDrawable;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.TeamSelectionActivity;

import json.JsonArray;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class JoinedTeamsFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, PreviewFragment.PanelListener {
    /**
     * Shared by every instance of this fragment. It is set to the user_team_name of the last row
     * parsed in loadTeams and to a row's name when its title is tapped. onItemBind falls back to
     * it when reading a row's name throws.
     */
    static private String userTeamName = "";
    /**
     * Number of rows in the latest load whose user_id matches the session user, compared
     * case-insensitively. It is reset to 0 only when loadTeams runs with offset "0", and
     * switchTeam reads it to word the title.
     */
    int joinedCount = 0;
    /**
     * The scroll listener sets this before asking for another page. It is cleared only inside the
     * per-row loop of loadTeams, so a response with no rows, a non-200 status or a parse error
     * before the first row leaves it true and blocks further scroll loads.
     */
    private boolean loadingMore = false;
    private String contestType;
    /**
     * Raw list of PaymentResponse rows. The adapter is built over this same instance, so loadTeams
     * and switchTeam mutate it in place and then notify. onCreate replaces it with the argument
     * list, which may be null when the key is absent.
     */
    public ArrayList teams = new ArrayList<>();
    ArrayList winnings = new ArrayList<>();
    MatchInfo series;
    PaymentRequest match;
    String teamSelectType;
    SwipeListBinding binding;
    ListRecyclerAdapter adapter;
    /**
     * True while a switch request is in flight; the scroll listener skips paging while it is set.
     */
    private boolean switchingTeam = false;
    boolean firstPage = true;
    String slabId;

    private String category;

    /**
     * Packs every value into the argument bundle under the keys onCreate reads back. type feeds
     * both teamSelectType and contestType, and param6 is read only when a row is tapped to build
     * the preview.
     */
    public static JoinedTeamsFragment newInstance(MatchInfo series, PaymentRequest match, ArrayList teams,
                                                  ArrayList winnings, String category, String type, String slabId, String param6) {
        JoinedTeamsFragment fragment = new JoinedTeamsFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", teams);
        args.putSerializable("param3", series);
        args.putSerializable("param4", match);
        args.putSerializable("param5", winnings);
        args.putString("type", type);
        args.putString("slabid", slabId);
        args.putString("param2", category);
        args.putString("param6", param6);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Fetches the joined teams for match.getVersion() as league and match.getReference() as match,
     * then rebuilds teams from the "teams" array. An offset of "0" starts over, resetting
     * joinedCount and showing the content loader; any other offset hides the loader. The request
     * always sends page_id=0, and the callback clears teams first, so each response replaces the
     * whole list rather than appending to it.
     */
    private void loadTeams(String offset) {
        if(offset.equals("0"))
        {
            joinedCount = 0;
            firstPage = true;
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            firstPage = false;
            binding.contentLayout.setVisibility(View.GONE);
        }
        String urlParameters = "league_id=" + match.getVersion() + "&page_id=0&user_id=" + UserSession.getInstance().getUserId() + "&match_id=" + match.getReference();
        String leagueUrl = "https://api.example/webservices/contests/get_join_teams.php?" + urlParameters;
        new WebServiceCaller(getActivity(), leagueUrl, 0, "", false, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject response, int requestCode) {
                try {
                    // Stopped before anything is parsed, so the refresh spinner clears even when
                    // parsing later throws.
                    binding.swipeRefresh.setRefreshing(false);
                    // Only request codes 0 and 1 are handled; this request was made with code 0.
                    if (requestCode == 1 || requestCode == 0) {
                        if (binding.contentLayout.getVisibility() == View.VISIBLE)
                            binding.contentLayout.setVisibility(View.GONE);
                        // Cleared for any handled response, so a non-200 status leaves the list
                        // empty and the notify below shows no rows.
                        teams.clear();
                        String status = response.getString("status");
                        if(status.equals("200"))
                        {
                            JsonArray data = response.getJsonArray("teams");
                            for (int i = 0; i < data.length(); i++)
                            {
                                JsonObject serObj = data.getJsonObject(i);
                                int teamNO = serObj.getInt("team_id");
                                String playerPics = serObj.getString("photo");
                                String teamName = serObj.getString("id");
                                String matchID = serObj.getString("match_id");
                                String joinedId = serObj.getString("user_id");
                                String userTeamName = serObj.getString("user_team_name");
                                String reference = serObj.getString("team_name");
                                String callbackToken = serObj.getString("player_id");

                                String paymentId = serObj.getString("captain");
                                String payeeId = serObj.getString("vice_captain");
                                serObj.getString("status");
                                String payerId = serObj.getString("rank");
                                String totalPoints = serObj.getString("points");
                                String payerAmount = serObj.getString("winning_amount");
                                String teamPhoto1 = serObj.getString("team1_short_name");
                                String teamPhoto2 = serObj.getString("team2_short_name");
                                String selectType = serObj.getString("captain_id");
                                String errCode = serObj.getString("vice_captain_id");
                                // Counted case-insensitively against the session id, so
                                // joinedCount reflects only the user's own entries.
                                if(joinedId.equalsIgnoreCase(UserSession.getInstance().getUserId()))
                                    joinedCount++;
                                // Unused constructor slots get empty strings, 0.0 and false. The
                                // setters below fix which getter onItemBind reads: user_team_name
                                // comes back through getPayerAddress as the shown name, the id
                                // field through getPayeeAddress as the picker's joined_Id, and
                                // photo through getProductType as the avatar URL.
                                PaymentResponse team = new PaymentResponse(teamNO, matchID, joinedId, "", reference, callbackToken, paymentId, payeeId, "", "", "", "", 0.0, payerId, totalPoints, payerAmount, false);
                                team.setPayerAddress(userTeamName);
                                team.setTeam1ShortName(teamPhoto1);
                                team.setCancelUrl(teamPhoto2);
                                team.setPayeeAddress(teamName);
                                team.setCallbackToken(errCode);
                                team.setRedirect(selectType);
                                // Qualified to reach the static field past the local of the same
                                // name; after the loop it holds the last row's name.
                                JoinedTeamsFragment.userTeamName = userTeamName;
                                team.setProductType(playerPics);
                                teams.add(team);
                                loadingMore = false;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        // Notified again outside the status check, so a non-200 response still
                        // redraws the emptied list.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception ex) {
                    // A failure such as a missing field stops the loop partway. Rows added before
                    // it stay in teams, but the adapter is not notified.
                    Log.e(">>>>>>>", ex.getMessage() + "");
                    AppUtils.logDebug(">>>>>>>>>", ex.toString());
                }
            }
        }).execute();
    }
    /**
     * Moves a joined entry to another team. The list is cleared only once the switch succeeds. On
     * "200" the title uses joinedCount from the last load: 1 gives "Joined With <name>", and 3
     * gives "Joined With 3 teams". The list then reloads from offset 0. The server message is
     * shown for any status.
     */
    public void switchTeam(String teamId, String teamName, String joinedId)
    {
        // Raised before the request so the scroll listener cannot start a page load while the
        // switch is pending; the callback clears it whatever the status.
        switchingTeam = true;
        // Passed as the body argument of the caller, whereas loadTeams puts everything in the
        // query string.
        String parameters = "joined_id=" + joinedId + "&team_id=" + teamId;
        new WebServiceCaller(getActivity(), "https://api.example/webservices/teams/switch_team.php", 0, parameters, true, new WebServiceCaller.ResponseCallback() {
            @Override
            public void onResponse2(JsonObject res, int httpCode) {
                switchingTeam = false;
                try {
                    String status = res.getString("status");
                    if (status.equalsIgnoreCase("200")) {
                        teams.clear();
                        if (joinedCount == 1)
                            binding.titleText.setText("Joined With " + teamName);
                        else
                            binding.titleText.setText("Joined With " + joinedCount + " teams");
                        switchingTeam = false;
                        loadTeams("0");
                    }
                    String message = res.getString("msg");
                    // Needs a view with id coordinator in the activity. If the fragment has lost
                    // its activity, the resulting exception lands in the catch below.
                    AppUtils.showSnackbar(getActivity().findViewById(R.id.coordinator), message);
                } catch (Exception ex) {
                    Log.e(">>>>>>>", ex.getMessage() + "");
                }
            }
        }).execute();
    }
    /**
     * Binds one PaymentResponse row into item_user_row. It highlights the user's own entries,
     * wires the title to the team picker and the row to the preview panel, sets the avatar, and
     * fills the texts by contestType. "league" shows name and amount, "LIVE" adds the reference
     * and currency code, and any other type also shows a WON line when the token amount is above
     * zero.
     */
    @Override
    public void onItemBind(View view, List items, int position, int layout) {
        PaymentResponse team = (PaymentResponse) items.get(position);
        UserRowBinding binding = UserRowBinding.bind(view);
        AvatarDrawable drawable = null;
        int color = AppConfig.colorPalette.getColorIndex();
        // Rows whose getUpiId matches the session user get the stroked background. Other rows
        // reset to none, because recycled views keep the previous row's background.
        if(UserSession.getInstance().getUserId().equalsIgnoreCase(team.getUpiId()))
            binding.container.setBackgroundResource(R.drawable.rounded_slate_stroked);
        else
            binding.container.setBackgroundResource(0);
        // A team picked here comes back through onActivityResult with request code 11.
        binding.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored in the shared static before leaving, so later binds can fall back to this
                // name.
                userTeamName = team.getPayerAddress();
                Intent intent = new Intent(getActivity(), TeamSelectionActivity.class);
                intent.putExtra("type", teamSelectType);
                intent.putExtra("slab_id", slabId);
                intent.putExtra("joined_Id", team.getPayeeAddress());
                intent.putExtra("league_id", "" + match.getVersion());
                intent.putExtra("match_id", "" + MainActivity.selectedSport);
                startActivityForResult(intent, 11);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
            }
        });
        // The avatar initial is the upper-cased first character of the name, so "abc" gives "A".
        // If getPayerAddress throws, for example on a null name, the row takes the shared
        // userTeamName instead, and an empty fallback leaves drawable null.
        try {
            if (team.getPayerAddress().trim().length() > 0) {
                String charText = team.getPayerAddress().substring(0, 1);
                drawable = AvatarDrawable.getInstance().createDrawable(charText.toUpperCase(), color);
            }
        } catch (Exception ex) {
            team.setPayerAddress(userTeamName);
            if(userTeamName.length() > 0)
            {
                String charText = userTeamName.substring(0, 1);
                drawable = AvatarDrawable.getInstance().createDrawable(charText.toUpperCase(), color);
            }
            ex.printStackTrace();
        }
        try {
            // The initial drawable is used only if this Glide call throws; a failed image load
            // instead shows the bat image through error().
            Glide.with(getActivity()).load(team.getProductType()).error(R.drawable.bat).placeholder(R.drawable.bat).into(binding.avatar);
        } catch (Exception ex) {
            binding.avatar.setBackgroundDrawable(drawable);
        }
        // contestType comes from the "type" argument and must be non-null here.
        if(contestType.equalsIgnoreCase("league"))
        {
            binding.subtitle.setVisibility(View.GONE);
            binding.name.setText("" + team.getPayerAddress());
            binding.status.setText(team.getAmount());
            binding.detail.setText("-");
            binding.detail.setVisibility(View.GONE);
        } else if(contestType.equalsIgnoreCase("LIVE")) {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText("" + team.getReferenceNumber());
            binding.name.setText("" + team.getPayerAddress());
            binding.status.setText(team.getAmount());
            binding.detail.setText("# " + team.getCurrencyCode());
            binding.detail.setVisibility(View.VISIBLE);
        }
        else {
            binding.subtitle.setVisibility(View.VISIBLE);
            binding.subtitle.setText("" + team.getReferenceNumber());
            // Both branches render the same way: a positive parsed token shows the name plus a
            // green WON line, so a token of "50" adds "WON ₹ 50". A non-numeric token throws
            // NumberFormatException out of the bind, and getTotalWinners must also parse as an
            // integer.
            if (position < Integer.parseInt(match.getTotalWinners())) {
                double teamWin = Double.parseDouble(team.getToken());
                if (teamWin > 0) {
                   binding.name.setText(Html.fromHtml(team.getPayerAddress() + "<br/><font color=#8BC34A>WON ₹ " + team.getToken() + "</font>"));
                   binding.status.setText(team.getAmount());
                } else
                    binding.name.setText("" + team.getPayerAddress());
            } else {
                double teamWin = Double.parseDouble(team.getToken());
                if (teamWin > 0) {
                    binding.name.setText(Html.fromHtml(team.getPayerAddress() + "<br/><font color=#8BC34A>WON ₹ " + team.getToken() + "</font>"));
                    binding.status.setText(team.getAmount());
                } else
                    binding.name.setText("" + team.getPayerAddress());
            }
            // Set after the branch, so rows with no winnings still show the amount and the
            // currency code.
            binding.status.setText(team.getAmount());
            binding.detail.setText("# " + team.getCurrencyCode());
        }
        // In "league" contests only the user's own rows open the preview and other rows get a
        // toast; for other types any row opens it.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(contestType.equalsIgnoreCase("league"))
                {
                    if(!team.getUpiId().equalsIgnoreCase(UserSession.getInstance().getUserId()))
                    {
                        Toast.makeText(getActivity(), "Please wait, Match not started yet!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // A missing param6 becomes the text "null" through the concatenation.
                String playingList = getArguments().getSerializable("param6") + "";
                PreviewFragment bottomSheet = PreviewFragment.newInstance(team, playingList);
                bottomSheet.setListener(JoinedTeamsFragment.this);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, R.anim.slide_up, R.anim.slide_down);
                // The panel is added over android.R.id.content on the activity's fragment manager
                // with a back-stack entry, so Back removes it; this fragment receives its
                // PanelListener calls.
                transaction.add(android.R.id.content, bottomSheet);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }
    /**
     * Handles the picker started from a row title. resultCode is not checked, so any non-null data
     * continues. Any row whose getRequestId matches the returned myTeam is replaced, the adapter
     * is rebuilt over teams, and switchTeam runs with the picked team_id, team_name and joined_Id.
     * An exception from a missing myTeam is caught, and the switch still runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (data != null) {
                String teamId = data.getStringExtra("team_id");
                String teamName = data.getStringExtra("team_name");
                String joinedID = data.getStringExtra("joined_Id");
                try {
                    PaymentResponse team = (PaymentResponse) data.getSerializableExtra("myTeam");
                    for(int i = 0; i < teams.size(); i++)
                    {
                        PaymentResponse resp = (PaymentResponse)teams.get(i);
                        if(resp.getRequestId().equalsIgnoreCase(team.getRequestId()))
                            teams.set(i, team);
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }

                // A new adapter over the same teams list replaces the one set in onCreateView.
                adapter = new ListRecyclerAdapter(teams, getActivity(), R.layout.item_user_row, this, 1);
                binding.recyclerList.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                switchTeam(teamId, teamName, joinedID);

            }
        }
    }
    /**
     * PanelListener callback from the preview; this fragment ignores it.
     */
    @Override
    public void setToolbarVisible(boolean state, int totalPoints) {
    }
    /**
     * Both teamSelectType and contestType read the same "type" argument. Without arguments every
     * field keeps its default, and onCreateView then fails on the null category.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teams = (ArrayList) getArguments().getSerializable("param1");
            series = (MatchInfo) getArguments().getSerializable("param3");
            match = (PaymentRequest) getArguments().getSerializable("param4");
            winnings = (ArrayList) getArguments().getSerializable("param5");
            category = getArguments().getString("param2");
            teamSelectType = getArguments().getString("type");
            contestType = getArguments().getString("type");
            slabId = getArguments().getString("slabid");
        }
    }

    /**
     * For any category except "Winnings", it shows the total-winners header and sets up the list;
     * with "Winnings" the list gets no layout manager or adapter and nothing loads. Passed-in
     * teams are shown as they are and scroll paging is attached. With no teams, the fragment
     * fetches from offset 0 and shows the panel layout instead of the card.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SwipeListBinding.inflate(inflater, container, false);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadTeams("0");
            }
        });

        if(!category.equalsIgnoreCase("Winnings")) {
            binding.timeText.setText("Total Winners");
            binding.valueText.setVisibility(View.GONE);
            binding.rowLayout.setVisibility(View.VISIBLE);
            binding.noteText.setText(match.getTotalWinners());
            LinearLayoutManager mVerticalManager = new LinearLayoutManager(getActivity());
            binding.recyclerList.setLayoutManager(mVerticalManager);
            if (teams != null && teams.size() > 0) {
                binding.panelLayout.setVisibility(View.GONE);
                binding.cardLayout.setVisibility(View.VISIBLE);
                adapter = new ListRecyclerAdapter(teams, getActivity(), R.layout.item_user_row, this, 1);
                binding.recyclerList.setAdapter(adapter);
                binding.recyclerList.setOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // firstVisibleItemPosition holds the attached child count,
                        // visibleItemCount the adapter item count, and totalItemCount the first
                        // visible position. A load fires when child count plus first position
                        // reaches the item count, meaning the last row is on screen. For example,
                        // 5 children starting at position 15 with 20 items gives 20 >= 20.
                        int firstVisibleItemPosition = mVerticalManager.getChildCount();
                        int visibleItemCount = mVerticalManager.getItemCount();
                        int totalItemCount = mVerticalManager.findFirstVisibleItemPosition();
                        if (!loadingMore) {
                            if (!switchingTeam) {
                                if ((firstVisibleItemPosition + totalItemCount) >= visibleItemCount) {
                                    // findFirstVisibleItemPosition returns -1 (NO_POSITION) when
                                    // no row is laid out, and this check filters that case out.
                                    if (totalItemCount >= 0) {
                                        loadingMore = true;
                                        // The list size passed as offset only decides whether the
                                        // loader shows, since loadTeams does not put it in the
                                        // request.
                                        loadTeams("" + teams.size());
                                    }
                                }
                            }
                        }
                    }
                });
            } else {
                // A null argument list is replaced, so the adapter and loadTeams share one
                // non-null list.
                if (teams == null)
                    teams = new ArrayList<>();
                adapter = new ListRecyclerAdapter(teams, getActivity(), R.layout.item_user_row, this, 1);
                binding.recyclerList.setAdapter(adapter);
                loadTeams("0");
                binding.panelLayout.setVisibility(View.VISIBLE);
                binding.cardLayout.setVisibility(View.GONE);
            }
        }
        return binding.getRoot();
    }
}
