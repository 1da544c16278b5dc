package com.torlaro.android.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.contests.MyTeamFragment;

import com.torlaro.android.R;

/**
 * Hosts MyTeamFragment, the user's teams for the selected match. teamCount is the number of teams
 * from the latest load; the team builder names a new team one past it.
 */
public class MyTeamActivity extends AppCompatActivity {
    public static int teamCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.my_team_container, MyTeamFragment.newInstance("", "MyTeamActivity"))
                    .commit();
        }
    }
}
