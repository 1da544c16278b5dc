/*
 * Shows a player's profile header and a per-match stats list. onCreate reads a serialized
 * ContestInfo from the "player" extra, fills the header, attaches the list and requests stats by
 * player id; onResponse2 sets the averages and appends one ContestInfo per stats entry.
 * ContestInfo fields are reused as holders for player data, and onItemBind uses its joined flag to
 * track whether a row is expanded.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.ActivityPlayerInfoBinding;
import app.binding.DetailInfoItemBinding;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import app.model.ContestInfo;
import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class PlayerInfoActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {

    private ListRecyclerAdapter adapter;
    private ArrayList statsList = new ArrayList();
    private ContestInfo player;
    ActivityPlayerInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The "player" extra must be present; every line that follows dereferences player.
        player = (ContestInfo) getIntent().getSerializableExtra("player");
        binding.titleText.setText(player.getCategory());
        binding.subtitleText.setText(player.getTitle());
        binding.priceText.setText(String.valueOf(player.getPrice()));
        binding.scoreText.setText(""+player.getScore());
        // imageUrl is shown as nationality and status as the birth value, while description is
        // loaded as the avatar image.
        binding.bioText.setText("Nationality : "+player.getImageUrl()+"    Born "+player.getStatus());

        Glide.with(this).load(player.getDescription()).error(R.drawable.team_placeholder).placeholder(R.drawable.team_placeholder).into(binding.avatarImage);
        binding.backButton.setOnClickListener(click -> {
            finish();
        });

        adapter = new ListRecyclerAdapter(statsList, this,
                R.layout.detail_info_item, this, 1);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setHasFixedSize(true);
        binding.list.setAdapter(adapter);

        loadPlayerInfo(player.getId());
    }

    /**
     * Sends only the player id in the query string; the reply arrives at onResponse2.
     */
    private void loadPlayerInfo(String playerId) {
        final String rawParams = "player_id=" + playerId;
        String url = "https://app.example/webservices/players/playerStats.php?" + rawParams;
        final WebServiceCaller playerInfo = new WebServiceCaller(this, url, 0, "", true, this);
        playerInfo.execute();
    }

    @Override
    public void onResponse2(JsonObject responseString, int questionCode) {
        // A null reply skips parsing but still reaches the notify below.
        if (responseString != null) {
            try {
                JsonArray stats = responseString.getJsonArray("stats");
                JsonObject playerInfo = responseString.getJsonObject("player_info");
                String avgPoints = playerInfo.getString("player_avg_points");
                String dreamTeam = playerInfo.getString("player_dream_team");
                String matchPlayed = playerInfo.getString("player_match_played");

                binding.avgPointsText.setText(avgPoints);
                binding.dreamTeamText.setText(dreamTeam);
                binding.matchesPlayedText.setText(matchPlayed);
                for (int i = 0; i < stats.length(); i++) {
                    JsonObject jsonObject = stats.getJsonObject(i);
                    // Each entry's player_id becomes the row id; points and selection_percent
                    // arrive as strings and are parsed to doubles.
                    String matchId = jsonObject.getString("player_id");
                    String points = jsonObject.getString("points");
                    String team = jsonObject.getString("team_name");
                    String startDt = jsonObject.getString("start_dt");
                    String selection = jsonObject.getString("selection_percent");
                    double credit = jsonObject.getDouble("credit");
                    double selection_percent = jsonObject.getDouble("selection_percent_cap");
                    double selection_percent_vc = jsonObject.getDouble("selection_percent_vc_cap");

                    ContestInfo matchOverView = new ContestInfo(matchId, Double.parseDouble(points),
                            team, startDt, Double.valueOf(selection));
                    // selection_percent_cap is kept in entryFee, credit in score and
                    // selection_percent_vc_cap in prizePool.
                    matchOverView.setEntryFee(selection_percent);
                    matchOverView.setScore(credit);
                    matchOverView.setPrizePool(selection_percent_vc);
                    statsList.add(matchOverView);
                }
            } catch (JsonException e) {
                e.printStackTrace();
            }
        }

        // Runs on every reply, so rows appended before a JsonException stay visible.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemBind(View view, List list, int pos, int type) {
        // Reads from statsList by position rather than from the list argument.
        ContestInfo contest = (ContestInfo) statsList.get(pos);
        DetailInfoItemBinding binding = DetailInfoItemBinding.bind(view);

        binding.targetText.setText(contest.getStartTime());
        binding.sourceText.setText(contest.getVenue());
        binding.dateText.setText(String.valueOf(contest.getPrice()));
        binding.labelText.setText(String.valueOf(contest.getScore()));
        binding.timeText.setText(String.valueOf(contest.getRate()));
        // Every bind starts with the detail section hidden.
        binding.headerLayout.setVisibility(View.GONE);

        // Row tap flips contest.joined and shows or hides the detail section, with the up arrow
        // while expanded.
        binding.rowLayout.setOnClickListener(click -> {
            if (contest.joined) {
                contest.joined = false;
                binding.headerLayout.setVisibility(View.GONE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_arrow_down);
            } else {
                contest.joined = true;
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_arrow_up);

            }
        });

        // Icon tap flips the same flag, but shows the down arrow while expanded and the up arrow
        // while collapsed.
        binding.statusIcon.setOnClickListener(click -> {
            if (contest.joined) {
                contest.joined = false;
                binding.headerLayout.setVisibility(View.GONE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_arrow_up);
            } else {
                contest.joined = true;
                binding.headerLayout.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.drawable.ic_arrow_down);

            }
        });
    }
}
