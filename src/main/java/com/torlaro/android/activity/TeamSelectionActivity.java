/*
 * Loads the user's teams for the selected match, lists them, and returns the tapped team to the
 * caller with RESULT_OK. onCreate builds the adapter over the teams list and starts the request.
 * onResponse2 refills that same list and notifies the adapter. onItemBind fills each row and makes
 * a tap finish with the result.
 */
package com.torlaro.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListRecyclerAdapter;
import app.model.PaymentResponse;
import app.model.UserSession;
import app.util.WebServiceCaller;

import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

import json.JsonArray;
import json.JsonObject;

/**
 * Lists the user's teams for the selected match and hands the tapped one back to the caller:
 * "team_id" and "team_name" as strings, the team itself as "myTeam", and the "joined_Id" it was
 * given.
 */
public class TeamSelectionActivity extends AppCompatActivity implements WebServiceCaller.ResponseCallback, ListRecyclerAdapter.ItemClickListener {
    /**
     * Final and handed to the adapter once, so onResponse2 must clear and refill it in place
     * rather than assign a new list.
     */
    private final ArrayList teams = new ArrayList();
    private ListRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_selection);
        RecyclerView list = findViewById(R.id.team_select_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListRecyclerAdapter(teams, this, R.layout.item_team_select, this, 1);
        list.setAdapter(adapter);
        // The match id comes from MainActivity.selectedSport and goes in the query string; the
        // request uses code 1.
        String params = "event_id=" + MainActivity.selectedSport + "&user_id=" + UserSession.getInstance().getUserId();
        new WebServiceCaller(this, "https://api.example/webservices/teams/get_teams.php?" + params, 1, "", true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int requestCode) {
        if (response == null) {
            return;
        }
        try {
            // Cleared before parsing so a reply replaces the list instead of appending; if parsing
            // stops partway, the rows added before that point remain.
            teams.clear();
            JsonArray rows = response.getJsonArray("teams");
            for (int i = 0; i < rows.length(); i++) {
                JsonObject row = rows.getJsonObject(i);
                // Only id, event, user, team name, players, captain, vice-captain, credit and
                // is_exists come from the row; the other slots get empty strings or "0".
                teams.add(new PaymentResponse(row.getInt("id"), row.getString("event_id"), row.getString("user_id"), "", row.getString("team_name"),
                        row.getString("player_id"), row.getString("captain"), row.getString("vice_captain"), "", "", "", "", row.getDouble("credit"), "0", "0", "", row.getBoolean("is_exists")));
            }
        } catch (json.JsonException e) {
            e.printStackTrace();
        }
        // Outside the try, so the list redraws even when parsing stopped early.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemBind(View view, List items, int position, int style) {
        PaymentResponse team = (PaymentResponse) items.get(position);
        ((TextView) view.findViewById(R.id.team_select_name)).setText(team.getTeamName());
        ((TextView) view.findViewById(R.id.team_select_captains)).setText(team.getCaptainName() + " (C)  " + team.getViceCaptainName() + " (VC)");
        // Each bind sets a fresh listener that captures this row's team.
        view.setOnClickListener(v -> {
            Intent data = new Intent();
            // The id is sent as a string, so id 42 becomes "42"; joined_Id is passed through from
            // the starting intent, null if it had none.
            data.putExtra("team_id", "" + team.getTeamId());
            data.putExtra("team_name", team.getTeamName());
            data.putExtra("joined_Id", getIntent().getStringExtra("joined_Id"));
            // Accepted by putExtra, so PaymentResponse is Parcelable or Serializable.
            data.putExtra("myTeam", team);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
