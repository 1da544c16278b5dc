package com.torlaro.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ContestPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.torlaro.android.R;

import java.util.HashMap;
import java.util.List;

/**
 * One match (MainActivity.selectedSport): tabs for its contests, the user's joined contests and the user's teams.
 */
public class NewLeagueActivity extends AppCompatActivity {

    /** Contests the user joined in this match; the tab titles show it. */
    public static int joinedContestCount;
    /** Teams the user made for this match. */
    public static int totalTeamCount;
    public static String inningsType = "";
    /** Contest group name to the contests (PaymentRequest) in it, for the view-more screen. */
    public static HashMap<String, List> contestsByType = new HashMap<>();

    private static NewLeagueActivity current;

    public ContestPagerAdapter pagerAdapter;

    /** Redraws the tab titles after a count changed elsewhere (a team saved, a contest joined). */
    public static void onDataRefreshed() {
        if (current != null && current.pagerAdapter != null) {
            current.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_league);
        current = this;
        Toolbar toolbar = findViewById(R.id.new_league_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(v -> finish());
        if (MainActivity.appTracker != null) {
            toolbar.setTitle(MainActivity.appTracker.getTeam1ShortName() + " vs " + MainActivity.appTracker.getTeam2ShortName());
        }
        ViewPager pager = findViewById(R.id.new_league_pager);
        pagerAdapter = new ContestPagerAdapter(getSupportFragmentManager(), getIntent().getStringExtra("status"), getIntent().getStringExtra("type"));
        pager.setAdapter(pagerAdapter);
        TabLayout tabs = findViewById(R.id.new_league_tabs);
        tabs.setupWithViewPager(pager);
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
