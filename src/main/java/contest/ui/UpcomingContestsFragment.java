/*
 * Lists the user's upcoming contests with a running countdown on each card. onViewCreated sets up
 * the ListRecyclerAdapter, hooks swipe-to-refresh to loadUpcomingContests and loads at once.
 * onResponse2 stops the refresh spinner and rebuilds contests from event_list. onItemBind
 * subscribes each card's status text to a shared ticker; those subscriptions are gathered in
 * disposables and released in onDestroy. Tapping a card stores the chosen contest in static fields
 * of MainActivity and opens NewLeagueActivity.
 */
package contest.ui;

import com.torlaro.android.R;

import app.disposables.CompositeDisposable;
import app.adapter.ListRecyclerAdapter;
import app.api.ApiClient;
import app.binding.ContestItemBinding;
import app.binding.SwipeRefreshBinding;
import app.model.AppTracker;
import app.model.MatchInfo;
import app.model.UserSession;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class UpcomingContestsFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {

    /**
     * Collects every ticker subscription made in onItemBind so that onDestroy can dispose of them
     * together.
     */
    CompositeDisposable disposables = new CompositeDisposable();
    SwipeRefreshBinding binding;
    private URI imageUri;
    private ListRecyclerAdapter adapter;
    private int pageIndex;
    /**
     * Backing list the adapter renders; onResponse2 clears and refills it in place.
     */
    private ArrayList contests = new ArrayList<>();
    private TimeLeftFormatter countdownFormatter;

    public UpcomingContestsFragment() {
    }

    public UpcomingContestsFragment(int tabIndex) {
        this.pageIndex = tabIndex;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = SwipeRefreshBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onItemBind(View view, List items, final int position, int type) {
        final ContestItemBinding itemBinding = ContestItemBinding.bind(view);
        final AppTracker contest = (AppTracker) contests.get(position);
        itemBinding.contestName.setText(contest.getName());

        itemBinding.joinedCount.setText(
                "Total Joined Contest :   " + contest.getTotalContestJoined());
        itemBinding.teamsCount.setText("Total Teams Count " + contest.getTotalTeamsCount());
        itemBinding.dateText.setText(contest.getDate());

        itemBinding.team1Name.setText(contest.getTeam1Name());
        itemBinding.team2Name.setText(contest.getTeam2Name());
        itemBinding.team1Short.setText(contest.getTeam1ShortName());
        itemBinding.team2Short.setText(contest.getTeam2ShortName());
        // The team1 logo string is checked by parsing it as a URL and converting it to a URI; on
        // failure imageUri becomes null and Picasso shows team_placeholder instead of loading
        // anything.
        try {
            imageUri = new URL(contest.getTeam1LogoUrl()).toURI();
        } catch (URISyntaxException | MalformedURLException e1) {
            e1.printStackTrace();
            imageUri = null;
        }
        Picasso.get().load(imageUri != null ? imageUri.toString() : null).error(R.drawable.team_placeholder).fit()
                .placeholder(R.drawable.team_placeholder).into(itemBinding.team1Logo);

        // imageUri is reused for team2, so this must come after the team1 Picasso call that reads
        // the earlier value.
        try {
            imageUri = new URL(contest.getTeam2LogoUrl()).toURI();
        } catch (URISyntaxException | MalformedURLException e1) {
            e1.printStackTrace();
            imageUri = null;
        }
        Picasso.get().load(imageUri != null ? imageUri.toString() : null).error(R.drawable.team_placeholder).fit()
                .placeholder(R.drawable.team_placeholder).into(itemBinding.team2Logo);
        // Refresh the countdown text on every tick
        ApiClient.getInstance()
                        .getTicker()
                        .subscribe(itemBinding.statusText, disposables, new app.functions.Consumer<Object>() {

                            // Each tick rewrites the status with the captured contest's countdown
                            // time run through formatTimeLeft, so the text follows the clock while
                            // the subscription lives.
                            public void accept(Long time) {
                                itemBinding.statusText
                                        .setText(
                                                TimeLeftFormatter
                                                        .formatTimeLeft(
                                                        contest.getCountdownTime()));
                            }

                            @Override
                            public void accept(Object object) {
                                accept(((Long) object));
                            }
                        });
        // Before startActivity, the selected contest is placed in MainActivity's static fields:
        // the match id, the AppTracker itself, and a MatchInfo. The MatchInfo is built with status
        // UPCOMING, the countdown time, short names joined as "X vs Y", both logos and three empty
        // strings.
        itemBinding.card.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MainActivity.selectedSport = contest.getMatchId();
                        MainActivity.appTracker = contest;
                        MainActivity.appSettings = new MatchInfo(contest.getMatchId(), contest.getName(), contest.getTeam1ShortName() + " vs " + contest.getTeam2ShortName(), "UPCOMING", contest.getCountdownTime(),
                                contest.getTeam1ShortName(), contest.getTeam2ShortName(), contest.getTeam1LogoUrl(), contest.getTeam2LogoUrl(), "", "", "");
                        Intent intent = new Intent(getActivity(), NewLeagueActivity.class);
                        // Extras mark the Upcoming status and leave type empty.
                        intent.putExtra("status", "Upcoming");
                        intent.putExtra("type", "");
                        startActivity(intent);

                    }
                });


    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countdownFormatter = new TimeLeftFormatter();

        adapter = new ListRecyclerAdapter(contests, getActivity(), R.layout.contest_item, this, 1);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(adapter);
        // Pull-to-refresh reruns the same request; onResponse2 stops the spinner.
        binding.refreshLayout.setOnRefreshListener(this::loadUpcomingContests);

        // Loads every time the view is created, without checking whether contests already holds
        // rows.
        loadUpcomingContests();
    }

    public void loadUpcomingContests() {

        // Same events endpoint as the other tabs, filtered to UPCOMING for the session's user; the
        // reply comes back to onResponse2.
        String params = "&user_id=" + UserSession.getInstance().getUserId() + "&event_status=UPCOMING";
        WebServiceCaller webServiceCaller = new WebServiceCaller(getActivity(), "https://app-backend.example/webservices/contests/get_my_events.php?" + params,
                1, "", true, UpcomingContestsFragment.this);
        webServiceCaller.execute();
    }

    @Override
    public void onResponse2(json.JsonObject responseData, int responseCode) {
        try {
            // Stopped before the code check, so the refresh indicator also ends for replies that
            // are not handled.
            binding.refreshLayout.setRefreshing(false);

            if (responseCode == 1 && responseData != null) {

                // Clearing and notifying at once empties the visible list before parsing, so an
                // empty reply shows no stale cards.
                contests.clear();
                adapter.notifyDataSetChanged();
                // container is the empty-state view: hidden here and shown again when event_list
                // is missing or empty.
                binding.container.setVisibility(View.GONE);
                try {
                    json.JsonArray eventList = responseData.optJsonArray("event_list");

                    if (eventList != null && eventList.length() > 0) {
                        for (int i = 0; i < eventList.length(); i++) {
                            json.JsonObject myJson = eventList.optJsonObject(i);

                            // Entries that are not objects are skipped; missing fields take the
                            // defaults shown, for instance total_contest_joined defaults to 0.
                            if (myJson != null) {

                                String eventId = myJson.optString("events_id", "0");
                                String eventName = myJson.optString("events_name", "Unknown");
                                String startDate = myJson.optString("start_date", "");
                                String displayStartDate = myJson.optString("display_start_date", "");
                                String endDate = myJson.optString("end_date", "");
                                String displayEndData = myJson.optString("display_end_date", "");
                                String status = myJson.optString("status", "0");
                                String totalWinning = myJson.optString("total_winning", "0");
                                String userWinning = myJson.optString("user_total_winning", "0");

                                String eventType = myJson.optString("index_type", "default");
                                int totalContePlayes = myJson.optInt("total_contest_joined", 0);
                                String totalTeamsCount = myJson.optString("total_teams_count", "0");
                                String team2Name = myJson.optString("team2_short_name", "default");
                                String team1Name = myJson.optString("team1_short_name", "default");
                                String team2FullName = myJson.optString("team2_full_name", "default");
                                String team1FullName = myJson.optString("team1_full_name", "default");
                                // The logos are read with no explicit default, unlike the other
                                // tabs which pass "default"; whatever optString returns still goes
                                // through the URL check in onItemBind.
                                String team2Logo = myJson.optString("team2_logo");
                                String team1Logo = myJson.optString("team1_logo");

                                AppTracker contest = new AppTracker(
                                        eventId, eventName, startDate, displayStartDate, endDate, displayEndData,
                                        status, totalWinning, userWinning, eventType, "", totalContePlayes, totalTeamsCount);

                                contest.setTeam1ShortName(team1Name);
                                contest.setTeam2ShortName(team2Name);
                                contest.setTeam1FullName(team1FullName);
                                contest.setTeam2FullName(team2FullName);
                                contest.setTeam1Logo(team1Logo);
                                contest.setTeam2Logo(team2Logo);

                                contests.add(contest);
                            }

                        }
                        // A second notify after the loop shows all the newly added rows in one
                        // pass.
                        adapter.notifyDataSetChanged();

                    } else {
                        binding.container.setVisibility(View.VISIBLE);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            // Any exception during handling is printed, and the list keeps whatever state it had
            // reached.
            e.printStackTrace();

        }

    }

    @Override
    public void onDestroy() {
        // Disposing here ends every ticker subscription, so no callback writes to card views after
        // the fragment is destroyed.
        disposables.dispose();
        super.onDestroy();
    }
}
