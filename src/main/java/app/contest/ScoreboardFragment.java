/*
 * Shows the scoreboard of one match as a list of players and keeps it current by reloading every 2
 * seconds on a background scheduler. The match id travels in the fragment arguments;
 * loadScoreboard sends it to the scoreboard service, and onResponse refills the shared players
 * list in place before notifying the adapter, which calls onItemBind for each row. Reloads run
 * only while visibleToUser is true, a flag kept by onResume, onPause and setUserVisibleHint, and
 * are skipped while ContestViewActivity.roundEnded is set. Tapping a row opens that player's
 * history for this match.
 */
package app.contest;

import app.model.PlayerItem;
import app.model.UserSession;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListRecyclerAdapter;
import app.util.WebServiceCaller;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;
import com.torlaro.android.activity.ContestViewActivity;
import com.torlaro.android.activity.PlayerHistory;

import json.JsonArray;
import json.JsonException;
import json.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScoreboardFragment extends Fragment implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    /**
     * The same list object the adapter is built with; onResponse clears and refills it instead of
     * replacing it, so the adapter shows new data after notifyDataSetChanged.
     */
    private ArrayList players = new ArrayList<>();
    private RecyclerView playersList;
    private ListRecyclerAdapter playersAdapter;
    private String matchId;
    /**
     * Gates every scheduled reload; written by lifecycle callbacks on the main thread and read on
     * the scheduler thread.
     */
    private boolean visibleToUser = false;
    private ScheduledExecutorService refreshExecutor;
    /**
     * Handle of the periodic job; stopAutoRefresh cancels it and startAutoRefresh replaces it once
     * it is cancelled.
     */
    private ScheduledFuture refreshTask;

    public ScoreboardFragment() {
    }

    /**
     * The id goes into the arguments as well as the field because onCreate reads it back from
     * there.
     */
    public ScoreboardFragment(String matchId) {
        this.matchId = matchId;
        Bundle args = new Bundle();
        args.putString("match_id", matchId);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The match id is kept in the arguments, so a fragment the system recreates loads the
        // same match.
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
        }
    }

    /**
     * Runs on the scheduler thread; a tick while hidden or after the round has ended does nothing,
     * but the schedule keeps running.
     */
    private void refreshIfVisible() {
        if (visibleToUser && !ContestViewActivity.roundEnded)
            loadScoreboard();
    }

    // Reloads the scoreboard every 2 seconds
    private void startAutoRefresh() {
        // A new executor is needed after onDestroy, because an executor that has been shut down
        // accepts no new tasks.
        if (refreshExecutor == null || refreshExecutor.isShutdown()) {
            refreshExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        if (refreshTask == null || refreshTask.isCancelled()) {
          // An initial delay of 0 loads at once, then every 2 seconds; at a fixed rate on one
          // thread, a slow load delays the next run instead of overlapping it.
          refreshTask =  refreshExecutor.scheduleAtFixedRate(this::refreshIfVisible, 0, 2, TimeUnit.SECONDS);
        }
    }

    private void stopAutoRefresh() {
        if (refreshTask != null) {
            // cancel(true) also interrupts a load that is running; the executor is kept for the
            // next start.
            refreshTask.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleToUser = true;
        // Cancelling first makes refreshTask report isCancelled, so startAutoRefresh always
        // schedules a new job: a running task is cancelled here and replaced on the next line.
        stopAutoRefresh();
        startAutoRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleToUser = false;
        // Only the job stops here; the scheduler thread stays alive until onDestroy.
        stopAutoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (refreshExecutor != null) {
            refreshExecutor.shutdownNow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playersList = view.findViewById(R.id.players_list);
        playersAdapter = new ListRecyclerAdapter(players, getActivity(), R.layout.compact_player_item, this, 1);
        playersList.setLayoutManager(new LinearLayoutManager(getActivity()));
        playersList.setHasFixedSize(true);
        playersList.setAdapter(playersAdapter);
        // Requests the list as soon as the view exists; the first tick after onResume requests it
        // again.
        loadScoreboard();
    }

    @Override
    public void onResponse(JsonObject response, int statusID) {
        try {
            // Clearing before the checks means a null response or any statusID other than 1 leaves
            // the list empty.
            players.clear();
            if (response != null && statusID == 1) {
                // This local name hides the RecyclerView field inside the block.
                JsonArray playersList = response.getArray("players_list");
                for (int i = 0; i < playersList.length(); i++) {
                    JsonObject player = playersList.getObject(i);
                    String playerId = player.getString("p_id");
                    String playerName = player.getString("name");
                    String points = player.getString("points");
                    String credits = player.getString("credit");
                    String image = player.getString("photo");
                    String selectPercent = player.getString("select_percent");
                    String selectCapPercent = player.getString("select_cap_percent");
                    String selectVcPercent = player.getString("select_vc_percent");
                    String pastPoints = player.getString("past_points");
                    String roundNo = player.getString("round_no");
                    PlayerItem item = new PlayerItem(playerId, points, credits, playerName, image, selectCapPercent, selectPercent, pastPoints, roundNo, selectVcPercent);

                    players.add(item);
                }
            }
        } catch (JsonException e) {
            // A parse error part-way keeps the players added before it, and the finally block
            // still refreshes the adapter.
            Log.e(">>>>", "" + e.getMessage());
            e.printStackTrace();
        } finally {
            // setUserVisibleHint can start reloads before onViewCreated, while the adapter is
            // still null.
            if (playersAdapter != null) {
                playersAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemBind(View itemView, List data, int position, int key) {
        // The row is read from the players field by position; the data argument is not used.
        final PlayerItem player = (PlayerItem) players.get(position);
        TextView playerName = itemView.findViewById(R.id.player_name);
        TextView playerPoints = itemView.findViewById(R.id.player_points);
        TextView playerCredit = itemView.findViewById(R.id.player_credits);
        ImageView playerImage = itemView.findViewById(R.id.player_image);
        LinearLayout playerContainer = itemView.findViewById(R.id.player_container);
        playerPoints.setText(player.getPoints());
        playerName.setText(player.getName());
        try {
            // profile_bg shows while loading and on failure; if the Glide call itself throws, the
            // same drawable is set as the background instead.
            Glide.with(getActivity()).load(player.getPhoto()).error(R.drawable.profile_bg).placeholder(R.drawable.profile_bg).into(playerImage);
        } catch (Exception e) {
           playerImage.setBackgroundResource(R.drawable.profile_bg);
        }
        playerCredit.setText(player.getCredit());
        // The listener captures this row's player, so each rebind installs one for the item now
        // shown.
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent playerHistory = new Intent(getActivity(), PlayerHistory.class);
                playerHistory.putExtra("player_id", player.getPlayerId());
                playerHistory.putExtra("match_id", matchId);
                playerHistory.putExtra("player_name", player.getName());
                playerHistory.putExtra("img", player.getPhoto());
                playerHistory.putExtra("selected_by", player.getSelectedBy());
                startActivity(playerHistory);
            }
        });
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts refreshing only on a switch to visible while the flag is still false; becoming
        // hidden only logs, leaving the flag and the schedule to onPause.
        if (isVisibleToUser == true && !this.visibleToUser) {
            this.visibleToUser = true;
            startAutoRefresh();
        } else {
            Log.e(">>>>>", "isVisibleToUserNo");
        }
    }
    public void loadScoreboard() {
        // matchId is sent as event_id, and 1 is passed, the same value onResponse requires of
        // statusID before it parses players.
        String query = "user_id=" + UserSession.getInstance().getUserId() + "&event_id=" + matchId;

        WebServiceCaller m = new WebServiceCaller(getActivity(), "https://fantasy-app.example/webservices/players/get_scoreboard.php?" + query, 1, "", false, this);
        m.execute();
    }
}
