/*
 * Shows the series leaderboard: the toolbar's back arrow closes the screen, and on first creation
 * a LeaderboardFragment made with "SERIES" fills the container.
 */
package com.torlaro.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.contests.LeaderboardFragment;

import com.torlaro.android.R;

/**
 * The drawer's leaderboard screen: hosts the series leaderboards list.
 */
public class LeaderBoardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);
        Toolbar toolbar = findViewById(R.id.leaderboard_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_white_24);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment already in the container, and replacing it would drop that restored state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.leaderboard_container, LeaderboardFragment.newInstance("SERIES")).commit();
        }
    }
}
