/*
 * Shows one user's leaderboard points broken down by match. onCreate fills a header from the
 * launching intent's extras: name, rank, points, series name and photo. It then calls getData to
 * request that user's per-match records for a leaderboard. onResponse2 turns each result entry
 * into a MatchPointsRecord in the shared items list and refreshes the adapter. The adapter calls
 * back into onItemBind to draw each row from that list.
 */
package com.torlaro.android.activity;

import app.binding.ChatItemBinding;
import app.adapter.ListRecyclerAdapter;
import json.JsonArray;
import json.JsonObject;
import app.model.MatchPointsRecord;
import app.util.WebServiceCaller;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.torlaro.android.R;

import java.util.ArrayList;
import java.util.List;

public class MatchWisePointsHistory extends AppCompatActivity implements ListRecyclerAdapter.ItemClickListener, WebServiceCaller.ResponseCallback {
    private ListRecyclerAdapter adapter;
    ChatItemBinding binding;
    /**
     * The list backing the adapter; onResponse2 appends to it and onItemBind reads rows from it by
     * position.
     */
    private ArrayList items = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatItemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.readReceipt.setText(getIntent().getStringExtra("name"));
        // The rank extra is shown with a "#" prefix, so rank "3" displays as "#3".
        binding.timeText.setText("#" + getIntent().getStringExtra("rank"));
        binding.messageText.setText(getIntent().getStringExtra("points"));
        binding.reactionText.setText(getIntent().getStringExtra("series_name"));
        try {
            // Prepending "" turns a missing photo extra into the text "null" rather than a null
            // reference; the user drawable covers both the loading and error states.
            Glide.with(getApplicationContext()).load("" + getIntent().getStringExtra("photo")).error(R.drawable.user).placeholder(R.drawable.user).into(binding.avatarImage);
        } catch (Exception e) {
            // Used only if the Glide call itself throws.
            binding.avatarImage.setImageDrawable(getResources().getDrawable(R.drawable.user));
        }
        adapter = new ListRecyclerAdapter(items, getApplicationContext(), R.layout.match_wise_points_history_item, this, 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.messageList.setLayoutManager(linearLayoutManager);
        // Requests the records before the adapter is attached; rows appear when onResponse2 calls
        // notifyDataSetChanged.
        getData();
        binding.messageList.setAdapter(adapter);
    }

    @Override
    public void onItemBind(View v, List items1, int position, int viewType) {
        // Reads from the activity's own items field by position rather than the list passed in as
        // items1.
        MatchPointsRecord matchPointsRecord = (MatchPointsRecord) items.get(position);
        TextView positionView = (TextView) v.findViewById(R.id.pointDate);
        TextView recordText = (TextView) v.findViewById(R.id.matchName);
        TextView ptext = (TextView) v.findViewById(R.id.point);
        positionView.setText(matchPointsRecord.getMatchDate());
        recordText.setText(matchPointsRecord.getMatchName());
        ptext.setText(matchPointsRecord.getTotalPoints());
    }

    private void getData() {
        // Both values come from intent extras, the leaderboard id under the key "lboardId", and
        // are sent as a form-encoded request body.
        String str = "user_id=" + getIntent().getStringExtra("user_id") + "&lb_id=" + getIntent().getStringExtra("lboardId");

        new WebServiceCaller(this, "https://sports-app.example/webservices/admin_reports/leaderboard_report_by_match.php", 1, str, true, this).execute();
    }

    @Override
    public void onResponse2(JsonObject response, int reqCode) {
        // The request code is not checked, because getData makes the only request this screen
        // handles.
        try {
            if (response.getString("status").equalsIgnoreCase("200")) {
                JsonArray osResJson = response.getJsonArray("result");
                // New records are added after any already in the list, in the order the server
                // returns them.
                for (int i = 0; i < osResJson.length(); i++) {
                    JsonObject jsonObject = osResJson.getJsonObject(i);
                    String matchDate = jsonObject.getString("match_date");
                    String totalPoints = jsonObject.getString("total_points");
                    String matchName = jsonObject.getString("match_name");
                    // The constructor takes name, points and date in that order, which differs
                    // from the order the keys are read above.
                    MatchPointsRecord matchPointsRecord = new MatchPointsRecord(matchName, totalPoints, matchDate);
                    items.add(matchPointsRecord);
                }
            }
            // Runs on every status, so a non-200 reply simply leaves the list as it was.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // A parse failure or null reply shows the exception message; records added before the
            // failure stay in the list.
            Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
