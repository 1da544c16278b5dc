/*
 * Lists upcoming matches from the homepage service and keeps them current by refetching every 2
 * seconds on a background scheduler while the fragment counts as resumed, and also on
 * pull-to-refresh. onResponse rebuilds the shared contests list from event_list, hides the shimmer
 * and refresh spinner, and notifies the adapter, which calls onItemBind for each card. Each card
 * subscribes to a shared timer that rewrites its countdown text; these subscriptions get the
 * disposables group, which onDestroy releases. Tapping a card hands the event to static fields on
 * MainActivity and opens NewLeagueActivity, while bindBanner routes banner taps by the banner's
 * type.
 */
package app.contest;

import functions.ValueConsumer;

import app.binding.DetailCardBinding;
import app.binding.ShimmerListBinding2;

import app.model.AppTracker;
import app.model.MatchInfo;
import app.model.Tag;
import app.model.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BannerAdapter;
import app.adapter.ListRecyclerAdapter;
import disposables.DisposableGroup;
import app.util.AppUtils;
import app.util.TimeLeftFormatter;
import app.util.WebServiceCaller;

import app.api.ApiClient;

import com.torlaro.android.R;
import com.torlaro.android.activity.AddCashActivity;
import com.torlaro.android.activity.BrowsePageActivity;
import com.torlaro.android.activity.MainActivity;
import com.torlaro.android.activity.NewLeagueActivity;
import com.torlaro.android.activity.ReferEarnActivity;
import com.squareup.picasso.Picasso;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class UpcomingFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback, BannerAdapter.BannerClickListener {
    ShimmerListBinding2 binding;
    TimeLeftFormatter countdownFormatter;
    TimeLeftFormatter tickFormatter;
    /**
     * Shared with the adapter; onResponse clears and refills it in place.
     */
    private ArrayList contests = new ArrayList<>();
    /**
     * Passed to every timer subscription made in onItemBind and disposed in onDestroy.
     */
    private DisposableGroup disposables = new DisposableGroup();
    private ListRecyclerAdapter contestsAdapter;
    private String filter = "";
    boolean firstLoad = true;
    /**
     * Scratch field reused for each logo and banner URL; every use overwrites it first, so it
     * carries nothing between calls.
     */
    private URI imageUri;
    private ArrayList promoBanners = new ArrayList<>();
    /**
     * Gates scheduled fetches; set by onResume, onPause and setUserVisibleHint.
     */
    private boolean resumed = false;
    ArrayList promoItems = new ArrayList<>();
    int sportsType;
    String TAG = "LiveFragment";

    private ScheduledExecutorService refreshExecutor;
    private ScheduledFuture refreshTask;

    public UpcomingFragment() {
        AppUtils.logDebug(TAG, "::::UpcomingFragment");
    }

    /**
     * game_id is fixed at 1, and 1 is passed, the value onResponse requires of statusID.
     */
    private void fetchHomepage() {
        String query = "game_id=1&user_id=" + UserSession.getInstance().getUserId();

        WebServiceCaller m = new WebServiceCaller(getActivity(), "https://fantasy-app.example/webservices/dashboard/get_homepage_details.php?" + query, 1, "", false, this);
        m.execute();
    }

    /**
     * Runs on the scheduler thread.
     */
    private void refreshIfResumed() {
        if (resumed)
            fetchHomepage();
    }

    // Reloads the homepage every 2 seconds
    private void startAutoRefresh() {
        // Stopping first shuts the old executor down and cancels its job, so both checks below
        // fail and a new executor and job are always created; at most one job is left running.
        stopAutoRefresh();
        if (refreshExecutor == null || refreshExecutor.isShutdown()) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (refreshTask == null || refreshTask.isCancelled()) {
          // A zero initial delay fetches at once, then every 2 seconds, with no overlap on the
          // single thread.
          refreshTask =  refreshExecutor.scheduleAtFixedRate(this::refreshIfResumed, 0, 2, TimeUnit.SECONDS);
        }
    }

    private void stopAutoRefresh() {
        if (refreshTask != null) {
            refreshTask.cancel(true);
        }
        if (refreshExecutor != null) {
            // shutdownNow also ends the scheduler thread, so nothing runs between a pause and the
            // next start.
            refreshExecutor.shutdownNow();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ShimmerListBinding2.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // startAutoRefresh stops again itself, so the net effect is one new executor and one new
        // job.
        stopAutoRefresh();
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        stopAutoRefresh();
    }

    @Override
    public void onDestroy() {
        // Releases the timer subscriptions collected during onItemBind.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        countdownFormatter = new TimeLeftFormatter();
        tickFormatter = new TimeLeftFormatter();
        // The shimmer stays until onResponse hides it, whether the load succeeds or fails.
        binding.shimmerTop.setVisibility(View.VISIBLE);
        // The 0 here equals the only key onItemBind binds.
        contestsAdapter = new ListRecyclerAdapter(contests, getActivity(), R.layout.detail_card, this, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setAdapter(contestsAdapter);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh shows the shimmer again; onResponse clears both it and the
                // spinner.
                binding.shimmerTop.setVisibility(View.VISIBLE);
                fetchHomepage();
            }
        });
        // Fetches immediately, before onResume starts the schedule.
        fetchHomepage();
        binding.frame.setVisibility(View.GONE);
    }

    @Override
    public void onItemBind(View itemView, List data, int position, int key) {
        // Any other key binds nothing.
        if (key == 0) {
            DetailCardBinding binding = DetailCardBinding.bind(itemView);
            final AppTracker tracker = (AppTracker) contests.get(position);
            binding.value2.setText(tracker.getEventName());
            binding.caption5.setText(tracker.getTeam1ShortName());
            binding.caption6.setText(tracker.getTeam2ShortName());
            binding.caption1.setText(tracker.getTeam1FullName());
            binding.caption2.setText(tracker.getTeam2FullName());
            binding.label3.setText("Total Contest : " + tracker.getTotalContest());
            binding.caption3.setText(tracker.getDisplayStartDate());
            binding.value1.setText(" Prize Money : \u20B9 " + tracker.getContestTotalWinning());
            // Each bind adds a new subscription for this card; the tick value is ignored, and the
            // text is recomputed from the event's start date on every tick.
            ApiClient.getInstance().getTimer().subscribe(binding.caption4, disposables, new ValueConsumer<Long>() {
                @Override
                public void accept(Long aLong) {
                    updateCountdown(aLong);
                }

                public void updateCountdown(Long tick) {
                    binding.caption4.setText(TimeLeftFormatter.formatTimeLeft(tracker.getStartDate()));
                }
            });
            try {
                // A malformed logo URL falls back to null; placeholder and error are both team_bg,
                // so a missing or failing logo shows the same image.
                imageUri = new URL(tracker.getTeam1Logo()).toURI();
            } catch (URISyntaxException | MalformedURLException e) {
                e.printStackTrace();
                imageUri = null;
            }
            Picasso.get().load(imageUri == null ? null : imageUri.toString()).error(R.drawable.team_bg).fit().placeholder(R.drawable.team_bg).into(binding.thumbnail);
            try {
                imageUri = new URL(tracker.getTeam2Logo()).toURI();
            } catch (URISyntaxException | MalformedURLException e) {
                e.printStackTrace();
                imageUri = null;
            }
            Picasso.get().load(imageUri == null ? null : imageUri.toString()).error(R.drawable.team_bg).fit().placeholder(R.drawable.team_bg).into(binding.badge);
            binding.row2.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (binding.row2.isEnabled()) {
                        contests.get(position);
                        // The tap is refused only when the countdown reads exactly 0h 0m 59s,
                        // ignoring case; for example 0h 1m 0s or 0h 0m 58s both open the league
                        // screen.
                        if (!binding.caption4.getText().toString().equalsIgnoreCase("0h 0m 59s")) {
                            AppUtils.logDebug(TAG, "::::Sports Type " + sportsType);
                            // The chosen event reaches the next screen through static fields on
                            // MainActivity, and only status and type go as extras, so these
                            // assignments come before startActivity.
                            MainActivity.selectedSport = tracker.getEventId();
                            MainActivity.appTracker = tracker;
                            MainActivity.appSettings = new MatchInfo(tracker.getEventId(), tracker.getEventName(), tracker.getTeam1ShortName() + " vs " + tracker.getTeam2ShortName(), "UPCOMING", tracker.getStartDate(),
                                    tracker.getTeam1ShortName(), tracker.getTeam2ShortName(), tracker.getTeam1Logo(), tracker.getTeam2Logo(), "", "", "");
                            Intent showEvent = new Intent(getActivity(), NewLeagueActivity.class);
                            showEvent.putExtra("status", "Upcoming");
                            showEvent.putExtra("type", "");
                            startActivity(showEvent);
                            // Sets the slide animations for the transition started just above, so
                            // it must follow startActivity.
                            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                        } else {
                            Toast.makeText(getActivity(), "Match 0h 0m 59s", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * The banner URL gets the same URL-to-URI check as the logos; an invalid one loads null,
     * leaving the ic_news placeholder.
     */
    @Override
    public void bindBanner(View view, List list, int position) {
        ImageView bannerImage = view.findViewById(R.id.banner);
        Tag item = (Tag) list.get(position);
        item.getImageUrl();
        try {
            imageUri = new URL(item.getImageUrl()).toURI();
        } catch (URISyntaxException | MalformedURLException ex) {
            ex.printStackTrace();
            imageUri = null;
        }
        Picasso.get().load(imageUri == null ? null : imageUri.toString()).fit().placeholder(R.drawable.ic_news).into(bannerImage);
        bannerImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                promoItems.get(position);
                // REFERRAL is tested in its own if, and the type is then compared again in the
                // else-if chain below; all matches ignore case, and any other type does nothing.
                if (item.getType().equalsIgnoreCase("REFERRAL")) {
                    Intent referAndEarn = new Intent(getActivity(), ReferEarnActivity.class);
                    startActivity(referAndEarn);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
                if (item.getType().equalsIgnoreCase("TELEGRAM")) {
                    // TELEGRAM banners always open the fixed channel link and store it on the
                    // item, whatever URL the banner had.
                    item.setUrl("https://t.me/examplechannel");
                    AppUtils.openTelegram(getActivity(), "https://t.me/examplechannel", item.getType());
                } else if (item.getType().equalsIgnoreCase("OTHER")) {
                    // OTHER banners without a URL open the in-app page titled Details; with a URL
                    // they go to AppUtils.openTelegram together with the type.
                    if (item.getUrl() == null) {
                        Intent browsePage = new Intent(getActivity(), BrowsePageActivity.class);
                        browsePage.putExtra("title", "Details");
                        browsePage.putExtra("url", item.getUrl());
                        startActivity(browsePage);
                    } else {
                        AppUtils.openTelegram(getActivity(), item.getUrl(), item.getType());
                    }
                } else if (item.getType().equalsIgnoreCase("ADD_CASH")) {
                    Intent addCash = new Intent(getActivity(), AddCashActivity.class);
                    addCash.putExtra("amount", "100");
                    addCash.putExtra("from", "");
                    // Opens the add-cash screen with amount 100 and waits for its result under
                    // request code 103.
                    startActivityForResult(addCash, 103);
                    getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starting needs the view binding, so a visible hint before onCreateView only logs; a
        // switch to hidden clears resumed and stops the schedule, while a visible hint that
        // arrives when already resumed only logs.
        if (isVisibleToUser == true && !resumed && binding != null) {
            resumed = true;
            stopAutoRefresh();
            startAutoRefresh();
        } else {
            if (!isVisibleToUser) {
                resumed = false;
                stopAutoRefresh();
            }
            Log.e(">>>>>", "isVisibleToUserNo" + sportsType);
        }

    }

    @Override
    public void onResponse(JsonObject response, int statusID) {
        // The spinner and shimmer are cleared for every response, including null ones and other
        // statusIDs, so a failed load does not leave them showing.
        binding.refreshLayout.setRefreshing(false);
        binding.shimmerTop.setVisibility(View.GONE);
        if (statusID == 1 && response != null) {
            // Lists are cleared only for an accepted response, so a failed fetch keeps the
            // previous cards.
            contests.clear();
            promoBanners.clear();
            // loadingPanel is hidden for each accepted response and shown again only when
            // event_list is empty, so it serves as the empty-list view.
            binding.loadingPanel.setVisibility(View.GONE);
            try {
                JsonArray list = response.getArray("event_list");
                if (list.length() < 1) {
                    binding.loadingPanel.setVisibility(View.VISIBLE);
                }
                for (int i = 0; i < list.length(); i++) {
                    JsonObject eventData = list.getObject(i);
                    String eventId = eventData.getString("events_id");
                    String eventsName = eventData.getString("events_name");
                    String startDate = eventData.getString("start_date");
                    String displayStartDate = eventData.getString("display_start_date");
                    String endDate = eventData.getString("end_date");
                    String displayEndDate = eventData.getString("display_end_date");
                    String resultType = eventData.getString("status");
                    String contestTotalWinning = eventData.getString("contest_total_winning");
                    String userTotalWinning = eventData.getString("user_total_winning");
                    String indexType = eventData.getString("index_type");
                    String totalContest = eventData.getString("total_contest");
                    // total_joined_contest is read as an int, while the other event fields stay
                    // strings.
                    int totalJoinedContest = eventData.getInt("total_joined_contest");
                    String totalTeamsCount = eventData.getString("total_teams_count");
                    String team2ShortName = eventData.getString("team2_s_name");
                    String team1ShortName = eventData.getString("team1_s_name");
                    String team2FullName = eventData.getString("team2_f_name");
                    String team1FullName = eventData.getString("team1_f_name");
                    String team2Logo = eventData.getString("team2_logo");
                    String team1Logo = eventData.getString("team1_logo");
                    AppTracker item = new AppTracker(eventId, eventsName, startDate, displayStartDate, endDate, displayEndDate, resultType, contestTotalWinning, userTotalWinning, indexType, totalContest,  totalJoinedContest, totalTeamsCount);
                    // Team names and logos are not constructor arguments, so they are set on the
                    // item before it is added.
                    item.setTeam1FullName(team1FullName);
                    item.setTeam2FullName(team2FullName);
                    item.setTeam1ShortName(team1ShortName);
                    item.setTeam2ShortName(team2ShortName);
                    item.setTeam2Logo(team2Logo);
                    item.setTeam1Logo(team1Logo);
                    contests.add(item);
                }
                contestsAdapter.notifyDataSetChanged();
                promoItems.clear();
            } catch (JsonException e) {
                // A parse error keeps the events added before it, and the adapter is still
                // notified so those cards appear.
                Log.e(">>>>", "" + e.getMessage());
                e.printStackTrace();
                contestsAdapter.notifyDataSetChanged();
            }
        }
    }
}
