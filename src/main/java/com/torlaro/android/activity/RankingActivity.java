/*
 * Loads one page of leaderboard winners for the id in the "lboardId" extra and splits it into a
 * three-place podium and a scrolling list. getData sends the request, and WebServiceCaller answers
 * through onResponse2, which fills topThree and rankings, writes the podium views and refreshes
 * the adapter. Until a 200 response arrives, and after any failure, the header is hidden and the
 * action layout shown. Tapping a list row or a podium slot opens MatchWisePointsHistory for that
 * entry, forwarding the series name and leaderboard id.
 */
package com.torlaro.android.activity;

import app.adapter.ListRecyclerAdapter;
import app.binding.CircularItemBinding2;
import app.binding.ProfileRecyclerBinding;
import app.model.LeaderboardEntry;
import app.model.UserSession;
import app.util.WebServiceCaller;

import com.bumptech.glide.Glide;

import base.BaseActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

public class RankingActivity extends BaseActivity implements ListRecyclerAdapter.ItemClickListener,
        WebServiceCaller.ResponseCallback, View.OnClickListener {

    ProfileRecyclerBinding binding;
    private ListRecyclerAdapter adapter;
    /**
     * Rows for the RecyclerView; the adapter created in onCreate is built over this list, and
     * onResponse2 adds to it.
     */
    private ArrayList<LeaderboardEntry> rankings = new ArrayList<>();
    /**
     * First three entries of the response, in order; the podium views and onClick read it by
     * index.
     */
    private ArrayList<LeaderboardEntry> topThree = new ArrayList<>();
    boolean isLoading = false;

    int page = 0;
    private String infoUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ProfileRecyclerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRootView());

        binding.toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
        binding.toolbar.setTitle("LeaderBoard");
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RankingActivity.this.finish();
            }
        });
        binding.topLayout.setOnClickListener(this);
        binding.sideLayout.setOnClickListener(this);
        binding.bottomLayout.setOnClickListener(this);


        // The header stays hidden and the action layout visible until onResponse2 sees a 200
        // status.
        rankings.clear();
        binding.headerLayout.setVisibility(View.GONE);
        binding.actionLayout.setVisibility(View.VISIBLE);

        // The adapter is attached before any data arrives, so the list starts empty; onResponse2
        // later notifies this same adapter.
        adapter = new ListRecyclerAdapter(rankings, getApplicationContext(), R.layout.row_ranking, this, 0);
        LinearLayoutManager llm = new LinearLayoutManager(this);

        binding.recyclerView.setLayoutManager(llm);
        binding.recyclerView.setAdapter(adapter);
        getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.profile_recycler;
    }

    private void getData() {
        String url;
        // The user id and leaderboard id go through Uri.encode; page is an int and is appended as
        // is.
        String param = "user_id=" + Uri.encode(UserSession.getInstance().getUserId()) + "&lb_id=" + Uri.encode(getIntent().getStringExtra("lboardId")) + "&page_id=" + page;
        url = "https://sportsapp.example/webservices/leaderboard/get_leaderboard_winners.php?" + param;
        // Request code 1; this activity is passed as the callback, so the reply arrives in
        // onResponse2, which does not check the code.
        new WebServiceCaller(this, url, 1, "", true, this).execute();
    }

    @Override
    public void onItemBind(View view, List items, int position, int itemStyle) {
        // itemStyle is ignored, so every row is bound the same way, using the row_ranking layout
        // set in onCreate.
        LeaderboardEntry item = (LeaderboardEntry) items.get(position);
        CircularItemBinding2 itemLayout = CircularItemBinding2.bind(view);
        // Concatenating with "" gives setText a String, and the rank gets a "#" prefix, so rank 4
        // shows as "#4".
        itemLayout.titleText.setText("" + item.getName());
        itemLayout.secondInfoText.setText("#" + item.getRank());
        itemLayout.firstInfoText.setText("" + item.getPoints());
        // If Glide throws while setting up the load, the default account icon is set directly; a
        // failed download falls back to the error() icon instead.
        try {
            Glide.with(getApplicationContext()).load("" + item.getPhoto())
                    .error(R.drawable.ic_account_black_24dp)
                    .placeholder(R.drawable.ic_account_black_24dp)
                    .into(itemLayout.avatarImage);
        } catch (Exception e) {
            itemLayout.avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_black_24dp));
        }

        // Both branches set a background because rows are recycled: without the else, a row that
        // once showed the current user would keep the grey tint. The id match ignores case.
        if(item.getUserId().equalsIgnoreCase(UserSession.getInstance().getUserId())){
            itemLayout.contentLayout.setBackgroundColor(getResources().getColor(R.color.grey_100));
        }
        else itemLayout.contentLayout.setBackgroundColor(getResources().getColor(R.color.white));
        // A new listener is attached on every bind, so a recycled view opens the entry it now
        // shows rather than the one it first showed.
        itemLayout.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openHistory(item);
            }
        });
    }

    @Override
    public void onResponse2(JsonObject result, int requestCode) {
        if (result != null) {
            try {
                // Any status other than "200", compared ignoring case, swaps the header back out
                // for the action layout.
                if (result.getString("status").equalsIgnoreCase("200")) {
                    binding.actionLayout.setVisibility(View.GONE);
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    JsonArray rankingsArray = result.getJsonArray("result");
                    infoUrl = result.getString("info_url");

                    for (int i = 0; i < rankingsArray.length(); i++) {
                        JsonObject rank = rankingsArray.getJsonObject(i);
                        String id = rank.getString("id");
                        String points = rank.getString("points");
                        String rRank = rank.getString("rank");
                        String prize = rank.getString("prize");
                        // The gift value is read but not kept; the entry is built with an empty
                        // string after prize.
                        rank.getString("gift");
                        String name = rank.getString("name");
                        String photo = rank.getString("player_photo");

                        // The current user's entry is put at index 0 and then also placed by
                        // position, so it can appear twice. With five entries where the user is
                        // the fifth: entries 1 to 3 go to topThree, entry 4 makes rankings [e4],
                        // and entry 5 gives [e5, e4] and then [e5, e4, e5]. A user in the top
                        // three appears at the head of the list and on the podium.
                        LeaderboardEntry entry = new LeaderboardEntry(id, points, rRank, prize, "", name, photo);
                        // the current user's own entry is also pinned to the top of the list
                        if (id.equalsIgnoreCase(UserSession.getInstance().getUserId()))
                            rankings.add(0, entry);
                        // the first three entries fill the podium
                        if (i < 3) {
                            topThree.add(entry);
                        } else rankings.add(entry);
                    }
                    // Podium slots are filled by index: 0 goes to the avatar image and name text,
                    // 1 to the badge image and first info text, and 2 to the cover image and third
                    // info text, each with its rank and points. With fewer than three entries, the
                    // unfilled slots keep their previous content.
                    for (int j = 0; j < topThree.size(); j++) {
                        LeaderboardEntry entry =  topThree.get(j);
                        if(j == 0){
                            binding.footerTextOne.setText(entry.getRank());
                            binding.nameText.setText(entry.getName());
                            try {
                                Glide.with(getApplicationContext()).load(entry.getPhoto())
                                        .error(R.drawable.ic_account_black_24dp)
                                        .placeholder(R.drawable.ic_account_black_24dp)
                                        .into(binding.avatarImage);
                            } catch (Exception e) {
                                binding.avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_black_24dp));
                            }
                            binding.emailText.setText(entry.getPoints());
                        }
                        else if(j == 1){
                            binding.footerTextTwo.setText(entry.getRank());
                            binding.firstInfoText.setText(entry.getName());
                            try {
                                Glide.with(getApplicationContext()).load(entry.getPhoto())
                                        .error(R.drawable.ic_account_black_24dp)
                                        .placeholder(R.drawable.ic_account_black_24dp)
                                        .into(binding.badgeImage);
                            } catch (Exception e) {
                                binding.badgeImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_black_24dp));
                            }
                            binding.secondInfoText.setText(entry.getPoints());
                        }
                        else if(j == 2){
                            binding.footerTextThree.setText(entry.getRank());
                            binding.thirdInfoText.setText(entry.getName());
                            try {
                                Glide.with(getApplicationContext()).load(entry.getPhoto())
                                        .error(R.drawable.ic_account_black_24dp)
                                        .placeholder(R.drawable.ic_account_black_24dp)
                                        .into(binding.coverImage);
                            } catch (Exception e) {
                                binding.coverImage.setImageDrawable(getResources().getDrawable(R.drawable.ic_account_black_24dp));
                            }
                            binding.fourthInfoText.setText(entry.getPoints());
                        }
                    }

                    // One notify after the loop covers both the appended rows and the entry
                    // inserted at index 0.
                    adapter.notifyDataSetChanged();

                } else {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.actionLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // After a parse error the error is logged, the header is hidden and the action
                // layout is shown in its place.
                try {

                    Log.e(">>>>Exception", "" + e.getMessage());
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.actionLayout.setVisibility(View.VISIBLE);

                } catch (Exception e1) {

                    e1.printStackTrace();
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.actionLayout.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // A null result gets the same fallback as an error status or a parse error.
            try {
                binding.headerLayout.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                binding.headerLayout.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onClick(View view) {
        // Podium taps read topThree by position. If fewer entries were loaded than the slot needs,
        // the tap is ignored.
        switch (view.getId()){
            // The side layout opens the first podium entry, the top layout the second, and the
            // bottom layout the third.
            case R.id.side_layout:{
                if (topThree.size() > 0) openHistory(topThree.get(0));
                break;
            }
            case R.id.top_layout:{
                if (topThree.size() > 1) openHistory(topThree.get(1));
                break;
            }
            case R.id.bottom_layout:{
                if (topThree.size() > 2) openHistory(topThree.get(2));
                break;
            }
        }
    }
    /**
     * Builds the history intent from the entry's own fields and passes series_name and lboardId on
     * from this activity's intent unchanged.
     */
    private void openHistory(LeaderboardEntry entry){
        Intent intent = new Intent(getApplicationContext(), MatchWisePointsHistory.class);
        intent.putExtra("rank", entry.getRank());
        intent.putExtra("name", entry.getName());
        intent.putExtra("photo", entry.getPhoto());
        intent.putExtra("points", entry.getPoints());
        intent.putExtra("user_id", entry.getUserId());
        intent.putExtra("series_name", getIntent().getStringExtra("series_name"));
        intent.putExtra("lboardId", getIntent().getStringExtra("lboardId"));
        startActivity(intent);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the options menu show, though nothing is added to it here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The home item goes back; super is still called afterwards and its result is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
